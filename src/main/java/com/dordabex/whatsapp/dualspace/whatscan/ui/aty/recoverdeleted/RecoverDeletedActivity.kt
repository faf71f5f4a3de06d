/*
 * Hosts a two-page swipe view with a chat list fragment at index 0 and a media list fragment at
 * index 1. It also manages the header controls, a multi-select header mode and the storage and
 * notification permission flows. initView builds the fragment and title lists in step, attaches
 * them to the pager and tab strip, and registers the folder-picker launcher that
 * requestPathPermission later uses, so it must run before any permission request. The flags
 * needsRefresh and pathPermissionRequested are read and cleared in onStart when the screen returns
 * to the foreground. refreshFragments and SwitchWaCallback both reload the pages through the same
 * two fragment methods.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.TabAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityRecoverDeletedBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.PathGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.chat.ChatFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.media.MediaFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppRuntime
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ExitMediaEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FolderPickResultCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaObserverStartJob
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedMoreClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NotificationPermissionCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumSource
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedHelpClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SwitchWhatsappDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TabClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TabSelectedListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedTabTitleProvider
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.ThreadMode

/**
 * Binds ActivityRecoverDeletedBinding and RecoverDeletedVM through BaseActivity. The three
 * overrides below supply the view model class and the inflated binding, and opt in to the event
 * bus that delivers ExitMediaEvent to changePageIndex.
 */
class RecoverDeletedActivity : BaseActivity<ActivityRecoverDeletedBinding, RecoverDeletedVM>() {

    /**
     * Kept index-aligned with tabTitles: position 0 is the chat fragment and position 1 the media
     * fragment, and the tab styling loop and changePageIndex both rely on that order.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    val tabTitles = mutableListOf<String>()

    /**
     * Held separately from the list so that refresh, back handling and SwitchWaCallback can call
     * each fragment's own methods; both stay null until initView runs.
     */
    var chatFragment: ChatFragment? = null
    var mediaFragment: MediaFragment? = null

    var permissionDialog: PermissionDialog? = null

    /**
     * Set in initView; requestPathPermission skips opening the picker while this is null, but
     * still marks the request as made.
     */
    var pathLauncher: ActivityResultLauncher<Uri?>? = null

    /**
     * Read and cleared in onStart; when it is true, the fragments are reloaded once, and only if
     * storage access is present.
     */
    var needsRefresh = false
    /**
     * Stops the folder picker from opening twice in one visit; onStart clears it, so the picker
     * can be offered again after the activity comes back to the foreground.
     */
    var pathPermissionRequested = false
    /**
     * Mirrors the last value passed to setSelectMode.
     */
    var multiSelectMode = false
    /**
     * Keeps the source of a storage request made below API 30 for the permission callback; the API
     * 30+ path never sets it.
     */
    var pendingSource: String? = null
    /**
     * Loaded from the "first_always_deny" preference, defaulting to true, at the end of initView.
     */
    var firstAlwaysDeny = false

    /**
     * Created together with the activity instance and used only on the storage path below API 30.
     */
    val permissionHelper = PermissionHelper(this)

    override fun getViewModelClass(): Class<RecoverDeletedVM> = RecoverDeletedVM::class.java

    override fun inflateBinding(): ActivityRecoverDeletedBinding = ActivityRecoverDeletedBinding.inflate(layoutInflater)

    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        binding.back.setOnClickListener(RecoverDeletedBackClickListener(this))
        binding.ivHelp.setOnClickListener(RecoverDeletedHelpClickListener(this))
        binding.ivMore.setOnClickListener(RecoverDeletedMoreClickListener(this))
        binding.ivDelete.setOnClickListener(RecoverDeletedClickListener(this))
    }

    override fun initView() {
        // Non-premium users see the premium dialog and a logged show event on every entry, while
        // the rest of the screen still builds as normal.
        if (!AccountChecker.isPremium()) {
            PremiumDialog(this, PremiumSource()).show()
            Analytics.logEventWithValue("recovery_premium_popup", "show")
        }
        Analytics.logEvent("enter_recovery")
        updateWaTypeLabel()
        // Tab chat
        tabTitles.add(resources.getString(R.string.chat))
        chatFragment = ChatFragment()
        fragments.add(chatFragment!!)

        // Tab media
        tabTitles.add((resources.getString(R.string.media)))
        mediaFragment = MediaFragment()
        fragments.add(mediaFragment!!)

        // The adapter must be set before attach, because TabLayoutMediator builds its tabs from
        // the pager's adapter.
        binding.viewpager2.adapter = TabAdapter(this, fragments)
        TabLayoutMediator(
            binding.tab,
            binding.viewpager2,
            RecoverDeletedTabTitleProvider(this)
        ).attach()

        // custom tab
        binding.viewpager2.registerOnPageChangeCallback(TabPageChangeCallback())
        // Runs after attach, so getTabAt returns the tabs the mediator created. Each tab gets a
        // custom layout whose text is styled as selected for index 0 (16sp, select color) and
        // unselected for the others (14sp).
        fragments.indices.forEach { index ->
            val tab = binding.tab.getTabAt(index)
            tab?.setCustomView(R.layout.item_tablayout_tab)
            tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)?.let {
                it.text = tabTitles[index]
                val isSelected = index == 0
                it.typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)
                it.setTextColor(resources.getColor(if (isSelected) R.color.tab_layout_text_select else R.color.tab_layout_text_select_un))
                it.textSize = if (isSelected) 16F else 14F
            }
            // Clicks on the custom view are handled with the tab's index passed along.
            tab?.customView?.setOnClickListener(TabClickListener(this, index))
        }
        binding.tab.setOnTabSelectedListener(TabSelectedListener(this))

        // ActivityResult registration must happen before the activity reaches the started state,
        // which is why it is done during setup rather than at request time.
        pathLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), FolderPickResultCallback(this))

        firstAlwaysDeny = AppUtils.getBooleanPref(this, "first_always_deny", true)
    }

    /**
     * Reloads both pages; a fragment that is still null is skipped.
     */
    fun refreshFragments() {
        mediaFragment?.setupList()
        chatFragment?.refreshChatListData()
    }

    /**
     * Entering multi-select disables swiping, swaps the back icon for a close icon, hides help and
     * more, and sets the title from flag. A flag other than "fragment_chat" or "fragment_media"
     * leaves the title unchanged. Leaving restores the header and hides the delete button, while
     * entering does not change the delete button.
     */
    fun setSelectMode(isMultiSelection: Boolean, flag: String) {
        binding.viewpager2.isUserInputEnabled = !isMultiSelection
        multiSelectMode = isMultiSelection
        if (isMultiSelection) {
            binding.back.setImageResource(R.drawable.icon_top_close)
            binding.ivHelp.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
            if (TextUtils.equals("fragment_chat", flag)) {
                binding.tvPageName.text = resources.getString(R.string.delete_chat)
            } else if (TextUtils.equals("fragment_media", flag)) {
                binding.tvPageName.text = resources.getString(R.string.delete_media)
            }
        } else {
            binding.back.setImageResource(R.drawable.icon_back)
            binding.tvPageName.text = resources.getString(R.string.recover_deleted)
            binding.ivHelp.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
            setDeleteButtonVisible(false)
        }
    }


    /**
     * From API 30 (R), the request goes to the folder-tree flow and source is ignored. Below that,
     * the two storage runtime permissions are requested through PermissionCallback, with source
     * kept in pendingSource.
     */
    fun requestStoragePermission(source: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPathPermission()
        } else {
            pendingSource = source
            permissionHelper.request(
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                PermissionCallback(this)
            )
        }
    }

    /**
     * If path permission already exists, both lists reload and, when storage access also exists, a
     * media observer is started. Otherwise the folder picker opens at most once until onStart
     * clears pathPermissionRequested.
     */
    fun requestPathPermission() {
        if (StorageAccess.hasPathPermission()) {
            refreshFragments()
            if (StorageAccess.hasStorageAccess()) {
                if (AppRuntime.mediaObserver == null) {
                    // GlobalScope keeps this job independent of the activity's lifecycle; the null
                    // check avoids a second start while AppRuntime.mediaObserver is already set.
                    GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null))
                }
            }
            return
        }
        if (!pathPermissionRequested) {
            pathPermissionRequested = true
            Analytics.logEventWithValue("path_permission", "show")
            pathLauncher?.let { launcher ->
                launcher.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia"))
                // show the guide page shortly after the folder picker opens
                lifecycleScope.launch(Dispatchers.IO) {
                    // The coroutine is tied to lifecycleScope, so it is cancelled if the activity
                    // is destroyed during the delay. The switch to Main is needed because
                    // startActivity is issued from this IO coroutine.
                    delay(500L)
                    withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RecoverDeletedActivity, PathGuideActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Chooses one action from the two grant flags. With both missing it shows the shared
     * permission dialog, and with only storage missing it restarts the storage request. With only
     * notification missing it opens the app's notification settings on API 26+, and with both
     * granted it does nothing.
     */
    fun handlePermissionRequest(
        source: String,
        isStorageGranted: Boolean,
        isNotificationGranted: Boolean
    ) {
        if (!isStorageGranted && !isNotificationGranted) {
            // The dialog is created once and reused, so its NotificationPermissionCallback keeps
            // the source from the first call that created it.
            if (permissionDialog == null) {
                val dialog = PermissionDialog(this)
                permissionDialog = dialog
                dialog.btnClickListener = NotificationPermissionCallback(this, source)
            }
            permissionDialog?.let {
                if (!it.isShowing) it.show()
            }
            return
        }

        if (!isStorageGranted) {
            return requestStoragePermission(source)
        }

        // Below API 26 the per-app notification settings action is not used, so a missing
        // notification grant leads to no action.
        if (!isNotificationGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                    Settings.EXTRA_APP_PACKAGE, packageName
                )
            )
            return
        }
    }

    /**
     * Back first turns off multi-select in whichever fragment has it on, checking chat before
     * media; the activity closes only when neither fragment is in that mode.
     */
    override fun onBackPressed() {
        if (chatFragment?.multiSelectMode == true) {
            chatFragment?.openMultiSelectMode(false)
        } else if (mediaFragment?.multiSelectMode == true) {
            mediaFragment?.openMultiSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs on the main thread because it changes the pager's current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePageIndex(event: ExitMediaEvent) {
        // Index 1 is the media tab, matching the order the fragments are added in initView.
        binding.viewpager2.currentItem = 1
    }

    override fun onResume() {
        super.onResume()
        // Lets an open permission dialog update its state after the user returns, for example from
        // the notification settings screen opened above.
        permissionDialog?.let {
            if (it.isShowing) it.refreshPermissionState()
        }
    }

    override fun onStart() {
        super.onStart()
        if (needsRefresh) {
            needsRefresh = false
            if (StorageAccess.hasStorageAccess()) {
                refreshFragments()
            }
        }
        if (pathPermissionRequested) {
            pathPermissionRequested = false
        }
    }


    // region ------------ internal function

    class TabPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * Logs an entry whenever position 1 is selected, including when changePageIndex selects it
         * in code.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 1) Analytics.logEventWithValue("enter_media", "click_tab")
        }
    }

    fun setDeleteButtonVisible(isVisible: Boolean) {
        binding.ivDelete.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * waType 0 hides the label, 1 shows R.string.whats_app_business, and any other value shows
     * R.string.gb_whats_app.
     */
    fun updateWaTypeLabel(){
        if(AppConfig.waType==0){
            binding.tvSelectWaName.visibility = View.GONE
        }else{
            binding.tvSelectWaName.visibility = View.VISIBLE
            binding.tvSelectWaName.text = if(AppConfig.waType==1){
                resources.getString(R.string.whats_app_business)
            }else{
                resources.getString(R.string.gb_whats_app)
            }
        }
    }

    // endregion ------------ internal function

    // region ------------ callback class

    class SwitchWaCallback(private val activity: RecoverDeletedActivity) :
        SwitchWhatsappDialog.SwitchOptionListener {
        /**
         * Maps the dialog flags to waType with wa checked first, then business, then the gb type:
         * wa=true gives 0 even if business is also true, and all-false gives 2. The label updates
         * right away, but the lists reload only when storage access exists.
         */
        override fun onOptionSelected(business: Boolean, gbWa: Boolean, wa: Boolean) {
            val newType = if (wa) {
                Analytics.logEventWithValue("switch_wa", "wa")
                0
            } else if (business) {
                Analytics.logEventWithValue("switch_wa", "wa_business")
                1
            } else {
                Analytics.logEventWithValue("switch_wa", "gb_wa")
                2
            }
            AppConfig.waType = newType
            activity.updateWaTypeLabel()
            if (!StorageAccess.hasStorageAccess()) return
            activity.mediaFragment?.setupList()
            activity.chatFragment?.refreshChatListData()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // endregion ------------ callback class

}
