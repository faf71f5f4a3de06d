package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity;

/**
 * Popup menu entry that opens the switch-WhatsApp dialog and then closes the popup.
 */
public final class SwitchWhatsappDialogClickListener implements View.OnClickListener {

    public final RecoverDeletedActivity activity;
    public final PopupWindow popup;

    public SwitchWhatsappDialogClickListener(RecoverDeletedActivity activity, PopupWindow popup) {
        super();
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // The chosen app is handled by RecoverDeletedActivity.SwitchWaCallback. Only types 0, 1
        // and 2 have a radio, so any other waType shows all three as off.
        SwitchWhatsappDialog dialog = new SwitchWhatsappDialog(activity, new RecoverDeletedActivity.SwitchWaCallback(activity));
        // Mark the radio button of the currently selected WhatsApp.
        int selected = AppConfig.waType;
        dialog.binding.radioFirst.setImageResource(selected == 0 ? R.drawable.radio_on : R.drawable.radio_off);
        dialog.binding.radioSecond.setImageResource(selected == 1 ? R.drawable.radio_on : R.drawable.radio_off);
        dialog.binding.radioThird.setImageResource(selected == 2 ? R.drawable.radio_on : R.drawable.radio_off);
        // Dismissal comes after show, and only the popup given at construction is dismissed.
        dialog.show();
        popup.dismiss();
    }
}
