/*
 * Shows one account slot as a card with a name and an avatar, and lets the user rename it. The key
 * comes from the XML `key` attribute and selects the LitePal `AccountInfo` row that the view reads
 * and writes. The init block inflates the layout and shows the XML name. It then starts a
 * main-thread coroutine: `getUserInfo` loads the stored data on IO, and `bindAccountInfo` displays
 * it. Renaming goes through `showRenamePopup`, which saves a non-blank name back to the same row
 * when the popup closes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogRenameUserBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutAccountBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class AccountView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_MODE) {
    private val binding: LayoutAccountBinding
    val key: String
    /**
     * This is declared before the init block, so it is ready when init launches its load.
     * SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var aty: Activity? = null

    /**
     * Reads the stored account for this view's key on the IO dispatcher. Only the first match is
     * used. With no match it returns this view's key, the slot's default name and hasLogin false.
     */
    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        val userInfoList = LitePal.where("key = ?", key).find(AccountInfo::class.java)
        val accountInfo = if (userInfoList.isNullOrEmpty()) AccountInfo(key, "", "", false) else userInfoList[0]
        if (accountInfo != null) {
            val resultKey = accountInfo.key
            var userName = accountInfo.accountName
            // Without a stored name, fall back to the built-in name of the account slot
            if (userName.isEmpty()){
                // Keys other than Account1 to Account9 use the record's defaultAccountName.
                userName = when (accountInfo.key) {
                    "Account1" -> context.getString(R.string.user1)
                    "Account2" -> context.getString(R.string.user2)
                    "Account3" -> context.getString(R.string.user3)
                    "Account4" -> context.getString(R.string.user4)
                    "Account5" -> context.getString(R.string.user5)
                    "Account6" -> context.getString(R.string.user6)
                    "Account7" -> context.getString(R.string.user7)
                    "Account8" -> context.getString(R.string.user8)
                    "Account9" -> context.getString(R.string.user9)
                    else -> accountInfo.defaultAccountName
                }
            }
            val avatarPath = accountInfo.avatarPath
            val hasLogin = accountInfo.hasLogin
            UserInfo(resultKey, userName, avatarPath, hasLogin)
        } else {
            UserInfo("", "", "", false)
        }
    }

    /**
     * An empty name leaves the current text as it is, which is either the XML name or an earlier
     * one.
     */
    fun bindAccountInfo(accountInfo: AccountInfo) {
        if (accountInfo.accountName.isNotEmpty()){
            binding.etName.text = accountInfo.accountName
        }
        try {
            // Glide cannot start a load for a destroyed activity, so in that case the image is not
            // touched.
            if (context is Activity && (context as Activity).isDestroyed) return
            // The placeholder depends on two things. A signed-in slot with no avatar shows
            // default_photo without the stroke. Any other case shows add_photo with the stroke
            // visible.
            val logo: Int = if (accountInfo.hasLogin && accountInfo.avatarPath.isEmpty()) {
                binding.ivPhotoStroke.visibility = View.GONE
                R.drawable.default_photo
            } else {
                binding.ivPhotoStroke.visibility = View.VISIBLE
                R.drawable.add_photo
            }
            Glide.with(context)
                .load(accountInfo.avatarPath)
                .placeholder(logo)
                .circleCrop()
                .into(binding.ivPhoto)
        } catch (e: Exception) {
            // Any failure while binding is only logged, and the view keeps its previous image.
            e.printStackTrace()
        }
    }

    /**
     * Shows the rename popup below this slot and keeps it in MultiAccountHomeActivity.popupWindow.
     * A touch outside it reaches the screen and closes it; a typed name is saved when it closes.
     */
    fun showRenamePopup() {
        val popup = DialogRenameUserBinding.inflate(LayoutInflater.from(context))
        popup.nameInput.setText(binding.etName.text)
        // The last argument makes the popup focusable, so the text field can get keyboard input.
        val window = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setTouchInterceptor(OutsideTouchListener(popup.root, this))
        window.setOnDismissListener {
            // The name is trimmed, so a blank entry leaves both the shown name and the database
            // unchanged.
            val name = popup.nameInput.text.toString().trim()
            if (name.isNotEmpty()) {
                binding.etName.text = name
                scope.launch(Dispatchers.IO) {
                    // If no row exists yet, a new one is built for this key, and save() stores it
                    // with the new name.
                    val info = LitePal.where("key = ?", key).findFirst(AccountInfo::class.java) ?: AccountInfo(key, "", "", false)
                    info.accountName = name
                    info.save()
                }
            }
        }
        // This replaces any popup reference stored earlier.
        MultiAccountHomeActivity.popupWindow = window
        window.showAsDropDown(this)
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr means no default style attribute is looked up.
         */
        private const val DEFAULT_MODE = 0
    }

    init {
        binding = LayoutAccountBinding.bind(inflate(context, R.layout.layout_account, this))
        // Both attributes must be read before recycle(). A missing key becomes an empty string.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AccountView)
        val accountName = ta.getText(R.styleable.AccountView_accountName)
        this.key = ta.getString(R.styleable.AccountView_key) ?: ""
        ta.recycle()
        binding.etName.text = accountName
        // The coroutine runs on Main, and getUserInfo switches to IO for the query. The result is
        // turned back into an AccountInfo only so that bindAccountInfo can take it.
        scope.launch(Dispatchers.Main) {
            val userInfo = getUserInfo()
            bindAccountInfo(
                AccountInfo(
                    userInfo.key,
                    userInfo.userName,
                    userInfo.avatarPath,
                    userInfo.hasLogin
                )
            )
        }
        binding.moreClick.setOnClickListener(MoreClickListener(this))
    }
}
