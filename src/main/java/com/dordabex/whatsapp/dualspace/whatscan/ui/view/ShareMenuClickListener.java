/*
 * Popup-menu handler that shares the chat message at a fixed position. It reads that message from
 * the activity's adapter, picks a MIME type from the message type, hands a one-item list to
 * ShareHelper, and then closes the popup. If the adapter has not been set, it throws instead of
 * sharing, and the popup stays open.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMenuClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;
    public final int position;
    public final PopupWindow popup;

    public ShareMenuClickListener(ChatDetailActivity chatDetailActivity, int position, PopupWindow popupWindow) {
        this.activity = chatDetailActivity;
        this.position = position;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        ChatDetailActivity chatDetailActivity = this.activity;
        int i = this.position;
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(chatDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popup");
        BaseQuickAdapter baseQuickAdapter = chatDetailActivity.adapter;
        if (baseQuickAdapter != null) {
            // position is fixed when the listener is created, so if the data list has shrunk by
            // click time, get throws IndexOutOfBoundsException.
            MsgBean msgBean = (MsgBean) baseQuickAdapter.getData().get(i);
            List items = CollectionsKt.listOf(msgBean);
            // Pick the MIME type that matches the message type
            String mimeType = "image/*";
            if (msgBean.getMsgType() != 1) {
                if (msgBean.getMsgType() == 2) {
                    mimeType = "video/*";
                } else if (msgBean.getMsgType() == 4) {
                    mimeType = "audio/*";
                } else if (msgBean.getMsgType() != 32) {
                    if (msgBean.getMsgType() == 64) {
                        mimeType = "video/*";
                    } else {
                        mimeType = msgBean.getMsgType() != 8 ? "*/*" : "audio/*";
                    }
                }
            }
            ShareHelper.INSTANCE.shareFiles(chatDetailActivity, items, mimeType);
            // Dismissed only after shareFiles returns, so an exception there leaves the popup
            // showing.
            popupWindow.dismiss();
            return;
        }
        // Reached only when adapter is null. This call always throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
