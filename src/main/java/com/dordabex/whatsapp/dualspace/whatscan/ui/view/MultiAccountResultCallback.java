package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.AbsMultiAccountActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment;

public final class MultiAccountResultCallback implements ActivityResultCallback<ActivityResult> {

  public final AbsMultiAccountActivity activity;

  public MultiAccountResultCallback(AbsMultiAccountActivity abs_multi_account_activity) {
    this.activity = abs_multi_account_activity;
  }

  @Override
  public final void onActivityResult(ActivityResult obj) {
    AbsMultiAccountActivity this$0 = this.activity;
    ActivityResult it = (ActivityResult) obj;
    int i = AbsMultiAccountActivity.defaultProcess;
    NullChecks.checkParameter(this$0, "this$0");
    NullChecks.checkExpression(it, "it");
    // If no web fragment is attached yet, the result is dropped.
    WhatsWebFragment whatsWebFragment = this$0.webFragment;
    if (whatsWebFragment != null) {
      // Forwarded to the fragment as request code 4, with result code and data unchanged.
      whatsWebFragment.onActivityResult(4, it.getResultCode(), it.getData());
    }
  }
}
