/*
 * Shows saved statuses for three apps in a ViewPager2 of fixed fragments, whose order matches the
 * tab titles. A page can list files only after access is granted. requestStoragePermission obtains
 * it by folder pick or by runtime permission, and onFolderGranted then refreshes the pages that
 * were waiting. Selection lives in the current fragment: setEditMode locks the pager to it, swaps
 * the top bar buttons and keeps the count label current, and back leaves edit mode before leaving
 * the screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSaverTabAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityStatusSaverBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.PathGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver.StatusSaverFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BackPressClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSaverClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSaverGuideClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSaverSaveClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSaverSavedFilesClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UriPickResultCallback
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Statuses of WhatsApp, WhatsApp Business and GB WhatsApp (app type 0, 1, 2), one tab each. Access
 * is the storage permission below Android 11 and a granted Android/media folder from Android 11.
 * Edit mode selects statuses of the current tab to save them together.
 */
class StatusSaverActivity : BaseActivity<ActivityStatusSaverBinding, StatusSaverVM>() {

    /**
     * Created once with the activity. Index i is app type i and tab i, so getFilesAdapter can pick
     * a page by the pager's current item.
     */
    val fragments = listOf(StatusSaverFragment(0), StatusSaverFragment(1), StatusSaverFragment(2))
    /**
     * Changed only by setEditMode and read by onBackPressed.
     */
    private var editMode = false
    /**
     * registerForActivityResult must run before the activity is started, so this is assigned in
     * initView and is null until then. The launch below uses ?. for that case.
     */
    var folderLauncher: ActivityResultLauncher<Uri?>? = null
    val permissionHelper = PermissionHelper(this)

    override fun inflateBinding(): ActivityStatusSaverBinding = ActivityStatusSaverBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<StatusSaverVM> = StatusSaverVM::class.java

    override fun initView() {
        binding.viewPager.adapter = StatusSaverTabAdapter(this, fragments)
        val titles = arrayOf(R.string.whats_app, R.string.wa_business, R.string.gb_whats_app)
        // The mediator asks for one title per position, and attach links the two views, so tapping
        // a tab moves the pager and paging selects the matching tab; the titles array follows the
        // same 0, 1, 2 order as fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        // OpenDocumentTree delivers the picked tree URI to UriPickResultCallback, or null when the
        // picker is cancelled.
        folderLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), UriPickResultCallback(this))
    }

    override fun initData() {
        binding.back.setOnClickListener(BackPressClickListener(this))
        binding.help.setOnClickListener(StatusSaverGuideClickListener(this))
        binding.savedFiles.setOnClickListener(StatusSaverSavedFilesClickListener(this))
        binding.selectButton.setOnClickListener(StatusSaverClickListener(this))
        binding.saveButton.setOnClickListener(StatusSaverSaveClickListener(this))
    }

    /** The page of the current tab. */
    fun getFilesAdapter(): StatusSaverFragment = fragments[binding.viewPager.currentItem]

    /**
     * From Android 11 the user picks the Android/media folder unless it is granted already (the
     * guide page opens over the picker after 500 ms, as on the recover screen); below it the
     * storage permissions are asked for.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the folder is already granted, the pages refresh at once and no picker opens.
            if (StorageAccess.hasPathPermission()) {
                onFolderGranted()
                return
            }
            // The URI is only the picker's starting location; the user can still browse to and
            // choose any other folder.
            folderLauncher?.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia"))
            // lifecycleScope cancels this coroutine if the activity is destroyed within the 500
            // ms, so no guide opens in that case.
            lifecycleScope.launch {
                delay(500L)
                startActivity(Intent(this@StatusSaverActivity, PathGuideActivity::class.java))
            }
        } else {
            // Both storage permissions are requested together. The callback acts only on a grant,
            // so a denial changes nothing here.
            permissionHelper.request(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (it.granted) onFolderGranted()
            }
        }
    }

    /** Access was given: every page showing its allow prompt swaps it for the list. */
    fun onFolderGranted() {
        // Pages that already list files are skipped. For example, if only tab 2 shows the prompt,
        // only that fragment's showListUI runs.
        fragments.filter { it.storageDenied }.forEach { it.showListUI() }
    }

    fun onWrongFolderSelected() {
        Toast.makeText(this, R.string.wrong_folder, Toast.LENGTH_SHORT).show()
    }

    /** Only the current page selects; the tabs hide and paging stops until edit mode ends. */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Entering and leaving edit mode both go through getFilesAdapter, so they reach the same
        // fragment only because paging and the tabs are disabled for the whole time edit mode is
        // on.
        getFilesAdapter().setSelectionMode(edit)
        // The normal buttons and the edit buttons depend on one flag with opposite values, so
        // exactly one set is visible at a time.
        binding.selectButton.isVisible = !edit
        binding.help.isVisible = !edit
        binding.savedFiles.isVisible = !edit
        binding.selectedCount.isVisible = edit
        binding.saveButton.isVisible = edit
        binding.tabLayout.isVisible = !edit
        // Turning off user input stops swiping, and the tabs are hidden too, so the user cannot
        // change the current page during selection.
        binding.viewPager.isUserInputEnabled = !edit
        // Refreshed on entry and on exit alike, so entering edit mode shows the page's current
        // selection count at once.
        updateSelectedCount()
    }

    fun updateSelectedCount() {
        // Reads the selection of the current page. For example, 3 selected items give "3 "
        // followed by the selected string.
        binding.selectedCount.text = "${getFilesAdapter().getSelectedItems().size} ${getString(R.string.selected)}"
    }

    /** Back first leaves edit mode. */
    override fun onBackPressed() {
        // In edit mode, back only turns it off and keeps the activity open; a second back then
        // reaches super.
        if (editMode) {
            setEditMode(false)
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val classInit = 0
    }
}
