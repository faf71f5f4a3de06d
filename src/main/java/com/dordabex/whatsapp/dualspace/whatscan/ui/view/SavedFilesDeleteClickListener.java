/*
 * Opens a delete-confirmation dialog when its view is clicked, and routes the dialog's delete
 * button to a DeleteConfirmListener bound to the saved-files activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.TextView;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity;

public final class SavedFilesDeleteClickListener implements View.OnClickListener {
    public final SavedFilesActivity activity;

    public SavedFilesDeleteClickListener(SavedFilesActivity savedFilesActivity) {
        this.activity = savedFilesActivity;
    }

    @Override
    public final void onClick(View it) {
        SavedFilesActivity savedFilesActivity = this.activity;
        NullChecks.checkParameter(savedFilesActivity, "this$0");
        // A new confirm listener and a new dialog are built on every click, so successive dialogs
        // share nothing.
        DeleteConfirmListener onClickListener = new DeleteConfirmListener(savedFilesActivity);
        NullChecks.checkParameter(savedFilesActivity, "context");
        NullChecks.checkParameter(onClickListener, "listener");
        View v = View.inflate(savedFilesActivity, R.layout.dialog_delete_confirm, null);
        CenterDialog dialog = new CenterDialog(savedFilesActivity, -1, -2, v, R.style.Theme_AudioDialog, 17);
        View cancelView = dialog.findViewById(R.id.cancel);
        NullChecks.checkValue(cancelView, "dialog.findViewById(R.id.cancel)");
        TextView cancel = (TextView) cancelView;
        ((TextView) StringUtils.bindCancelFindView(dialog, cancel, R.id.delete, "dialog.findViewById(R.id.delete)")).setOnClickListener(new DeleteConfirmClickListener(dialog, onClickListener));
        dialog.show();
    }
}
