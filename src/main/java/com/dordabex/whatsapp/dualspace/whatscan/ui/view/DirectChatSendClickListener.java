/*
 * Reads the number and message fields at the moment of the tap and passes both, as plain strings,
 * with the activity to its view model's openWhatsAppChat.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity;

/**
 * Send button of the direct chat: opens WhatsApp's chat with the typed number and message.
 */
public final class DirectChatSendClickListener implements View.OnClickListener {
    public final DirectChatActivity activity;

    public DirectChatSendClickListener(DirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty fields are passed on as empty strings; no check is made here.
        activity.getViewModel().openWhatsAppChat(activity,
                activity.getBinding().number.getText().toString(),
                activity.getBinding().message.getText().toString());
    }
}
