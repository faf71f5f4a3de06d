/*
 * MainActivity builds this callback and passes the result code and data to its webFragment under
 * CODE_REQUEST_DOWNLOAD_CENTER. That request code lets the fragment tell this result apart from
 * its other requests.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment;

/**
 * Back from the saved files (the web page's download center): the web page goes on with the
 * downloads it queued meanwhile.
 */
public final class OnActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public OnActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // webFragment must be set when the result arrives. getData() may be null, for example when
        // the saved files screen closes without setting a result intent.
        activity.webFragment.onActivityResult(WhatsWebFragment.CODE_REQUEST_DOWNLOAD_CENTER, result.getResultCode(), result.getData());
    }
}
