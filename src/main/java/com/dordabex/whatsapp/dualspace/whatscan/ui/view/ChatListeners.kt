/*
 * Click, long-click and dialog callbacks for the chat list and its storage prompt. The row
 * listeners share the adapter's selectedIds set: a tap toggles an id only in select mode, and a
 * long press adds one and hands off to the adapter's listener. The dialog buttons always dismiss
 * the dialog before calling its callback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.adapter.ChatListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.NotificationGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.chat.ChatFragment

/**
 * Opens the notification access settings with the guide on top; ChatFragment.onResume checks the
 * outcome once the user comes back.
 */
class AllowClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set before either screen starts, so the flag is already true when the fragment next
        // resumes.
        fragment.waitingForPermission = true
        fragment.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        fragment.startActivity(Intent(fragment.requireContext(), NotificationGuideActivity::class.java))
    }
}

/** Selects every chat, or clears the selection when all are selected already. */
class ChatSelectAllClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = fragment.adapter ?: return
        // True when at least one row is unselected. With 3 of 5 selected it becomes true and every
        // row is selected; with 5 of 5 it becomes false and all are cleared. An empty list (0 of
        // 0) gives false.
        fragment.selectAllChecked = adapter.selectedIds.size < adapter.itemCount
        adapter.setAllSelected(fragment.selectAllChecked)
        fragment.updateMultiSelectData()
    }
}

/** The storage prompt shown once listener access is granted: accepting asks for storage. */
class RecoverStoragePermissionCallback(private val activity: RecoverDeletedActivity) : StoragePermissionDialog.StoragePermissionCallback {
    /**
     * Every accept passes the same tag string; declining does nothing.
     */
    override fun onAccept() = activity.requestStoragePermission("fragment_chat")
    override fun onDecline() {}
}

/** A tap on a chat row: in select mode it toggles the row first, then tells the listener. */
class ChatItemClickListener(private val adapter: ChatListAdapter, private val bean: UserBean, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectMode) {
            // remove returns false when the id was absent, so one lookup decides the toggle: a
            // selected id is dropped, any other id is added.
            if (!adapter.selectedIds.remove(bean.id)) adapter.selectedIds.add(bean.id)
            // The payload makes this a partial rebind of the row. position is fixed when the
            // listener is made, so it names the row as of that bind.
            adapter.notifyItemChanged(position, 0)
        }
        // Called in both modes and after the toggle, so the listener sees the updated selection.
        adapter.listener.onItemClick(bean)
    }
}

/** A long press outside select mode selects the row and starts select mode. */
class ChatItemLongClickListener(private val adapter: ChatListAdapter, private val bean: UserBean, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the press unconsumed, so Android delivers the ordinary click on
        // release and ChatItemClickListener does the toggle.
        if (adapter.selectMode) return false
        // The id is added before the listener hears of the press, so select mode starts with this
        // row already selected; no rebind is requested here.
        adapter.selectedIds.add(bean.id)
        adapter.listener.onItemLongClick(position)
        // Consumes the press, so no click follows it.
        return true
    }
}

/** The storage dialog's yes button. */
class ConfirmClickListener(private val dialog: StoragePermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed first so the dialog is gone before the callback acts.
        dialog.dismiss()
        dialog.callback.onAccept()
    }
}

/** The storage dialog's no button. */
class DeclineClickListener(private val dialog: StoragePermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed first so the dialog is gone before the callback acts.
        dialog.dismiss()
        dialog.callback.onDecline()
    }
}
