/*
 * Click handler for the chat detail screen. When the activity is in select mode, a click only
 * turns select mode off. Otherwise the click finishes the activity, so one click never does both.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDetailBackClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.isSelectMode) {
            activity.setSelectMode(false);
        } else {
            activity.finish();
        }
    }

    public ChatDetailBackClickListener(ChatDetailActivity chatDetailActivity) {
        super();
        this.activity = chatDetailActivity;
    }
}
