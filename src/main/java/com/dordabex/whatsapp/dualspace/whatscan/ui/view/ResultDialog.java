package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Dialog;
import android.content.Context;

/** A dialog that hands the user's choice to callback. */
public class ResultDialog extends Dialog {
    public ResultListener<DialogResult> callback;

    public ResultDialog(Context context) {
        super(context);
    }
}
