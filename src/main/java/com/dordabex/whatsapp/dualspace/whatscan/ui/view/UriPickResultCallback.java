/*
 * Receives the URI from an activity-result request started by StatusSaverActivity. It accepts only
 * a URI whose encoded form points under Android/media, then keeps access to it, stores it and
 * starts media observing when needed. Any other URI is reported to the activity as a wrong folder.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

public final class UriPickResultCallback implements ActivityResultCallback<Uri> {
    public final StatusSaverActivity activity;

    public UriPickResultCallback(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        StatusSaverActivity statusSaverActivity = this.activity;
        Intrinsics.checkNotNullParameter(statusSaverActivity, "this$0");
        // A null URI changes nothing.
        if (uri != null) {
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
            // %2F is an encoded slash, so this matches URIs containing Android/media in their
            // encoded form.
            if (uriString.contains("Android%2Fmedia")) {
                // Flag 3 combines the read and write grant flags, and taking them as persistable
                // keeps access after restarts.
                statusSaverActivity.getContentResolver().takePersistableUriPermission(uri, 3);
                SharedPreferences.Editor edit = CoroutineUtils.getSpEditor(statusSaverActivity);
                edit.putString("WA_URI", uri.toString());
                // commit writes synchronously, so the URI is stored before the observer job is
                // launched.
                edit.commit();
                // The observer job starts on the IO dispatcher only when StorageAccess is enabled
                // and no mediaObserver exists yet.
                if (StorageAccess.isEnabled() && AppRuntime.mediaObserver == null) {
                    JobUtils.launch(CoroutineDispatchers.scope, Dispatchers.getIO(), null, new MediaObserverStartJob(null), 2, null);
                }
                statusSaverActivity.onFolderGranted();
                return;
            }
            statusSaverActivity.onWrongFolderSelected();
        }
    }
}
