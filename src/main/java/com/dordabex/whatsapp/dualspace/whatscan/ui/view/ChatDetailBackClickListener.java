package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDetailBackClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    /**
     * Back first leaves select mode if it is on. Only a press outside select mode finishes the
     * activity.
     */
    @Override
    public final void onClick(View view) {
        ChatDetailActivity chatDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatDetailActivity, "this$0");
        if (chatDetailActivity.isSelectMode) {
            chatDetailActivity.setSelectMode(false);
        } else {
            chatDetailActivity.finish();
        }
    }

    public ChatDetailBackClickListener(ChatDetailActivity chatDetailActivity) {
        super();
        this.activity = chatDetailActivity;
    }
}
