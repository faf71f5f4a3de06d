/*
 * Keeps one activity reference from construction, so each LiveData update reaches that same
 * activity instance.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.lifecycle.Observer;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity;

/**
 * Observes DirectChatVM.chatLiveData and passes every chat state it receives straight to the
 * owning DirectChatActivity.
 */
public final class ChatStateListener implements Observer<ChatState> {
    public final DirectChatActivity activity;

    public ChatStateListener(DirectChatActivity directChatActivity) {
        this.activity = directChatActivity;
    }

    @Override
    public final void onChanged(ChatState it) {
        DirectChatActivity directChatActivity = this.activity;
        // Only the stored activity goes through NullChecks.checkParameter; the incoming state is
        // forwarded to applyChatState without any check.
        NullChecks.checkParameter(directChatActivity, "this$0");
        directChatActivity.applyChatState(it);
    }
}
