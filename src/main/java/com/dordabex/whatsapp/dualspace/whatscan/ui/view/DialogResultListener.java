/*
 * Forwards a dialog result: it first calls dismiss() on the owning ResultDialog, then passes the
 * same result to that dialog's callback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultListener implements ResultListener<DialogResult> {
    public final ResultDialog dialog;

    public DialogResultListener(ResultDialog resultDialog) {
        this.dialog = resultDialog;
    }

    @Override
    public final void onResult(DialogResult result) {
        ResultDialog owner = this.dialog;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
        owner.callback.onResult(result);
    }
}
