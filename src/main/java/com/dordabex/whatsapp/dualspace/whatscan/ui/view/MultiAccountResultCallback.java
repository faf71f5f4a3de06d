/*
 * Forwards an activity result to the multi-account activity's WhatsWebFragment. It delivers it as
 * that fragment's onActivityResult under WhatsWebFragment.CODE_REQUEST_DOWNLOAD_CENTER, passing
 * the result code and data unchanged.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.AbsMultiAccountActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment;

public final class MultiAccountResultCallback implements ActivityResultCallback<ActivityResult> {

  public final AbsMultiAccountActivity activity;

  public MultiAccountResultCallback(AbsMultiAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    AbsMultiAccountActivity activity = this.activity;
    NullChecks.checkParameter(activity, "this$0");
    NullChecks.checkExpression(result, "it");
    WhatsWebFragment whatsWebFragment = activity.webFragment;
    // The fragment is read when the result arrives, not at construction. If it is null then, the
    // result is dropped instead of throwing.
    if (whatsWebFragment != null) {
      whatsWebFragment.onActivityResult(WhatsWebFragment.CODE_REQUEST_DOWNLOAD_CENTER, result.getResultCode(), result.getData());
    }
  }
}
