/*
 * Handles a click by checking the pager's current page and, for the chat or media list shown
 * there, whether the list has items and a selection. If both are true, it shows a delete
 * confirmation dialog. Page 0 uses the chat fragment and page 1 the media fragment. Any other
 * page, a missing fragment, an empty list, no selection or a null host activity makes the click do
 * nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.ChatListAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.MediaListAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityRecoverDeletedBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.chat.ChatFragment;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.media.MediaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecoverDeletedClickListener implements View.OnClickListener {
    public final RecoverDeletedActivity activity;

    public RecoverDeletedClickListener(RecoverDeletedActivity recoverDeletedActivity) {
        this.activity = recoverDeletedActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays 0 when the adapter is missing, and the dialog is then skipped.
        int selectedCount = 0;
        RecoverDeletedActivity recoverDeletedActivity = this.activity;
        Intrinsics.checkNotNullParameter(recoverDeletedActivity, "this$0");
        // The page is read at click time, so the branch follows the page that is currently
        // showing.
        if (((ActivityRecoverDeletedBinding) recoverDeletedActivity.getBinding()).viewpager2.getCurrentItem() == 0) {
            ChatFragment chatFragment = recoverDeletedActivity.getChatFragment();
            if (chatFragment != null) {
                ChatListAdapter chatListAdapter = chatFragment.getAdapter();
                // Continues only when the adapter exists and holds at least one item, and a null
                // adapter counts as 0. For example, 3 items gives 3 == 0 false, so 0, then 0 == 0
                // true, so the branch runs.
                if (((chatListAdapter == null ? 0 : chatListAdapter.getItemCount()) == 0 ? 1 : 0) == 0) {
                    // The fragment is fetched again, and if it is null now nothing happens.
                    ChatFragment chatFragment2 = recoverDeletedActivity.getChatFragment();
                    if (chatFragment2 != null) {
                        ChatListAdapter chatListAdapter2 = chatFragment2.getAdapter();
                        if (chatListAdapter2 != null) {
                            // The number of selected ids decides whether there is anything to
                            // delete.
                            selectedCount = chatListAdapter2.getSelectedIds().size();
                        }
                        if (selectedCount != 0) {
                            // The dialog is built on the fragment's host activity; without one the
                            // click is dropped.
                            AppCompatActivity context = chatFragment2.getHostActivity();
                            if (context == null) {
                                return;
                            }
                            // Built around the chat fragment and handed to the delete button's
                            // handler together with the dialog.
                            ChatDeleteClickListener listener = new ChatDeleteClickListener(chatFragment2);
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(listener, "listener");
                            // The confirmation layout is inflated with no parent, and its cancel
                            // and delete views are then looked up in the dialog.
                            View deleteConfirmView = View.inflate(context, R.layout.dialog_delete_confirm, null);
                            CenterDialog dialog = new CenterDialog(context, -1, -2, deleteConfirmView, R.style.Theme_AudioDialog, 17);
                            TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
                            Intrinsics.checkNotNullExpressionValue(cancelView, "dialog.findViewById(R.id.cancel)");
                            // The delete view comes from StringUtils.bindCancelAndFind, which is
                            // given the dialog, the cancel view and the delete id.
                            TextView deleteView = (TextView) StringUtils.bindCancelAndFind(dialog, cancelView, R.id.delete, "dialog.findViewById(R.id.delete)");
                            deleteView.setOnClickListener(new DeleteConfirmClickListener(dialog, listener));
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The media page runs the same checks, but the selection is counted by selected paths
        // instead of ids.
        if (((ActivityRecoverDeletedBinding) recoverDeletedActivity.getBinding()).viewpager2.getCurrentItem() == 1) {
            MediaFragment mediaFragment = recoverDeletedActivity.getMediaFragment();
            if (mediaFragment != null) {
                BaseQuickAdapter baseQuickAdapter = mediaFragment.getAdapter();
                // The item count is read through the fragment's adapter as a BaseQuickAdapter,
                // while the selection is read from the MediaListAdapter below.
                if (((baseQuickAdapter == null ? 0 : baseQuickAdapter.getItemCount()) == 0 ? 1 : 0) == 0) {
                    MediaFragment mediaFragment2 = recoverDeletedActivity.getMediaFragment();
                    if (mediaFragment2 != null) {
                        MediaListAdapter mediaListAdapter = mediaFragment2.getAdapter();
                        if (mediaListAdapter != null) {
                            selectedCount = mediaListAdapter.getSelectedPaths().size();
                        }
                        if (selectedCount != 0) {
                            AppCompatActivity context = mediaFragment2.getHostActivity();
                            if (context == null) {
                                return;
                            }
                            // A confirmed delete is forwarded to the fragment's onBatchActionClick.
                            View.OnClickListener listener = clicked -> mediaFragment2.onBatchActionClick(clicked);
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(listener, "listener");
                            // The dialog setup is the same as on the chat page and differs only in
                            // the listener it gets.
                            View deleteConfirmView = View.inflate(context, R.layout.dialog_delete_confirm, null);
                            CenterDialog dialog = new CenterDialog(context, -1, -2, deleteConfirmView, R.style.Theme_AudioDialog, 17);
                            TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
                            Intrinsics.checkNotNullExpressionValue(cancelView, "dialog.findViewById(R.id.cancel)");
                            TextView deleteView = (TextView) StringUtils.bindCancelAndFind(dialog, cancelView, R.id.delete, "dialog.findViewById(R.id.delete)");
                            deleteView.setOnClickListener(new DeleteConfirmClickListener(dialog, listener));
                            dialog.show();
                        }
                    }
                }
            }
        }
    }
}
