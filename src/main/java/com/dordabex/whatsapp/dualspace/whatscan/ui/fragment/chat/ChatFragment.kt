/*
 * Shows the user's chat list and loads it through ChatFragmentVM only once the app holds
 * notification-listener access; until then it shows an allow prompt. Loads are started from
 * initView, onResume, refreshChatListData and an EventBus ChatListUpdateEvent, and each result
 * from mViewModel.userList replaces the ChatListAdapter contents in the observer. Long-pressing an
 * item enters multi-select. In that mode multiSelectMode, adapter.selectMode and the host
 * activity's select mode are kept in step by openMultiSelectMode, while updateMultiSelectData
 * refreshes the count, the select-all icon and the delete button.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.chat

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.ChatListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseFragment
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.databinding.FragmentChatBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutNotificationsAllowBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.RecoverDeletedHelperGuideBinding
import com.dordabex.whatsapp.dualspace.whatscan.listener.notify.NotifyListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AllowClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatListUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LoginPromptData
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionBannerView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverStoragePermissionCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatSelectAllClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StoragePermissionDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseFragment<FragmentChatBinding, ChatFragmentVM>() {
    /**
     * Set in onAttach and later cast to RecoverDeletedActivity for select-mode, delete-button and
     * permission callbacks.
     */
    var hostActivity: AppCompatActivity? = null
    /**
     * Mirrors the stored preference and stays true until the list first arrives non-empty.
     */
    var isFirstLoad = true
    var multiSelectMode = false
    var selectAllChecked = false
    var adapter: ChatListAdapter? = null
    var guideShown = false
    /**
     * When true, the next onResume checks listener access once and logs allow or deny. It is
     * cleared only when access is found granted.
     */
    var waitingForPermission = false
    /**
     * Opting into the base class's EventBus handling is what lets receiveUpdateChatListEvent be
     * called.
     */
    override fun isOpenEventBus() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = activity as AppCompatActivity
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatBinding {
        // Every required view is looked up by hand in nested order, and missingId always holds the
        // ID currently being looked up. For example, if recycler_view is absent, missingId is
        // R.id.recycler_view when the nesting falls through, and the exception names that view.
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        // 逐个查找必需的子视图，缺失时抛出异常并给出视图 ID
        var missingId = R.id.barrier_bottom
        val barrierBottom = view.findViewById<Barrier>(R.id.barrier_bottom)
        if (barrierBottom != null) {
            missingId = R.id.divider_bottom
            val dividerBottom = view.findViewById<View>(R.id.divider_bottom)
            if (dividerBottom != null) {
                missingId = R.id.group_select
                val groupSelect = view.findViewById<Group>(R.id.group_select)
                if (groupSelect != null) {
                    missingId = R.id.layout_empty
                    val layoutEmptyView = view.findViewById<View>(R.id.layout_empty)
                    if (layoutEmptyView != null) {
                        val layoutEmpty = RecoverDeletedHelperGuideBinding.bind(layoutEmptyView)
                        missingId = R.id.layout_notifications
                        val layoutNotificationsView = view.findViewById<View>(R.id.layout_notifications)
                        if (layoutNotificationsView != null) {
                            // This view is searched inside the notifications layout, not the root,
                            // and missingId does not cover it, so it throws here directly.
                            val allow = layoutNotificationsView.findViewById<TextView>(R.id.allow)
                            if (allow == null) {
                                val resourceName = layoutNotificationsView.resources.getResourceName(R.id.allow)
                                throw NullPointerException("Missing required view with ID: $resourceName")
                            }
                            val notificationsLayout = layoutNotificationsView as LinearLayout
                            val layoutNotifications = LayoutNotificationsAllowBinding(notificationsLayout, allow, notificationsLayout)
                            missingId = R.id.permission_banner
                            val permissionBanner = view.findViewById<PermissionBannerView>(R.id.permission_banner)
                            if (permissionBanner != null) {
                                missingId = R.id.recycler_view
                                val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                                if (recyclerView != null) {
                                    missingId = R.id.select_all
                                    val selectAll = view.findViewById<TextView>(R.id.select_all)
                                    if (selectAll != null) {
                                        missingId = R.id.select_num
                                        val selectNum = view.findViewById<TextView>(R.id.select_num)
                                        if (selectNum != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // must be a ConstraintLayout.
                                            return FragmentChatBinding(
                                                view as ConstraintLayout,
                                                barrierBottom, dividerBottom, groupSelect, layoutEmpty, layoutNotifications,
                                                permissionBanner, recyclerView, selectAll, selectNum
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass() = ChatFragmentVM::class.java

    override fun initView() {
        // 仅首次进入聊天列表页上报
        isFirstLoad = AppUtils.getSpBoolean(hostActivity, "sp_first_load_chat_list_success", true)
        // Each emission swaps the whole adapter list and redraws everything; an empty list shows
        // the guide layout instead of the RecyclerView.
        mViewModel.userList.observe(this) { userBeans ->
            mBinding.layoutEmpty.guideLayout.visibility = if (userBeans.isEmpty()) View.VISIBLE else View.GONE // 空页面
            mBinding.recyclerView.visibility = if (userBeans.isEmpty()) View.GONE else View.VISIBLE // 数据列表
            if (adapter != null) {
                adapter!!.users.clear()
                adapter!!.users.addAll(userBeans)
                adapter!!.notifyDataSetChanged()
            }
            // The count is refreshed against the new data, and multi-select is closed when nothing
            // is left to select, which also hides the host's delete button.
            if (multiSelectMode) {
                updateMultiSelectData()
                if (userBeans.isEmpty()) {
                    openMultiSelectMode(false)
                }
            }
            // The event fires only once the list has data. The flag is then cleared, here and
            // stored, so later emissions and initView calls read false.
            if (userBeans.isNotEmpty() && isFirstLoad) {
                Analytics.logEvent("show_chat_list")
                AppUtils.putSpBoolean(hostActivity, "sp_first_load_chat_list_success", false)
                isFirstLoad = false
            }
        }

        adapter = ChatListAdapter(requireContext(), object : ChatListAdapter.ChatItemListener {
            override fun onItemClick(bean: UserBean) {
                // Users who are not logged in only see the prompt dialog, whether or not select
                // mode is on.
                if (!AccountChecker.isLoggedIn()) {
                    PremiumDialog(requireActivity(), LoginPromptData()).show()
                    return
                }
                // In select mode a tap only refreshes the count and icon; it never opens the
                // detail screen.
                if (multiSelectMode) {
                    updateMultiSelectData()
                } else {
                    startActivity(Intent(requireActivity(), ChatDetailActivity::class.java).putExtra("userBean", bean))
                }
            }

            // Any long-pressed row opens select mode; the position is not used here.
            override fun onItemLongClick(position: Int) {
                openMultiSelectMode(true)
            }
        })
        mBinding.recyclerView.adapter = adapter
        mBinding.selectAll.setOnClickListener(ChatSelectAllClickListener(this))
        mBinding.permissionBanner.setAllowClickListener(object : PermissionBannerView.AllowClickListener {
            override fun onPermissionChecked(storage: Boolean, notification: Boolean) {
                // The banner sends the missing permissions; the activity takes the granted ones.
                if (hostActivity is RecoverDeletedActivity) {
                    (hostActivity as RecoverDeletedActivity?)!!.handlePermissionRequest(
                        "fragment_chat",
                        !storage,
                        !notification
                    )
                }
            }
        })
        // Access counts as granted when this app's package appears among the enabled
        // notification-listener packages. Without it, the prompt is shown and its display is
        // logged; with it, the list loads at once.
        val isAllowed = NotificationManagerCompat.getEnabledListenerPackages(AppWhatsWeb.instance).contains(AppWhatsWeb.instance.packageName)
        // 没有通知权限，显示授权弹窗
        if (!isAllowed) {
            mBinding.layoutNotifications.actionLayout.visibility = View.VISIBLE
            Analytics.logEventValue("chat_allow_btm", "show")
            mBinding.layoutNotifications.allow.setOnClickListener(AllowClickListener(this))
        } else {
            refreshChatListData() // 有通知权限，拉取数据
        }
    }

    override fun onResume() {
        super.onResume()
        // This path runs only after the prompt has been used. The method returns at its end, so
        // the plain reload below is skipped for that resume.
        if (waitingForPermission) {
            val isAllowed = NotificationManagerCompat.getEnabledListenerPackages(AppWhatsWeb.instance).contains(AppWhatsWeb.instance.packageName)
            if (isAllowed) {
                Analytics.logEventValue("chat_allow_btm", "allow")
                waitingForPermission = false
                val activity = hostActivity
                if (activity != null) {
                    // 检查通知服务是否启动
                    var runState = false
                    val serviceName = NotifyListener::class.java.name
                    val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Up to 40 running services are scanned; runState becomes true if any has
                    // NotifyListener's class name.
                    val runningServices = activityManager.getRunningServices(40)
                    if (runningServices.size > 0) {
                        for (serviceInfo in runningServices) {
                            if (TextUtils.equals(serviceInfo.service.className, serviceName)) {
                                runState = true
                            }
                        }
                    }
                    // The listener service is started only when the scan did not find it.
                    if (!runState) {
                        activity.startService(Intent(activity, NotifyListener::class.java)) // 开启通知服务
                    }
                    // 申请通知权限
                    if ((activity is RecoverDeletedActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 5)
                    }
                    // 通知开启后获取存储权限弹窗引导
                    if ((activity is RecoverDeletedActivity) && !StorageAccess.hasStoragePermission()) {
                        StoragePermissionDialog(activity, RecoverStoragePermissionCallback(activity)).show()
                    }
                }
                refreshChatListData() // 拉取数据
            } else {
                // On deny, waitingForPermission stays true, so the next resume checks again.
                Analytics.logEventValue("chat_allow_btm", "deny")
            }
            return
        }

        // 恢复应用，如果通知打开了，就拉取数据
        if (NotificationManagerCompat.getEnabledListenerPackages(AppWhatsWeb.instance).contains(AppWhatsWeb.instance.packageName)) {
            mViewModel.loadData(AppConfig.waType)
            mBinding.permissionBanner.refresh() // 刷新权限状态
        }
    }

    /**
     * The flag is set before the group visibility and the adapter mode, because
     * updateMultiSelectData and the redraw read the new state. Closing clears every adapter
     * selection and selectAllChecked, and the host is always told.
     */
    override fun openMultiSelectMode(isOpened: Boolean) {
        super.openMultiSelectMode(isOpened)
        multiSelectMode = isOpened
        mBinding.groupSelect.visibility = if (multiSelectMode) View.VISIBLE else View.GONE
        if (adapter != null) {
            adapter!!.selectMode = isOpened
            adapter!!.notifyDataSetChanged()
        }
        if (isOpened) {
            updateMultiSelectData()
        } else {
            if (adapter != null) {
                adapter!!.setAllSelected(false)
            }
            selectAllChecked = false
        }
        (hostActivity as RecoverDeletedActivity?)!!.setSelectMode(isOpened, "fragment_chat")
    }

    @SuppressLint("SetTextI18n")
    override fun updateMultiSelectData() {
        super.updateMultiSelectData()
        // The count is the size of the adapter's selectedIds. With 3 of 5 rows selected, the label
        // reads 3 plus the selected string, and the icon is check_off. With 5 of 5 selected, the
        // icon is check_on. With an empty list, 0 >= 0, so the icon also shows check_on.
        val count = checkNotNull(adapter).selectedIds.size
        mBinding.selectNum.text = count.toString() + " " + resources.getString(R.string.selected)
        if (count >= adapter!!.itemCount) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.button_check_on, null)
            mBinding.selectAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.button_check_off, null)
            mBinding.selectAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        // The delete button is visible only while at least one chat is selected.
        if (hostActivity is RecoverDeletedActivity) {
            (hostActivity as RecoverDeletedActivity?)!!.setDeleteButtonVisible(count > 0)
        }
    }

    fun refreshChatListData() {
        // Returns without touching mBinding while the fragment is not attached.
        if (!isAdded) {
            return
        }
        // Refreshes the banner and hides the allow prompt before loading, since this runs only
        // once access is known to be granted.
        mBinding.permissionBanner.refresh()
        mBinding.layoutNotifications.actionLayout.visibility = View.GONE
        mViewModel.loadData(AppConfig.waType)
    }

    /** Deletes the selected chats with their messages, then leaves multi-select. */
    fun deleteSelected() {
        // toList passes a new list, so later changes to selectedIds do not alter what deleteSelect
        // receives.
        mViewModel.deleteSelect(adapter!!.selectedIds.toList())
        openMultiSelectMode(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateChatListEvent(event: ChatListUpdateEvent) {
        // Events arriving while paused are dropped; onResume reloads anyway whenever access is
        // granted.
        if (isResumed) {
            mViewModel.loadData(AppConfig.waType)
        }
    }

    companion object {
        const val refreshChatList: Int = 0
    }
}
