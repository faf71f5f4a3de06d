/*
 * Hosts the WhatsApp Web page in an AgentWeb WebView and drives it from the app. After each page
 * load it injects scripts, and the page answers through this fragment, registered as the
 * JavaScript object "parser"; its @JavascriptInterface methods run on a bridge thread and post UI
 * work back. Login, QR display and avatar events are saved locally in the main process, or sent as
 * Messenger messages to the main process when the fragment runs in an account process. Blob and
 * status downloads pass from the download listener or the injected scripts through an optional
 * interstitial, a storage permission check and a rename dialog into DownloadFileJob on the view
 * model. Coin balance, theme, full screen, rotation and keyboard state are kept in fields and
 * applied again when the host shows or hides the fragment.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.WebViewClientDelegate
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownloadProvider
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseFragment
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityWhatsWebBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity1
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity2
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity3
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity4
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity5
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity6
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity7
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity8
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity9
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LockableNestedScrollView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionResult
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PopupHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoinUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SaveUserInfoTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CenterDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoinAdDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.EnterPageDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppRuntime
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaObserverStartJob
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DialogCancelListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BlobDownloader
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadFileJob
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DialogAllowListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.InterstitialCloseCallback

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * initView runs the setup in this order: service binding, the WebView, then the downloader on the
 * view model, the observers and the listeners. State lives in plain fields that are touched from
 * several threads: the main thread, the bridge thread of the JavaScript callbacks, the login Timer
 * thread and the coroutines on scope.
 */
class WhatsWebFragment : BaseFragment<ActivityWhatsWebBinding, WhatsWebVM>() {


    companion object {
        /**
         * Request code for the download center result, after which onActivityResult opens a rename
         * dialog for each queued bean. It shares the value 4 with CODE_REQUEST_PERMISSION_STORAGE,
         * but that one comes back through onRequestPermissionsResult, so the two never meet.
         */
        const val CODE_REQUEST_DOWNLOAD_CENTER = 4
        /**
         * Number of QR-check passes after each load, refresh or logout. At one pass every 500 ms
         * this gives 240 × 0.5 s = 120 s of checking.
         */
        private const val HIDE_ELEMENTS_TRY_COUNT = 240
        /**
         * Compared exactly in changeViewport and shouldOverrideUrlLoading, and matched with
         * contains in hideElements.
         */
        private const val URL_LOGIN_PAGE = "https://web.whatsapp.com/"
        /**
         * Any loaded resource whose URL contains this prefix marks the session as logged in, in
         * onLoadResource.
         */
        private const val URL_PART_LOGIN_SUC = "https://web.whatsapp.com/wam"
        private const val URL_WHATS_APP = "https://whatsapp.com/"
        /**
         * Base of every start URL: initView, logout and refreshInternal append the current
         * locale's language code to it, for example "en".
         */
        private const val WHATS_APP_WEB_URL = "https://web.whatsapp.com/%F0%9F%8C%90/"
        /**
         * Companion fields are shared by every instance in the same process. qrCodeShowed sets
         * this flag and checkLoginState clears it.
         */
        private var mQrCodeShown = false
        /**
         * Set just before each start-page load; qrCodeShowed measures the time to the QR code from
         * this value.
         */
        private var startLoadTimeMs = 0L
        /**
         * Written only through setVipStatus.
         */
        var vipStatus = false
    }

    /**
     * Shared stop flag of the file-select loop and the send-photo loop. foundElements sets it 900
     * ms after the page reports, and both loops end on their next pass.
     */
    private var changeDivFileContentSuc = false
    /**
     * Pass counter of changeSendPhotoLocation. A call made while it is above 5 stops at once, and
     * only foundElements and a granted camera request set it back to 1.
     */
    private var changeSendPhotoLocationCount = 0
    /**
     * True while a send-photo loop runs, so a new call made with checkDuplicate set does not start
     * a second loop.
     */
    private var changingSendButtonsLocation = false
    private var checkFullScreenTimeJob: Job? = null
    private var checkKeepHorizontalTimeJob: Job? = null
    /**
     * Makes the hourly timer open the coin dialog once each time the coins drop to zero, not on
     * every tick.
     */
    private var coinIsZero = false
    /**
     * Set once the login check has reported, after which changeViewport stops injecting its
     * script.
     */
    private var hasChangedViewport = false
    private var isMultiAccount = false
    /**
     * Set by any load error or HTTP error; refreshInternal then reloads in place instead of
     * loading a URL.
     */
    private var loadFailed = false
    internal lateinit var mAgentWeb: AgentWeb
    /**
     * Hourly coin check, started in loginSuc and cancelled in onDestroy.
     */
    private var mCheckTimer: Timer? = null
    private lateinit var mDownloader: BlobDownloader
    /**
     * Pending answer for the page's file chooser. onShowFileChooser sets it, and it is answered
     * either in aboveLollipopCheckFilesAndCallback or by UriHandler.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Full-screen state the user chose. It is kept while the fragment is hidden so that
     * showWebFragment can restore it.
     */
    private var mFullScreenState = false

    /**
     * The QR-check loop ends once this is true; logout clears it so the loop can run again.
     */
    @JvmField
    var mHasHided = false
    private var mImageUri: Uri? = null
    private var mLoginSuc = false
    /**
     * Set when hideWebFragment turns the screen back from landscape, so that showWebFragment turns
     * it again.
     */
    private var mNeedToRotateScreen = false
    /**
     * True while landscape was chosen from the menu; showCoinAdDialog and hideWebFragment read it.
     */
    private var mRotateScreenState = false
    /**
     * Guards hideElements so each load cycle starts only one QR-check loop; refresh and logout
     * clear it.
     */
    private var mStartHideJsCode = false
    /**
     * Uris kept for UriHandler, which hands them to the file chooser.
     */
    private var mUriDataList: Array<Uri>? = null
    /**
     * Latest page request for the microphone or the camera. It is granted or denied later, once
     * the Android permission result arrives.
     */
    private var mWebViewPermissionRequest: PermissionRequest? = null
    /**
     * Set when the main-process service connects. In the main process no binding is made, so it
     * stays null there and every send is skipped.
     */
    private var mainProcessMessenger: Messenger? = null

    /**
     * Download waiting for storage permission; onStart resumes it when the user comes back.
     */
    @JvmField
    var needDownloadBean: DownloadBean? = null

    /**
     * Set before the user leaves to grant storage access for an ordinary download. onStart clears
     * it and opens the rename dialog.
     */
    @JvmField
    var openRequestStoragePermission = false

    /**
     * Works like openRequestStoragePermission, but for status media, which onStart downloads
     * directly without the rename dialog.
     */
    @JvmField
    var openRequestStoragePermissionInStatus = false
    internal lateinit var rxPermissions: PermissionHelper
    private var saveUserInfoTask: SaveUserInfoTask? = null
    /**
     * True while the host shows this page; showCoinAdDialog does nothing while it is false.
     */
    private var showWebState = false
    /**
     * True while the page's status view is open, as reported by the mutation observer. It selects
     * the ad style and decides whether the status download button shows.
     */
    private var statusShowing = false
    internal var userInfo: UserInfo? = null


    /**
     * Desktop Chrome user agent string, set on the WebView in initAgentWeb in place of the default
     * one.
     */
    private val WEB_USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36"
    private val mWebViewClient = WebViewClientImpl()

    /**
     * Start URL last built from WHATS_APP_WEB_URL and the locale's language.
     */
    private var correctDordaBexUrl = ""
    /**
     * False while the keyboard switch has the soft keyboard disabled; updateIvKeyboard picks its
     * icon from this flag.
     */
    private var currentCanShowKeyboard = true

    /**
     * Theme flag read by every UI update method. changeThemeMode flips it before it restyles
     * anything.
     */
    private var isLightMode = true


    /**
     * Passes left in the QR-check loop. checkLoginState sets it to -1 to end the loop at once.
     */
    @JvmField
    var mRetryTime = HIDE_ELEMENTS_TRY_COUNT
    private var mUrl = ""

    @JvmField
    var firstNotGranted = true

    /**
     * Background scope for the timers, the loops and the permission requests. SupervisorJob keeps
     * one failing child from cancelling the others, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val serviceConnection = MainProcessConnection()
    private val mWebChromeClient = WebChromeClientImpl()
    /**
     * Request codes for onRequestPermissionsResult. Audio shares the value 1 with
     * CODE_REQUEST_OPEN_DOCS, which comes back through onActivityResult instead.
     */
    private val CODE_REQUEST_PERMISSION_AUDIO = 1
    private val CODE_REQUEST_PERMISSION_CAMERA = 2
    private val CODE_REQUEST_PERMISSION_STORAGE = 4
    /**
     * Activity result code for the file chooser intent.
     */
    private val CODE_REQUEST_OPEN_DOCS = 1
    private val CODE_REQUEST_OPEN_CAMERA = 3
    /**
     * Message code that UriHandler reacts to.
     */
    internal val HANDLE_URI = 1
    private var mDenyWebViewPermissionRequest = true
    internal val mHandler = UriHandler()
    /**
     * Beans shown in rename dialogs when the download center returns; the list is cleared
     * afterwards.
     */
    private val mToBeDownloadBeanList: MutableList<DownloadBean> = ArrayList()
    /**
     * Marks that this instance has not yet recorded a first grant time.
     */
    private val DEFAULT_HAD_PERMISSION_TIME = -1L
    private var mFirstHadAudioPermissionTime = -1L
    private var mFirstHadVideoPermissionTime = -1L
    /**
     * Preference keys under which the first grant time of each permission is saved.
     */
    private val HAD_AUDIO_PERMISSION_TIME = "HAD_AUDIO_PERMISSION_TIME"
    private val HAD_VIDEO_PERMISSION_TIME = "HAD_VIDEO_PERMISSION_TIME"

    /**
     * Answers the pending file chooser, and does nothing when no callback is pending. For
     * documents the uris go straight back, as an empty array when none came, and the file-select
     * script loop starts again. For camera shots the first uri is resolved to a path and the uris
     * are kept in mUriDataList. aboveLollipopFileCheck then runs on the IO dispatcher, with a flag
     * saying whether the path is empty.
     */
    private fun aboveLollipopCheckFilesAndCallback(datas: Array<Uri>?, isCamera: Boolean) {
        val filePathCallback = mFilePathCallback
        if (filePathCallback == null) {
            return
        }
        if (!isCamera) {
            filePathCallback.onReceiveValue(datas ?: arrayOf())
            changeDivFileContentSuc = false
            changeDivFileSelectLocation(mAgentWeb.webCreator!!.webView, "aaa", true)
            return
        }
        val paths = AgentWebUtils.uriToPath(requireActivity(), datas)
        if (!isCamera && (paths == null || paths.isEmpty())) {
            mFilePathCallback?.onReceiveValue(null)
            changeDivFileContentSuc = false
            changeDivFileSelectLocation(mAgentWeb.webCreator!!.webView, "bbb", true)
            return
        }
        // UriHandler later hands these uris to the chooser.
        mUriDataList = datas
        val path = paths?.get(0)
        GlobalScope.launch(Dispatchers.IO) {
            aboveLollipopFileCheck(path.isNullOrEmpty(), datas, path ?: "")
        }
    }

    /**
     * Handles only downloads whose URL starts with "blob"; any other download is ignored here.
     * When a MIME type is given, the download goes straight to startDownloaded with a guessed
     * name. When it is missing, the response headers are fetched first.
     */
    private fun addDownloadListenerInAgentWeb() {
        val webView = mAgentWeb.webCreator?.webView
        webView?.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?,
                    contentDisposition: String?, mimetype: String?, contentLength: Long) {
                if (url == null) {
                    return
                }
                // processHeader reads mUrl later, so it names whichever blob URL was stored last,
                // even if a second download started before the headers came back.
                mUrl = url
                if (mUrl.startsWith("blob")) {
                    if (mimetype == null || mimetype.isEmpty()) {
                        processHeaderBeforeDownload()
                    } else {
                        val guessName = URLUtil.guessFileName(url, contentDisposition, mimetype)
                        val sd = DownloadBean(url, mimetype, guessName, "", false)
                        startDownloaded(sd)
                    }
                }
            }
        })
    }

    /**
     * Logs only an exact match with URL_WHATS_APP; other pages are not logged.
     */
    private fun analysisNotQRCodePage(url: String?) {
        if (URL_WHATS_APP == url) {
            Analytics.logEventWithValue("no_show_code", "other_page")
        }
    }

    /**
     * Only account processes bind to the app's own messenger service, and BIND_AUTO_CREATE starts
     * that service if needed. The connection arrives later in MainProcessConnection, and sends
     * made before then find mainProcessMessenger null and are skipped. The first messages are
     * posted 500 ms late and are still skipped if the service has not connected by then.
     */
    private fun bindServiceInvoked() {
        if (!AppWhatsWeb.getInstance().isMainProcess()) {
            activity?.bindService(Intent().apply {
                action = "android.intent.action.MESSENGER"
                setPackage("com.dordabex.whatsapp.dualspace.whatscan")
            }, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Reads the page theme and flips it only when it differs from the one wanted, because setDark
     * toggles. The script answers "night" while the body lacks the dark class. So wanting dark
     * mode and getting "night" calls setDark, and so does wanting light mode and getting "day".
     */
    private fun changeAgentWebThemeStyle(isDarkMode: Boolean) {
        mAgentWeb.webCreator.webView.evaluateJavascript(
            """javascript:(
    function toggleDarkMode() {
        var dayNightMode = null;
        var classes = document.body.getAttribute("class").split(" ");
        if(classes.indexOf("dark") < 0) {
            dayNightMode = "night";
        } else {
            dayNightMode = "day";
        }
        return dayNightMode;
    }
)()""", ValueCallback<String> {
            // evaluateJavascript passes a string result JSON-encoded, so it arrives with its
            // quotes, as "\"night\"".
            if (it != null) {
                if (it == "\"night\"") {
                    if (isDarkMode) {
                        setDark()
                    }
                } else if (it == "\"day\"") {
                    if (!isDarkMode) {
                        setDark()
                    }
                }
                if (it == "night") {
                    if (!isDarkMode) {
                        setDark()
                    }
                } else if (it == "day") {
                    if (isDarkMode) {
                        setDark()
                    }
                }
            }
        })
    }

    /**
     * Injects the file-select script from assets and calls itself again every 400 ms while
     * changeDivFileContentSuc stays false. The loop ends only when foundElements sets that flag or
     * when recur is false. The asset is read again on every pass, and a read failure becomes an
     * IllegalStateException.
     */
    private fun changeDivFileSelectLocation(view: WebView?, url: String, recur: Boolean) {
        if (!changeDivFileContentSuc && recur) {
            var divFileSelectLocation = ""
            if (divFileSelectLocation.isEmpty()) {
                val context: Context = AppWhatsWeb.getInstance()
                var inputStream: InputStream? = null
                try {
                    try {
                        inputStream = context.assets.open("div_file_select_location.js")
                        val buffer = ByteArray(4096)
                        val outputStream = ByteArrayOutputStream()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                        }
                        divFileSelectLocation = String(outputStream.toByteArray(), Charsets.UTF_8)
                    } catch (e: IOException) {
                        throw IllegalStateException(e)
                    }
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }
            view?.loadUrl(divFileSelectLocation)

            // The next pass runs from the view's queue, so its loadUrl also runs on the UI thread.
            mBinding.title.postDelayed({
                changeDivFileSelectLocation(mAgentWeb.webCreator!!.webView, "AAA", recur)
            }, 400L)
        }
    }

    /**
     * Entering full screen starts watchFullScreenState on scope, sets the window's full-screen
     * flag and hides the status bar and the top navigation. Leaving cancels that job and restores
     * the bars. The callers set mFullScreenState; this method does not.
     */
    private fun changeFullScreenState(isFullScreen: Boolean) {
        if (isFullScreen) {
            checkFullScreenTimeJob = scope.launch {
                watchFullScreenState()
            }
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mBinding.statusBar.visibility = View.GONE
            mBinding.groupTopNav.visibility = View.GONE
            mBinding.ivExitFull.visibility = View.VISIBLE
        } else {
            checkFullScreenTimeJob?.cancel()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mBinding.statusBar.visibility = View.VISIBLE
            mBinding.groupTopNav.visibility = View.VISIBLE
            mBinding.ivExitFull.visibility = View.GONE
        }
    }

    /**
     * Injects the send-photo script and schedules itself again after delayMillis. It stops when
     * changeDivFileContentSuc is set, when recur is false or when the counter is above 5. Started
     * from 1, passes run at counts 1 to 5 and the sixth call stops, giving five injections;
     * started from 0 there are six. The scheduled repeats leave checkDuplicate false, so only
     * outside callers are blocked while a loop runs.
     */
    private fun changeSendPhotoLocation(view: WebView?, url: String, recur: Boolean, delayMillis: Long, checkDuplicate: Boolean = false) {
        if (changeDivFileContentSuc || (!recur) || changeSendPhotoLocationCount > 5) {
            changingSendButtonsLocation = false
            return
        }
        if (changingSendButtonsLocation && checkDuplicate) {
            return
        }
        changingSendButtonsLocation = true
        changeDivFileContentSuc = false
        var divSendPhotoLocationJs: String? = ""
        if (divSendPhotoLocationJs.isNullOrEmpty()) {
            val context: Context = AppWhatsWeb.getInstance()
            var inputStream: InputStream? = null
            try {
                try {
                    inputStream = context.assets.open("div_send_photo_location.js")
                    val buffer = ByteArray(4096)
                    val outputStream = ByteArrayOutputStream()
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                    divSendPhotoLocationJs = String(outputStream.toByteArray(), Charsets.UTF_8)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
            }
        }
        // Posted to the view's thread because this method is also reached from the JavaScript
        // bridge thread, and WebView methods must run on the UI thread.
        mBinding.title.post {
            divSendPhotoLocationJs?.let {
                view?.loadUrl(it)
            }
        }

        mBinding.title.postDelayed({
            changeSendPhotoLocationCount++
            changeSendPhotoLocation(mAgentWeb.webCreator!!.webView, "ddd", recur, delayMillis)
        }, delayMillis)
    }

    /**
     * Flips isLightMode first, because updateCoinBtn, updateIvKeyboard and updateBottomAdViewUI
     * all read it. It then restyles the toolbar, the status bar and the root, and asks the page
     * theme to match the new mode.
     */
    private fun changeThemeMode() {
        isLightMode = !isLightMode
        updateCoinBtn()
        updateIvKeyboard()
        if (isLightMode) {
            Analytics.logEventWithValue("click_dark_mode", "off")
            activity?.let { StatusBarHelper.setLightStatusBar(it) }
            mBinding.viewBgWebToolbar.setBackgroundResource(R.drawable.bg_web_toolbar_light)
            mBinding.root.setBackgroundColor(Color.WHITE)
            mBinding.ivBack.setImageResource(R.drawable.icon_back)
            mBinding.ivRefresh.setImageResource(R.drawable.icon_refresh)
            mBinding.ivDownload.setImageResource(R.drawable.icon_download)
            mBinding.ivMore.setImageResource(R.drawable.icon_more_v)
            changeAgentWebThemeStyle(false)
        } else {
            Analytics.logEventWithValue("click_dark_mode", "on")
            activity?.let { StatusBarHelper.setDarkStatusBar(it) }
            mBinding.viewBgWebToolbar.setBackgroundResource(R.drawable.bg_web_toolbar_dark)
            mBinding.root.setBackgroundColor(Color.BLACK)
            mBinding.ivBack.setImageResource(R.drawable.icon_back_dark)
            mBinding.ivRefresh.setImageResource(R.drawable.icon_refresh_dark)
            mBinding.ivDownload.setImageResource(R.drawable.icon_download_dark)
            mBinding.ivMore.setImageResource(R.drawable.icon_more_v_dark)
            changeAgentWebThemeStyle(true)
        }
        updateBottomAdViewUI()
    }

    /**
     * Called from the JavaScript bridge thread as well as from logout, so the coin button update
     * is sent to the UI thread.
     */
    private fun changeTopBtnShow() {
        activity?.runOnUiThread { updateCoinBtn() }
    }

    /**
     * Runs only on the exact login page URL, and only until checkLoginState reports. The script is
     * read from assets once, cached in the view model's checkLoginStateJs, and loaded into the
     * page after every matching page finish.
     */
    private fun changeViewport(view: WebView?, url: String?) {
        if (url == URL_LOGIN_PAGE && !hasChangedViewport) {
            val viewModel = mViewModel
            var checkLoginStateJs = viewModel.checkLoginStateJs
            if (checkLoginStateJs.isNullOrEmpty()) {
                val context: Context = AppWhatsWeb.getInstance()
                var inputStream: InputStream? = null
                try {
                    try {
                        inputStream = context.assets.open("check_login_state.js")
                        val buffer = ByteArray(4096)
                        val outputStream = ByteArrayOutputStream()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                        }
                        checkLoginStateJs = String(outputStream.toByteArray(), Charsets.UTF_8)
                    } catch (e: IOException) {
                        throw IllegalStateException(e)
                    }
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }
            viewModel.checkLoginStateJs = checkLoginStateJs
            if (checkLoginStateJs != null) {
                view?.loadUrl(checkLoginStateJs)
            }
        }
    }

    /**
     * Bridge callback from the page. It ends the QR-check loop by setting mRetryTime to -1, marks
     * the login, saves it through loginSuc and looks for the avatar 5 s later. After 500 ms the
     * main process gets a message with code 3 and the process index. The login is then recorded a
     * second time: by checkLoginStateUpdate on the IO dispatcher in the main process, or elsewhere
     * by a code 8 message carrying the user info.
     */
    @JavascriptInterface
    fun checkLoginState(html: String?) { // 记录登陆状态
        hasChangedViewport = true
        mRetryTime = -1
        mLoginSuc = true
        mQrCodeShown = false
        loginSuc()
        Analytics.logEvent("success_login")

        mBinding.root.postDelayed(
                {
                    if (mainProcessMessenger != null) {
                        val message = Message()
                        message.what = 3
                        val bundle = Bundle()
                        putProcessFromName(bundle)
                        message.data = bundle
                        try {
                            mainProcessMessenger!!.send(message)
                        } catch (e1: RemoteException) {
                            e1.printStackTrace()
                        }
                    }
                }, 500L)
        detectAvatar()
        userInfo?.hasLoggedIn = true
        if (AppWhatsWeb.getInstance().isMainProcess()) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    checkLoginStateUpdate()
                }
            }
        } else if (mainProcessMessenger != null) {
            val message = Message()
            message.what = 8
            val bundle = Bundle()
            bundle.putBoolean("login", true)
            bundle.putParcelable("USERINFO", userInfo)
            message.data = bundle
            try {
                mainProcessMessenger!!.send(message)
            } catch (e1: RemoteException) {
                e1.printStackTrace()
            }
        }
    }

    private fun checkPageState(isStatusPageVisible: Boolean) {
        updateFloatingButtonStates(isStatusPageVisible)
    }

    /**
     * Adds the account index of the current process under "process". Process names ending in
     * :account1 to :account9 give 1 to 9, so :account3 gives 3; any other process name adds
     * nothing.
     */
    private fun putProcessFromName(bundle: Bundle) {
        val name = AppWhatsWeb.getInstance().currentProcessName
        for (i in 1..9) {
            if (name == "com.dordabex.whatsapp.dualspace.whatscan:account$i") {
                bundle.putInt("process", i)
                break
            }
        }
    }

    /**
     * Runs at most mRetryTime passes, one every 500 ms, and the count drops by one per pass. It
     * stops as soon as mHasHided is set or the count reaches 0, and checkLoginState ends it by
     * setting -1. The wait between passes runs on scope, and each pass runs back on the main
     * thread.
     */
    fun checkQrCodeFromWebView() {
        if (mHasHided || mRetryTime <= 0) {
            return
        }
        // Each pass runs the page check; a QR code page sets mHasHided through QrCodeJsCallback.
        checkQrCodeFromWebViewJs()
        scope.launch {
            delay(500L)
            withContext(Dispatchers.Main) {
                mRetryTime--
                checkQrCodeFromWebView()
            }
        }
    }


    /**
     * Installs a MutationObserver on the page's app element after each page finish. For every
     * child-list change it reports the class of the first added node to observerNodeAdded and the
     * class of the first removed node to observerNodeRemoved. Later nodes in the same mutation are
     * not reported.
     */
    private fun checkStatusElements() {
        val webView = mAgentWeb.webCreator?.webView ?: return
        webView.loadUrl(
                "javascript:(\n" +
                        "            function findVideoId(dom) {\n" +
                        "                var x = document.getElementById(\"app\");                    \n" +
                        "                var divWeb = x.querySelector('div._1ADa8 _3Nsgw app-wrapper-web font-fix os-win');\n" +
                        "                    const config = { attributes: true, childList: true, characterData: true, subtree: true, attributeFilter: ['class'] };\n" +
                        "                    const callback = function(mutationsList, observer) {\n" +
                        "                        for(let mutation of mutationsList) {\n" +
                        "                            if (mutation.type === 'childList') {\n" +
                        "                                if (mutation.addedNodes.length > 0) {\n" +
                        "                                    parser.observerNodeAdded(mutation.addedNodes[0].className);\n" +
                        "                                }\n" +
                        "                                if (mutation.removedNodes.length > 0 ) {\n" +
                        "                                    parser.observerNodeRemoved(mutation.removedNodes[0].className);\n" +
                        "                                }   \n" +
                        "                            }\n" +
                        "                        }\n" +
                        "                    };\n" +
                        "                    const observer = new MutationObserver(callback);\n" +
                        "                    observer.observe(x, config);\n" +
                        "            }\n" +
                        ")()")
    }

    /**
     * A height of 0 or less scrolls the outer scroll view to the top, and a positive height
     * scrolls it to the bottom. After login, scrolling is locked again once the scroll has run.
     */
    fun dealWebFocus(height: Int) {
        val rootView = mBinding.root
        if (height <= 0) {
            mBinding.scrollView.post {
                mBinding.scrollView.fullScroll(View.FOCUS_UP)
                if (isLoginSuc()) {
                    mBinding.scrollView.scrollable = false
                }
            }
        } else {
            mBinding.scrollView.post {
                mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                mBinding.scrollView.post {
                    if (isLoginSuc()) {
                        mBinding.scrollView.scrollable = false
                    }
                }
            }
        }
    }

    /**
     * Only the audio and camera codes deny the stored page request; any other code leaves it
     * pending.
     */
    @RequiresApi(21)
    private fun denyWebPermission(requestCode: Int) {
        if (requestCode == CODE_REQUEST_PERMISSION_AUDIO ||
                requestCode == CODE_REQUEST_PERMISSION_CAMERA) {
            mWebViewPermissionRequest?.deny()
        }
    }

    /**
     * Does nothing without user info. After 5 s it looks up the header image by fixed page class
     * names and reports its src to detectAvatar(url). If those elements are missing, the script
     * ends without calling back.
     */
    private fun detectAvatar() {
        if (userInfo == null) {
            return
        }
        mBinding.title.postDelayed({
            mAgentWeb.jsAccessEntrace?.callJs("javascript:(\n" +
                    "    function() {\n" +
                    "        var header = document.getElementsByClassName('g0rxnol2 ercejckq cm280p3y p357zi0d gndfcl4n kcgo1i74 ln8gz9je e8h85j61 emrlamx0 aiput80m lyvj5e2u l9g3jx6n f6ipylw5');\n" +
                    "        if (header != null && header.length > 0) {\n" +
                    "            var img = header[0].getElementsByClassName('g0rxnol2 f804f6gw ln8gz9je ppled2lx gfz4du6o r7fjleex g9p5wyxn i0tg5vk9 aoogvgrq o2zu3hjb jpthtbts lyqpd7li bs7a17vp csshhazd _11JPr');\n" +
                    "            if (img != null) {\n" +
                    "                var url = img[0].getAttribute(\"src\");\n" +
                    "                parser.detectAvatar(url);\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    ")()") {
                getTAG()
            }
        }, 5000L)
    }

    /**
     * Last step of the download path. A blank name posts progress 32, which the observer in
     * initView shows as a request for a file name. Otherwise the original suffix is added when
     * missing, so "holiday" with "clip.mp4" becomes "holiday.mp4". The name is then stored on sd
     * and DownloadFileJob runs on the view model scope. Renames are logged only outside categories
     * 8 and 16, the values that findStatusImgSrc and findStatusVideoSrc set.
     */
    internal fun downloadBlobFile(name: String, sd: DownloadBean, dialog: Dialog?) {
        var fileName = name
        if (fileName.isBlank()) {
            mViewModel.progress.postValue(32)
            return
        }
        // The suffix is the text from the last dot on, empty without a dot. For example, "clip.mp4"
        // gives "clip" and ".mp4", and "a.b.mp4" gives "a.b" and ".mp4".
        val serverName = sd.originFileName.substringBeforeLast(".")
        val suffix = sd.originFileName.removePrefix(serverName)

        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(suffix)) {
            fileName += suffix
        }
        sd.fileName = fileName
        if (sd.category != 8 && sd.category != 16 && fileName != sd.originFileName) {
            Analytics.logEventWithValue("click_download", "rename")
        }
        val viewModel = mViewModel
        viewModel.viewModelScope.launch(Dispatchers.Main, block = DownloadFileJob(sd, viewModel))
    }

    /**
     * Scans the page for status items. For each item it reports the src of the first image to
     * findStatusImgSrc and the src of the first video to findStatusVideoSrc, and each of those
     * starts its own download.
     */
    private fun downloadStatus() {
        Analytics.logEvent("download_status")
        mAgentWeb.webCreator.webView.loadUrl(
                "javascript:(\n" +
                        "    function() {\n" +
                        "        var elements = document.getElementsByClassName('_2pktu');\n" +
                        "        if (elements.length > 0) {\n" +
                        "            for (var i=0; i<elements.length; i++) {\n" +
                        "                var e = elements[i];\n" +
                        "                var childrenImg = e.getElementsByTagName(\"img\");\n" +
                        "                if (childrenImg.length > 0) {\n" +
                        "                    parser.findStatusImgSrc(childrenImg[0].getAttribute(\"src\"));\n" +
                        "                }\n" +
                        "                var childrenVideo = e.getElementsByTagName(\"video\");\n" +
                        "                if (childrenVideo.length > 0) {\n" +
                        "                    parser.findStatusVideoSrc(childrenVideo[0].getAttribute(\"src\"));\n" +
                        "                }\n" +
                        "            }\n" +
                        "        }\n" +
                        "    }\n" +
                        ")()"
        )
    }

    /**
     * Bridge callback. 900 ms later both script loops stop on their next pass, and the send-photo
     * counter returns to 1.
     */
    @JavascriptInterface
    fun foundElements(str: String?) {
        mBinding.title.postDelayed({
            changeDivFileContentSuc = true
            changeSendPhotoLocationCount = 1
        }, 900L)
    }

    /**
     * Status downloads skip the rename dialog. With storage access, the media observer starts if
     * it is enabled and not running, and the file downloads under its current name. Without
     * access, the permission request runs on the main thread and StoragePermissionHandler receives
     * sd.
     */
    private fun foundStatus(sd: DownloadBean) {
        if (StorageAccess.hasStoragePermission()) {
            if (StorageAccess.isMediaObserverEnabled() && AppRuntime.mediaObserver == null) {
                GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null))
            }
            downloadBlobFile(sd.fileName, sd, null)
            return
        }
        scope.launch(Dispatchers.Main) {
            startRxPerRequest(StoragePermissionHandler(this@WhatsWebFragment, sd))
        }
    }

    /**
     * Builds AgentWeb inside ffAgentWeb with this fragment's clients, strict security checks and a
     * prompt before another app opens a link. Without an activity nothing is built, and mAgentWeb
     * stays uninitialized for the rest of initView.
     */
    private fun initAgentWeb() {
        val currentActivity = activity
        if (currentActivity != null) {
            mAgentWeb = AgentWeb.with(currentActivity)
                    .setAgentWebParent(mBinding.ffAgentWeb, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .get()

            val settings = mAgentWeb.agentWebSettings.webSettings
            settings.userAgentString = WEB_USER_AGENT
            // Cached resources are used even when expired; the network is used only when nothing
            // is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.mediaPlaybackRequiresUserGesture = false //播放媒体文件时是否需要用户手势
            // Every @JavascriptInterface method in this fragment is reached through this name, as
            // the parser calls in the injected scripts show.
            mAgentWeb.jsInterfaceHolder?.addJavaObject("parser", this)
            startLoadTimeMs = System.currentTimeMillis()
            mAgentWeb.urlLoader?.loadUrl(correctDordaBexUrl)
        }

    }

    /**
     * Wires the toolbar, the keyboard switch, the more menu and the full-screen exit button. The
     * download listener is attached last, when mAgentWeb already exists.
     */
    private fun initListener() {
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.btnCoin.setOnClickListener {
            Analytics.logEventWithValue("coins_reward_show", "click_coins")
            activity?.let { showCoinAdDialog(it) }
        }
        mBinding.ivRefresh.setOnClickListener {
            Analytics.logEvent("click_refresh")
            refresh()
        }
        mBinding.ivKeyboard.setOnClickListener {
            // Disabling shows a cover that catches taps, takes focus away from the WebView and
            // hides the keyboard again after 200 ms. Enabling removes the cover and lets the
            // WebView take focus.
            currentCanShowKeyboard = !currentCanShowKeyboard
            updateIvKeyboard()
            if (currentCanShowKeyboard) {
                mBinding.editText.clearFocus()
                toggleKeyboardStatus(true)
                mBinding.editText.clearFocus()
                Analytics.logEventWithValue("click_keyboard", "off")
                mBinding.viewKeyboardCovert.visibility = View.GONE
            } else {
                mBinding.viewKeyboardCovert.visibility = View.VISIBLE
                AppUtils.hideKeyboard(requireActivity())
                mBinding.editText.clearFocus()
                toggleKeyboardStatus(false)
                AppUtils.hideKeyboard(requireActivity())
                mBinding.editText.isFocusable = true
                mBinding.editText.requestFocus()
                mBinding.editText.postDelayed({
                    AppUtils.hideKeyboard(requireActivity())
                    mBinding.editText.clearFocus()
                }, 200L)
                Analytics.logEventWithValue("click_keyboard", "on")
                val string = resources.getString(R.string.keyboard_is_disabled)
                MainScope().launch(block = MessageTask(string, 0, null))
            }
        }
        mBinding.viewKeyboardCovert.setOnClickListener {
            val string = resources.getString(R.string.please_enable_keyboard)
            MainScope().launch(block = MessageTask(string, 0, null))
        }
        mBinding.ivDownload.setOnClickListener {
            // Only a host activity that implements PageSelectListener switches pages; any other
            // host ignores the tap.
            if (activity != null && activity is PageSelectListener) {
                (activity as PageSelectListener).selectPage(0)
            }
        }
        mBinding.ivMore.setOnClickListener {
            // The popup is built again on every tap, with each icon matching the current theme.
            val popView = layoutInflater.inflate(R.layout.pop_whats_web_more, null, false)
            val popup = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            if (isLightMode) {
                popView.findViewById<ImageView>(R.id.iv_arrow_top)!!.setImageResource(R.drawable.icon_arrow_top_light)
                popView.findViewById<LinearLayout>(R.id.ll_layout)!!.setBackgroundResource(R.drawable.bg_pop_light)
            } else {
                popView.findViewById<ImageView>(R.id.iv_arrow_top)!!.setImageResource(R.drawable.icon_arrow_top_drak)
                popView.findViewById<LinearLayout>(R.id.ll_layout)!!.setBackgroundResource(R.drawable.bg_pop_dark)
            }

            val ivHelp = popView.findViewById<ImageView>(R.id.iv_help)!!
            ivHelp.setImageResource(if (isLightMode) R.drawable.icon_help_light else R.drawable.icon_help_dark)
            ivHelp.setOnClickListener {
                popup.dismiss()
                Analytics.logEvent("click_htu")
                activity?.let {
                    it.startActivity(Intent(it, UseGuideActivity::class.java))
                }
            }

            val ivFull = popView.findViewById<ImageView>(R.id.iv_full)!!
            ivFull.setImageResource(if (isLightMode) R.drawable.icon_enter_full else R.drawable.icon_enter_full_dark)
            ivFull.setOnClickListener {
                Analytics.logEventWithValue("click_full_screen", "on")
                mFullScreenState = true
                changeFullScreenState(true)
                popup.dismiss()
            }

            val ivDark = popView.findViewById<ImageView>(R.id.iv_dark)!!
            ivDark.setImageResource(if (isLightMode) R.drawable.icon_dark else R.drawable.icon_light)
            ivDark.setOnClickListener {
                changeThemeMode()
                popup.dismiss()
            }

            val ivRotate = popView.findViewById<ImageView>(R.id.iv_rotate)!!
            ivRotate.setImageResource(if (isLightMode) R.drawable.icon_rotate else R.drawable.icon_rotate_dark)
            ivRotate.setOnClickListener {
                rotateScreen()
                popup.dismiss()
            }

            val ivExit = popView.findViewById<ImageView>(R.id.iv_exit)!!
            ivExit.setImageResource(if (isLightMode) R.drawable.icon_exit else R.drawable.icon_exit_dark)
            ivExit.setOnClickListener {
                // Logging out is offered only after login.
                if (!isLoginSuc()) {
                    return@setOnClickListener
                }
                val currentActivity = activity
                if (currentActivity != null) {
                    val isLightMode = isLightMode
                    // The dialog's allow listener calls logout through this listener.
                    val listener = View.OnClickListener {
                        logout()
                    }
                    Analytics.logEventWithValue("log_out", "show")
                    val root = View.inflate(currentActivity, R.layout.dialog_logout_confirm, null)
                    val dialog = CenterDialog(currentActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root, R.style.Theme_AudioDialog, Gravity.CENTER)
                    if (!isLightMode) {
                        dialog.findViewById<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.bg_black_10dp)
                        dialog.findViewById<TextView>(R.id.message).setTextColor(Color.parseColor("#FFE0E0E0"))
                        dialog.findViewById<TextView>(R.id.sub_message).setTextColor(Color.parseColor("#CCE0E0E0"))
                        dialog.findViewById<TextView>(R.id.logout).setTextColor(Color.parseColor("#FF1DD09C"))
                        dialog.findViewById<TextView>(R.id.cancel).setTextColor(Color.parseColor("#B3E0E0E0"))
                    }
                    dialog.findViewById<TextView>(R.id.cancel).setOnClickListener(DialogCancelListener(dialog))
                    dialog.findViewById<TextView>(R.id.logout).setOnClickListener(DialogAllowListener(dialog, listener))
                    dialog.show()
                }
                popup.dismiss()
            }
            PopupHelper.showPopup(mBinding.ivMore, popView, popup)
        }
        mBinding.ivExitFull.setOnClickListener {
            //全屏界面点击退出全屏
            Analytics.logEventWithValue("click_full_screen", "off")
            mFullScreenState = false
            changeFullScreenState(false)
        }

        mBinding.ivStatusDownload.setOnClickListener {
            downloadStatus()
        }
        addDownloadListenerInAgentWeb()
    }

    /**
     * The progress observer below turns codes 1, 2, 4 and 32 into messages; any other code shows
     * nothing.
     */
    override fun initView() {
        bindServiceInvoked()
        if (!AppWhatsWeb.getInstance().isMainProcess()) {
            isMultiAccount = true
        }
        // For example, the language "en" gives WHATS_APP_WEB_URL followed by "en".
        correctDordaBexUrl = WHATS_APP_WEB_URL + resources.configuration.locale.language
        initAgentWeb()

        mDownloader = BlobDownloader(mAgentWeb)
        val viewModel = mViewModel
        viewModel.downloader = mDownloader

        activity?.let {
            viewModel.progress.observe(it) { integer ->
                when (integer) {
                    1 -> {
                        val string = resources.getString(R.string.successfully_downloaded)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    }
                    2 -> {
                        val string = resources.getString(R.string.download_failed_please_retry)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    }
                    4 -> {
                        val string = resources.getString(R.string.already_downloaded)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    }
                    32 -> {
                        val string = resources.getString(R.string.please_input_file_name)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    }
                }
            }
        }

        // Only after some earlier login, the entry dialog appears when a stored counter, starting
        // at 1 and raised on each visit, reads 1, 4 or 8. For example, a counter of 3 shows
        // nothing and stores 4, so the next visit shows the dialog.
        activity?.let {
            if (AppUtils.getBoolean(it, "sp_login_success", false)) {
                val countNum = AppUtils.getInt(it, "sp_enter_web_page_count", 1)
                if (countNum == 1 || countNum == 4 || countNum == 8) {
                    EnterPageDialog(it).show()
                }
                val editor = AppUtils.getEditor(it)
                editor.putInt("sp_enter_web_page_count", countNum + 1)
                editor.commit()
            }
        }


        initListener()
        updateCoinBtn()

        // Account processes hide the coin button and show the user's name as the title.
        if (!AppWhatsWeb.getInstance().isMainProcess() && isBindingInitialed() && isAdded && activity != null) {
            mBinding.btnCoin.visibility = View.GONE
            mBinding.title.text = userInfo!!.name
        }

        // Sends code 1 with the process index 500 ms after setup. If the service has not connected
        // by then, nothing is sent.
        mBinding.root.postDelayed({
            if (mainProcessMessenger != null) {
                val message = Message()
                message.what = 1
                val bundle = Bundle()
                putProcessFromName(bundle)
                message.data = bundle
                try {
                    mainProcessMessenger!!.send(message)
                } catch (e1: RemoteException) {
                    e1.printStackTrace()
                }

            }
        }, 500L)
        mBinding.scrollView.scrollable = false
    }

    fun isLoginSuc(): Boolean {
        return mLoginSuc
    }

    /**
     * Records a login. The main process saves it with saveLoginState on the IO dispatcher, and an
     * account process sends code 8 with the user info instead. The very first login also stores
     * the current time under last_update_time. Then the coins are refreshed and the hourly check
     * starts at once.
     */
    private fun loginSuc() {
        if (AppWhatsWeb.getInstance().isMainProcess()) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    saveLoginState(this@WhatsWebFragment)
                }
            }
        } else if (mainProcessMessenger != null) {
            val message = Message()
            message.what = 8
            val bundle = Bundle()
            bundle.putBoolean("login", true)
            bundle.putParcelable("USERINFO", userInfo)
            message.data = bundle
            try {
                mainProcessMessenger!!.send(message)
            } catch (e1: RemoteException) {
                e1.printStackTrace()
            }
        }
        activity?.let { AppUtils.putBoolean(it, "sp_login_success", true) }
        val currentActivity = activity
        if (currentActivity != null && AppUtils.getBoolean(currentActivity, "first_login_web_page", true)) {
            AppUtils.putBoolean(currentActivity, "first_login_web_page", false)
            val app = AppWhatsWeb.getInstance()
            val currentTimeMillis = System.currentTimeMillis()
            val editor = AppUtils.getEditor(app)
            editor.putLong("last_update_time", currentTimeMillis)
            editor.commit()
        }
        changeTopBtnShow()
        AccountChecker.updateCoins()
        // Each login replaces the previous check, so checks don't pile up; onDestroy cancels it.
        mCheckTimer?.cancel()
        mCheckTimer = Timer()
        // Runs on the Timer's thread, first after 0 ms and then every 3 600 000 ms, which is one
        // hour. When the coins fall to 0 or below, the dialog opens once on the main thread
        // through lifecycleScope. coinIsZero is cleared when the coins rise above 0 again, so the
        // next drop opens the dialog again.
        mCheckTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                AccountChecker.updateCoins()
                if (AccountChecker.coins <= 0) {
                    if (!coinIsZero) {
                        coinIsZero = true
                        Analytics.logEventWithValue("coins_reward_show", "auto")
                        val timerActivity = activity
                        if (timerActivity != null) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showCoinAdFromRun(this@WhatsWebFragment, timerActivity)
                            }
                        }
                    }
                } else {
                    coinIsZero = false
                }
            }
        }, 0L, 3600000L)
    }

    /**
     * Clears the WebView cache and all web storage and loads the localized start URL again. It
     * resets the login, QR-check and viewport flags, so the QR check and the login script run as
     * they do on a first load.
     */
    fun logout() {
        mAgentWeb.clearWebCache()
        WebStorage.getInstance().deleteAllData()
        correctDordaBexUrl = WHATS_APP_WEB_URL + resources.configuration.locale.language
        startLoadTimeMs = System.currentTimeMillis()
        mAgentWeb.urlLoader?.loadUrl(correctDordaBexUrl)

        mLoginSuc = false
        mStartHideJsCode = false
        changeTopBtnShow()
        mHasHided = false
        mRetryTime = HIDE_ELEMENTS_TRY_COUNT
        hasChangedViewport = false
        activity?.let {
            val editor = AppUtils.getEditor(it)
            editor.putBoolean("sp_login_success", false)
            editor.commit()
        }
    }

    /**
     * Bridge callback from the mutation observer. The first class name starts the send-photo loop
     * again with 1000 ms steps, unless a loop is already running. The second class name marks the
     * status view as open, and statusShowing keeps repeated reports from being logged twice.
     */
    @JavascriptInterface
    fun observerNodeAdded(className: String) {
        if (className == "_2uGbr") {
            changeDivFileContentSuc = false
            changeSendPhotoLocation(mAgentWeb.webCreator!!.webView, "eee", true, 1000L, true)
        }
        if (className == "lhggkp7q qq0sjtgm ln8gz9je") {
            if (statusShowing) {
                return
            }
            Analytics.logEvent("show_status")
            statusShowing = true
            checkPageState(true)
        }
    }

    /**
     * Either class name marks the status view as closed, once per opening, which hides the status
     * download button.
     */
    @JavascriptInterface
    fun observerNodeRemoved(className: String) {
        if (className == "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0" ||
                className == "_1Fm4m app-wrapper-web font-fix os-mac") {
            if (!statusShowing) {
                return
            }
            statusShowing = false
            checkPageState(false)
        }
    }

    /**
     * MainActivity handles back itself. In any of the nine account activities, the fragment closes
     * its host and returns the user info as the result; other hosts ignore back.
     */
    fun onBackPressed() {
        val className = requireActivity().componentName.className
        className.contains("User")
        if (isAdded && activity != null) {
            val currentActivity = activity
            if (currentActivity is MainActivity) {
                currentActivity.onBackPressed()
            } else if (currentActivity is UserActivity1 ||
                    currentActivity is UserActivity2 ||
                    currentActivity is UserActivity3 ||
                    currentActivity is UserActivity4 ||
                    currentActivity is UserActivity5 ||
                    currentActivity is UserActivity6 ||
                    currentActivity is UserActivity7 ||
                    currentActivity is UserActivity8 ||
                    currentActivity is UserActivity9) {
                finishActivity()
            }
        }
    }

    /**
     * Returns userInfo under USERINFO with RESULT_OK, then closes the host.
     */
    fun finishActivity() {
        val currentActivity = activity
        if (currentActivity != null) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("USERINFO", userInfo)
            intent.putExtras(bundle)
            currentActivity.setResult(Activity.RESULT_OK, intent)
            currentActivity.finish()
        }
    }

    /**
     * Turns a chooser result into uris. A data string gives one uri; otherwise every clip item is
     * taken in order. No intent, no items or an exception while copying all give null.
     */
    private fun processData(data: Intent?): Array<Uri>? {
        var result: Array<Uri>? = null
        if (data == null) {
            return null
        }
        val dataString = data.dataString
        if (!TextUtils.isEmpty(dataString)) {
            return arrayOf(Uri.parse(dataString))
        }
        val clipData = data.clipData
        if (clipData != null && clipData.itemCount > 0) {
            try {
                // Placeholders, each one overwritten by the loop below.
                val uris = Array(clipData.itemCount) { Uri.parse("") }
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    uris[i] = uri
                }
                result = uris
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Asks the page for the blob's response headers. The URL is escaped for a single-quoted
     * JavaScript string, backslashes first so that the quote escapes are not doubled; a'b becomes
     * a\'b. At readyState 2, when the headers have arrived, the script passes Content-Type and
     * Content-Disposition to processHeader.
     */
    private fun processHeaderBeforeDownload() {
        val safeUrl = mUrl.replace("\\", "\\\\").replace("'", "\\'")
        val callJs = "javascript:" + ("  var request = new XMLHttpRequest();" +
                        "        request.open('GET', '" + safeUrl + "', true);" +
                        "        request.onreadystatechange = function () {" +
                        "            if(request.readyState == 2) {" +
                        "                var contentType = request.getResponseHeader('Content-Type');" +
                        "                var contentDisposition = request.getResponseHeader('Content-Disposition');" +
                        "                parser.processHeader(contentType, contentDisposition);" +
                        "                return contentType;" +
                        "            }" +
                        "        };" +
                        "        request.send();")
        mAgentWeb.jsAccessEntrace?.callJs(callJs) {
            getTAG()
        }
    }


    @JavascriptInterface
    fun processHeader(contentType: String?, contentDisposition: String?) {
        // The name comes from mUrl and the headers; guessFileName falls back on the URL when no
        // Content-Disposition arrived, and a missing content type becomes an empty MIME type.
        val guessName = URLUtil.guessFileName(mUrl, contentDisposition, contentType)
        // Called on the bridge thread; the interstitial and the rename dialog need the main thread.
        mBinding.title.post { startDownloaded(DownloadBean(mUrl, contentType ?: "", guessName, "", false)) }
    }

    @JavascriptInterface
    fun qrCodeShowed() {
        // Whole seconds since the load started, minus one, rounded up to the next multiple of ten.
        // For example, 5 200 ms gives load 4 and group 10, logged as "10". 15 500 ms gives load 14
        // and group 20, logged as "20".
        val load = (System.currentTimeMillis() - startLoadTimeMs) / 1000 - 1
        val group = (load / 10 + 1) * 10
        // Groups 10 and 20 are logged by value, and anything later is logged as "...". If the QR
        // code appears within 1 s, load is -1, integer division gives 0 and the group is 10.
        if (group <= 10) {
            Analytics.logEventWithValue("show_code", "10")
        } else if (group <= 20) {
            Analytics.logEventWithValue("show_code", "20")
        } else {
            Analytics.logEventWithValue("show_code", "...")
        }
        Analytics.logEvent("success_code")
        mQrCodeShown = true
        // After 500 ms the main process gets code 2 with the process index.
        mBinding.root.postDelayed({
            if (mainProcessMessenger != null) {
                val message = Message()
                message.what = 2
                val bundle = Bundle()
                putProcessFromName(bundle)
                message.data = bundle
                try {
                    mainProcessMessenger!!.send(message)
                } catch (e1: RemoteException) {
                    e1.printStackTrace()
                }

            }
        }, 500L)
    }


    /**
     * With storage access the rename dialog opens at once; without it, the permission request runs
     * first.
     */
    private fun realStartDownload(sd: DownloadBean) {
        if (StorageAccess.hasStoragePermission()) {
            showFileRenameDialog(sd)
            return
        }
        scope.launch(Dispatchers.Main) {
            // On denial the handler parks sd in needDownloadBean; onStart picks it up when the user
            // comes back from granting storage access elsewhere.
            startRxPerRequest(StoragePermissionHandler(this@WhatsWebFragment, sd))
        }
    }

    private fun receiveDoc(data: Intent?) {
        aboveLollipopCheckFilesAndCallback(processData(data), false)
    }

    /**
     * Restarts the QR check for the coming load, then reloads.
     */
    fun refresh() {
        mStartHideJsCode = false
        mRetryTime = HIDE_ELEMENTS_TRY_COUNT
        refreshInternal()
    }

    /**
     * After a load error the page reloads in place. Otherwise the login page, the plain www page
     * and an empty URL are all swapped for the localized start URL, and any other URL is loaded
     * again as it is. Only this second path resets startLoadTimeMs.
     */
    private fun refreshInternal() {
        if (loadFailed) {
            try {
                // 通过反射把登录页加入 AgentWeb 等待加载完成的集合，再重新加载
                val delegateField = WebViewClientDelegate::class.java.getDeclaredField("mDelegate")
                delegateField.isAccessible = true
                val delegate = delegateField.get(mWebViewClient)
                val waitingFinishField = DefaultWebClient::class.java.getDeclaredField("mWaittingFinishSet")
                waitingFinishField.isAccessible = true
                val waitingFinishSet = waitingFinishField.get(delegate)
                if (waitingFinishSet is MutableSet<*>) {
                    if (!waitingFinishSet.contains(URL_LOGIN_PAGE)) {
                        @Suppress("UNCHECKED_CAST")
                        (waitingFinishSet as MutableSet<String>).add(URL_LOGIN_PAGE)
                    }
                }
                mAgentWeb.urlLoader?.reload()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            correctDordaBexUrl = WHATS_APP_WEB_URL + resources.configuration.locale.language
            startLoadTimeMs = System.currentTimeMillis()

            var url = mAgentWeb.webCreator.webView.url
            if (url == null) {
                url = ""
            }
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.equals(mAgentWeb.webCreator.webView.url, URL_LOGIN_PAGE)) {
                    url = correctDordaBexUrl
                } else if (TextUtils.equals(mAgentWeb.webCreator.webView.url, "https://www.whatsapp.com/")) {
                    url = correctDordaBexUrl
                }
            } else {
                url = correctDordaBexUrl
            }
            mAgentWeb.webCreator.webView.loadUrl(url)
        }
    }


    /**
     * Toggles between landscape and portrait, based on the requested orientation. Entering
     * landscape starts rotateScreenLoop on scope and keeps its job; leaving landscape cancels that
     * job.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    internal fun rotateScreen() {
        val currentActivity = activity ?: return
        var orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (currentActivity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //清除强制性横向平屏，返回手机端所见范围。
            mRotateScreenState = false
            checkKeepHorizontalTimeJob?.cancel()
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            mRotateScreenState = true
            checkKeepHorizontalTimeJob = scope.launch {
                rotateScreenLoop(this)
            }
            Analytics.logEvent("click_horizontal")
        }
        currentActivity.requestedOrientation = orientation
    }

    /**
     * Bridge callback with the header image's src, which is stored on userInfo whenever it is not
     * null. Saving and syncing are skipped when it equals the avatar URL of the last save task.
     * Otherwise the avatar is queued for download on the UI thread and the change is recorded:
     * with detectAvatarUpdate in the main process, or elsewhere as code 8 with the avatar and the
     * user info.
     */
    @JavascriptInterface
    fun detectAvatar(url: String?) {
        if (url != null) {
            userInfo?.avatarPath = url
        }
        val hasSavedUrl = saveUserInfoTask != null && !saveUserInfoTask!!.avatarUrl.isNullOrEmpty()
        if (!(hasSavedUrl && url == saveUserInfoTask?.avatarUrl)) {
            if (url != null) {
                mBinding.title.post {
                    saveAvatar(url)
                }
            }
            if (AppWhatsWeb.getInstance().isMainProcess()) {
                GlobalScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        detectAvatarUpdate()
                    }
                }
            } else {
                if (mainProcessMessenger != null) {
                    val message = Message()
                    message.what = 8
                    val bundle = Bundle()
                    bundle.putString("avatar", url)
                    bundle.putParcelable("USERINFO", userInfo)
                    message.data = bundle
                    try {
                        mainProcessMessenger!!.send(message)
                    } catch (e1: RemoteException) {
                        e1.printStackTrace()
                    }

                }
            }
        } else {
            getTAG()
        }
    }


    /**
     * Reads only the first result. An empty result, which Android returns when the request is
     * interrupted, counts as denied.
     */
    private fun permissionRequestResultHandle(permissions: Array<String>, grantResults: IntArray, requestCode: Int) {
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionRequestResultHandle(requestCode, true)
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])
                permissionRequestResultHandle(requestCode, false)
            }
        } else {
            permissionRequestResultHandle(requestCode, false)
        }
    }

    /**
     * The first audio or camera grant stores its time once per instance, then every resource of
     * the stored page request is granted. A storage grant ends here without touching that request,
     * and a denial goes to denyWebPermission.
     */
    fun permissionRequestResultHandle(requestCode: Int, isGranted: Boolean) {
        if (isGranted) {
            if (requestCode == CODE_REQUEST_PERMISSION_AUDIO) {
                if (mFirstHadAudioPermissionTime == DEFAULT_HAD_PERMISSION_TIME) {
                    mFirstHadAudioPermissionTime = System.currentTimeMillis()
                    val editor = AppUtils.getEditor(AppWhatsWeb.getInstance())
                    editor.putLong(HAD_AUDIO_PERMISSION_TIME, mFirstHadAudioPermissionTime)
                    editor.commit()
                }
            } else if (requestCode == CODE_REQUEST_PERMISSION_CAMERA) {
                if (mFirstHadVideoPermissionTime == DEFAULT_HAD_PERMISSION_TIME) {
                    mFirstHadVideoPermissionTime = System.currentTimeMillis()
                    val editor = AppUtils.getEditor(AppWhatsWeb.getInstance())
                    editor.putLong(HAD_VIDEO_PERMISSION_TIME, mFirstHadVideoPermissionTime)
                    editor.commit()
                }
            } else if (requestCode == CODE_REQUEST_PERMISSION_STORAGE) {
                return
            }
            mWebViewPermissionRequest?.let { it.grant(it.resources) }
        } else {
            denyWebPermission(requestCode)
        }
    }

    /**
     * Opens the URL in another app. If no app can handle it, the exception is printed and nothing
     * opens.
     */
    private fun proceedUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Downloads the avatar for the current user. The task object is reused between calls and holds
     * the user info. The file name is the user's key plus .jpg, and the download is queued with a
     * DownloadCallback that receives the task.
     */
    private fun saveAvatar(url: String) {
        if (saveUserInfoTask == null) {
            saveUserInfoTask = SaveUserInfoTask()
        }
        saveUserInfoTask!!.userInfo = userInfo
        val task = saveUserInfoTask!!
        if (task.userInfo != null) {
            if (task.okDownloadContext() == null) {
                // Used only when the download context is missing (no OkDownloadProvider was
                // created in this process): the provider's static context is set to the application.
                OkDownloadProvider.context = AppWhatsWeb.getInstance()
            }
            if (task.okDownloadContext() != null) {
                // Avatars are stored as <account key>.jpg under UserAvatar in the app storage
                // directory, which is created on first use.
                val avatarDir = File(AppConfig.storageDir + "/UserAvatar/")
                if (!avatarDir.exists()) {
                    avatarDir.mkdirs()
                }
                val fileName = task.userInfo!!.key + ".jpg"
                val avatarDirUri = Uri.fromFile(avatarDir)
                val downloadTask = DownloadTask(url, avatarDirUri, 10, 4096, 16384, 65536, 2000, true, 30, null,
                        fileName, false, false, null, null, null)
                downloadTask.enqueue(DownloadCallback(task))
            }
        }
    }

    private fun setDark() {
        // This toggles rather than sets, so callers must check the current state first, as
        // changeAgentWebThemeStyle does. Switching back to day removes only the dark class.
        mAgentWeb.webCreator.webView.evaluateJavascript(
            """javascript:(
    function toggleDarkMode() {
        var dayNightMode = null;
        var classes = document.body.getAttribute("class").split(" ");
        if(classes.indexOf("dark") < 0) {
            document.body.setAttribute(
                "class", document.body.getAttribute("class").split(" ").concat("dark").join(" ")
            );
            dayNightMode = "night";
        } else {
            document.body.classList.remove("dark");
            dayNightMode = "day";
        }
        return dayNightMode;
    }
)()""", ValueCallback<String> {
            getTAG()
        })
    }

    /**
     * Opens the coin dialog only while the page is shown and the user is not VIP. In landscape the
     * screen is first turned back through rotateScreenOnce on the main thread, and
     * showCoinAdDialogOnce shows the dialog 500 ms later.
     */
    internal fun showCoinAdDialog(activity: Activity) {
        if (!showWebState) {
            return
        }
        if (AccountChecker.isVip()) {
            return
        }
        if (!mRotateScreenState) {
            CoinAdDialog(activity).show()
            return
        }
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                rotateScreenOnce(this@WhatsWebFragment)
            }
            delay(500L)
            withContext(Dispatchers.Main) {
                showCoinAdDialogOnce(activity)
            }
        }
    }

    /**
     * Status downloads go straight to foundStatus.
     */
    private fun showDownloadStatusAdBeforeDownload(sd: DownloadBean) {
        foundStatus(sd)
    }

    /**
     * Returns at once without an activity. In light mode the dialog is recolored; otherwise the
     * layout's own colors stay.
     */
    internal fun showFileRenameDialog(sd: DownloadBean) {
        if (activity == null) {
            return
        }
        Analytics.logEventWithValue("click_download", "show")
        val root = View.inflate(activity, R.layout.dialog_rename_download_file, null)
        val dialog = CenterDialog(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, root, R.style.Theme_AudioDialog, Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)
        if (isLightMode) {
            dialog.findViewById<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.bg_white_10dp)
            dialog.findViewById<TextView>(R.id.message).setTextColor(Color.parseColor("#FF1F2430"))
            dialog.findViewById<AppCompatEditText>(R.id.et_name).setTextColor(Color.parseColor("#FF1F2430"))
            dialog.findViewById<TextView>(R.id.tv_file_suffix).setTextColor(Color.parseColor("#CC1C212C"))
        }
        val etName = dialog.findViewById<AppCompatEditText>(R.id.et_name)
        val tvFileSuffix = dialog.findViewById<TextView>(R.id.tv_file_suffix)
        //要重命名
        // Same dot rule as downloadBlobFile. The user edits only the part before the last dot,
        // and the suffix is shown separately.
        val serverName = sd.originFileName.substringBeforeLast(".")
        tvFileSuffix.text = sd.originFileName.removePrefix(serverName)
        etName.setText(serverName)
        etName.setSelection(serverName.length)
        etName.setSelectAllOnFocus(true)
        // Checks run on confirm. An empty name shows a message, a name already in FileData shows
        // one of two messages, and only a new name starts the download and closes the dialog.
        dialog.findViewById<TextView>(R.id.confirm).setOnClickListener {
            val context: Context = requireActivity()
            val fileName = etName.text.toString()
            var canDownload = false
            if (TextUtils.isEmpty(fileName)) {
                val string = context.resources.getString(R.string.please_input_file_name)
                MainScope().launch(block = MessageTask(string, 0, null))
            } else {
                // The database is queried with the typed name, less the suffix, as originFileName
                // (the key DownloadFileJob stores). Any match blocks the download, with a different
                // message depending on whether that earlier download succeeded.
                val list = LitePal.where("originFileName = ?", fileName.removeSuffix(tvFileSuffix.text.toString())).find(FileData::class.java)
                val data = if (list != null && list.size != 0) list[0] else null
                if (data != null) {
                    if (data.downloadSuc) {
                        val string = context.resources.getString(R.string.already_downloaded)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    } else {
                        val string = context.resources.getString(R.string.file_name_has_been_used)
                        MainScope().launch(block = MessageTask(string, 0, null))
                    }
                } else {
                    canDownload = true
                }
            }
            if (canDownload) {
                downloadBlobFile(etName.text.toString(), sd, dialog)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Account processes download without an ad. The main process hands the download to
     * AdManager2.showInterstitialIfDue, which starts it through onAdClosed; without an activity
     * nothing starts.
     */
    private fun startDownloaded(sd: DownloadBean) {
        if (isMultiAccount) {
            realStartDownload(sd)
        } else {
            activity?.let {
                AdManager2.showInterstitialIfDue(it, AdConfig.WAWEB_INTER_BID_ALL, 1000L, object : InterstitialCloseCallback {
                    override fun onAdClosed() {
                        realStartDownload(sd)
                    }
                })
            }
        }
    }

    /**
     * Asks for both storage permissions and passes the result to callback.
     */
    private fun startRxPerRequest(callback: (PermissionResult) -> Unit) {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        rxPermissions.request(permissions, callback)
    }

    private fun toggleKeyboardStatus(show: Boolean) {
        if (show) {
            //WebView才能弹出软键盘
            val webView = mAgentWeb.webCreator.webView
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            webView.requestFocus()
            webView.requestFocusFromTouch()
        } else {
            val webView = mAgentWeb.webCreator.webView
            webView.clearFocus()
            webView.isFocusable = false
            webView.clearFocus()
            webView.isFocusable = false
        }
    }

    /**
     * Dark mode always uses style 3. Light mode uses style 4 while the status view is open and
     * style 2 otherwise.
     */
    private fun updateBottomAdViewUI() {
        if (!isLightMode) {
            mBinding.adView.setSmallAdViewUI(3)
        } else {
            mBinding.adView.setSmallAdViewUI(if (statusShowing) 4 else 2)
        }
    }

    /**
     * Shows the coin count: 0 as "0", values under 1000 as they are, and larger values in whole
     * thousands by integer division, so 1500 shows "1K" and 12345 shows "12K". For non-VIP users,
     * the plus icon shows only at exactly 0. The tap covers are updated last.
     */
    private fun updateCoinBtn() {
        if (isLightMode) {
            mBinding.viewCoinBg.setBackgroundResource(R.drawable.bg_icon_number)
            mBinding.tvCoinNumber.setTextColor(Color.parseColor("#ffba6500"))
            mBinding.ivCoinAdd.setImageResource(R.drawable.icon_coin_add)
        } else {
            mBinding.viewCoinBg.setBackgroundResource(R.drawable.bg_icon_number_dark)
            mBinding.tvCoinNumber.setTextColor(Color.parseColor("#FFFFF0DD"))
            mBinding.ivCoinAdd.setImageResource(R.drawable.icon_coin_add_dark)
        }
        val coins = AccountChecker.coins
        mBinding.tvCoinNumber.text = if (coins == 0) "0" else if (coins < 1000) coins.toString() else "${AccountChecker.coins / 1000}K"
        if (!AccountChecker.isVip()) {
            mBinding.ivCoinAdd.visibility = if (AccountChecker.coins == 0) View.VISIBLE else View.GONE
            mBinding.spaceCoinNumberRight.visibility = if (AccountChecker.coins == 0) View.GONE else View.VISIBLE
        }
        updateNotClickArea()
    }

    /**
     * Reached from bridge callbacks, so the work runs on the UI thread.
     */
    private fun updateFloatingButtonStates(tryShow: Boolean) {
        activity?.runOnUiThread {
            updateBottomAdViewUI()
            if (tryShow) {
                mBinding.ivStatusDownload.visibility = View.VISIBLE
            } else {
                mBinding.ivStatusDownload.visibility = View.GONE
            }
        }
    }

    private fun updateIvKeyboard() {
        if (currentCanShowKeyboard) {
            mBinding.ivKeyboard.setImageResource(if (isLightMode) R.drawable.icon_keyboard_down else R.drawable.icon_keyboard_down_dark)
        } else {
            mBinding.ivKeyboard.setImageResource(if (isLightMode) R.drawable.icon_keyboard_up else R.drawable.icon_keyboard_up_dark)
        }
    }

    /**
     * Non-VIP users with 0 or fewer coins get covers over the top buttons and over the page. Any
     * tap on a cover opens the coin dialog instead of reaching the page below.
     */
    private fun updateNotClickArea() {
        if (!AccountChecker.isVip() && AccountChecker.coins <= 0) {
            mBinding.viewTopBtn.visibility = View.VISIBLE
            mBinding.viewAgentWeb.visibility = View.VISIBLE
            mBinding.viewTopBtn.setOnClickListener {
                activity?.let { showCoinAdDialog(it) }
            }
            mBinding.viewAgentWeb.setOnClickListener {
                activity?.let { showCoinAdDialog(it) }
            }
        } else {
            mBinding.viewTopBtn.visibility = View.GONE
            mBinding.viewAgentWeb.visibility = View.GONE
        }
    }

    /**
     * Sets the bottom spacer's margin to height pixels and lays it out again.
     */
    fun changeSpaceBottomMarginBottom(height: Int) {
        val layoutParams = mBinding.spaceBottom.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, height)
        mBinding.spaceBottom.requestLayout()
    }

    /**
     * If PermissionHelper cannot be built, the host activity is closed and rxPermissions stays
     * unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            rxPermissions = PermissionHelper(requireActivity())
        } catch (e1: Exception) {
            activity?.finish()
        }
    }

    /**
     * The download center code opens one rename dialog per queued bean. The open-docs code passes
     * the chooser result on, and the camera code passes mImageUri, which must be set by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_REQUEST_DOWNLOAD_CENTER) {
            if (mToBeDownloadBeanList.size > 0) {
                for (sd in mToBeDownloadBeanList) {
                    showFileRenameDialog(sd)
                }
                mToBeDownloadBeanList.clear()
            }
        } else if (requestCode == CODE_REQUEST_OPEN_DOCS) {
            receiveDoc(data)
        } else if (requestCode == CODE_REQUEST_OPEN_CAMERA) {
            receiveCameraData(arrayOf(mImageUri!!))
        }
    }

    /**
     * Stops the coin timer, destroys the WebView and cancels every coroutine on scope. Unbinding
     * throws when nothing was bound, as in the main process, so the exception is caught and
     * printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCheckTimer?.cancel()
        mAgentWeb.destroy()
        val scope = this.scope
        val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(null)
        try {
            activity?.unbindService(serviceConnection)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webCreator.webView.onPause()
    }

    /**
     * Routes each known code to the result handler; other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CODE_REQUEST_PERMISSION_AUDIO) {
            permissionRequestResultHandle(permissions, grantResults, CODE_REQUEST_PERMISSION_AUDIO)
        } else if (requestCode == CODE_REQUEST_PERMISSION_CAMERA) {
            permissionRequestResultHandle(permissions, grantResults, CODE_REQUEST_PERMISSION_CAMERA)
        } else if (requestCode == CODE_REQUEST_PERMISSION_STORAGE) {
            permissionRequestResultHandle(permissions, grantResults, CODE_REQUEST_PERMISSION_STORAGE)
        }
    }

    /**
     * In MainActivity the coin button and the covers follow the VIP state, and a banner loads
     * after more than two launches. In account activities the ad view is hidden.
     */
    override fun onResume() {
        super.onResume()
        mAgentWeb.webCreator.webView.onResume()
        if (isAdded) {
            if (activity is MainActivity) {
                mBinding.btnCoin.visibility = if (!AccountChecker.isVip()) View.VISIBLE else View.GONE
                updateNotClickArea()
                if (AppWhatsWeb.launchCount > 2) {
                    activity?.let {
                        AdManager2.loadBanner(it, mBinding.adView, 1, AdConfig.WAWEB_BANNER_ADAPTIVE_BID_ALL)
                    }
                }
            } else {
                mBinding.adView.visibility = View.GONE
            }
        }
    }

    /**
     * Resumes a download that waited for storage access, once the user comes back. Each flag is
     * cleared before the check, so one return gives one attempt. Ordinary downloads open the
     * rename dialog again, and status downloads start directly.
     */
    override fun onStart() {
        super.onStart()
        if (openRequestStoragePermission) {
            openRequestStoragePermission = false
            if (StorageAccess.hasStoragePermission()) {
                if (StorageAccess.isMediaObserverEnabled() && AppRuntime.mediaObserver == null) {
                    GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null))
                }
                if (needDownloadBean != null) {
                    showFileRenameDialog(needDownloadBean!!)
                }
            }
        }

        if (openRequestStoragePermissionInStatus) {
            openRequestStoragePermissionInStatus = false
            if (StorageAccess.hasStoragePermission()) {
                if (StorageAccess.isMediaObserverEnabled() && AppRuntime.mediaObserver == null) {
                    GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null))
                }
                if (needDownloadBean != null) {
                    downloadBlobFile(needDownloadBean!!.fileName, needDownloadBean!!, null)
                }
            }
        }
    }

    fun receiveCameraData(data: Array<Uri>) {
        aboveLollipopCheckFilesAndCallback(data, true)
        aboveLollipopCheckFilesAndCallback(data, true)
    }

    fun onReceiveFileValue(data: Array<Uri>?, isCamera: Boolean, code: Int) {

    }

    /**
     * Builds the binding by hand. missingId follows each lookup, so when a view is missing the
     * exception names exactly that ID; for example, a missing iv_more reports iv_more.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ActivityWhatsWebBinding {
        val view = inflater.inflate(R.layout.activity_whats_web, container, false)
        var missingId = R.id.ad_view
        run {
            val adView = view.findViewById<UniversalADView>(R.id.ad_view) ?: return@run
            missingId = R.id.btn_coin
            val btnCoin = view.findViewById<ConstraintLayout>(R.id.btn_coin) ?: return@run
            missingId = R.id.edit_text
            val editText = view.findViewById<AppCompatEditText>(R.id.edit_text) ?: return@run
            missingId = R.id.ff_agent_web
            val flAgentWeb = view.findViewById<FrameLayout>(R.id.ff_agent_web) ?: return@run
            missingId = R.id.group_top_nav
            val groupTopNav = view.findViewById<Group>(R.id.group_top_nav) ?: return@run
            missingId = R.id.iv_back
            val ivBack = view.findViewById<ImageView>(R.id.iv_back) ?: return@run
            missingId = R.id.iv_coin
            val ivCoin = view.findViewById<ImageView>(R.id.iv_coin) ?: return@run
            missingId = R.id.iv_coin_add
            val ivCoinAdd = view.findViewById<ImageView>(R.id.iv_coin_add) ?: return@run
            missingId = R.id.iv_download
            val ivDownload = view.findViewById<ImageView>(R.id.iv_download) ?: return@run
            missingId = R.id.iv_exit_full
            val ivExitFull = view.findViewById<ImageView>(R.id.iv_exit_full) ?: return@run
            missingId = R.id.iv_keyboard
            val ivKeyboard = view.findViewById<ImageView>(R.id.iv_keyboard) ?: return@run
            missingId = R.id.iv_more
            val ivMore = view.findViewById<ImageView>(R.id.iv_more) ?: return@run
            missingId = R.id.iv_refresh
            val ivRefresh = view.findViewById<ImageView>(R.id.iv_refresh) ?: return@run
            missingId = R.id.iv_status_download
            val ivStatusDownload = view.findViewById<ImageView>(R.id.iv_status_download) ?: return@run
            missingId = R.id.ll_top_btn
            val llTopBtn = view.findViewById<LinearLayout>(R.id.ll_top_btn) ?: return@run
            // The inflated root itself is the scroll view. It is passed as both the root and the
            // scroll view, and the cast throws if the layout's root has another type.
            val myScrollView = view as LockableNestedScrollView
            missingId = R.id.space_bottom
            val spaceBottom = view.findViewById<Space>(R.id.space_bottom) ?: return@run
            missingId = R.id.space_coin_number_right
            val spaceCoinNumberRight = view.findViewById<Space>(R.id.space_coin_number_right) ?: return@run
            missingId = R.id.status_bar
            val spaceStatusBar = view.findViewById<StatusBarView>(R.id.status_bar) ?: return@run
            missingId = R.id.title
            val title = view.findViewById<TextView>(R.id.title) ?: return@run
            missingId = R.id.tv_coin_number
            val tvCoinNumber = view.findViewById<TextView>(R.id.tv_coin_number) ?: return@run
            missingId = R.id.view_agent_web
            val viewAgentWeb = view.findViewById<View>(R.id.view_agent_web) ?: return@run
            missingId = R.id.view_bg_web_toolbar
            val viewBgWebToolbar = view.findViewById<View>(R.id.view_bg_web_toolbar) ?: return@run
            missingId = R.id.view_coin_bg
            val coinBg = view.findViewById<View>(R.id.view_coin_bg) ?: return@run
            missingId = R.id.view_keyboard_covert
            val keyboardCovert = view.findViewById<View>(R.id.view_keyboard_covert) ?: return@run
            missingId = R.id.view_top_btn
            val viewTopBtn = view.findViewById<View>(R.id.view_top_btn) ?: return@run
            return ActivityWhatsWebBinding(myScrollView, adView, btnCoin, editText, flAgentWeb, groupTopNav, ivBack, ivCoin, ivCoinAdd, ivDownload, ivExitFull, ivKeyboard, ivMore, ivRefresh, ivStatusDownload, llTopBtn, myScrollView, spaceBottom, spaceCoinNumberRight, spaceStatusBar, title, tvCoinNumber, viewAgentWeb, viewBgWebToolbar, coinBg, keyboardCovert, viewTopBtn)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<WhatsWebVM> {
        return WhatsWebVM::class.java
    }

    override fun isOpenEventBus(): Boolean {
        return true
    }

    /**
     * Bridge callback for a status image. Inline data URLs are skipped. Otherwise the original
     * name is the src after the last slash plus .jpg, so a src ending in /abc gives abc.jpg, and
     * the local name is built from the current time.
     */
    @JavascriptInterface
    fun findStatusImgSrc(src: String?) {
        if (src != null) {
            if (src.startsWith("data:image")) {
                getTAG()
            } else {
                val srcName = src.substring(src.lastIndexOf("/") + 1)
                val originName = "$srcName.jpg"
                val defaultNameLocal = "${System.currentTimeMillis()}.jpg"
                val sd = DownloadBean(src, "image/jpeg", originName, defaultNameLocal)
                sd.category = 8
                showDownloadStatusAdBeforeDownload(sd)
            }
        }
    }

    /**
     * Works like findStatusImgSrc but for videos, with .mp4, video/mp4 and category 16; data URLs
     * are not skipped here.
     */
    @JavascriptInterface
    fun findStatusVideoSrc(src: String?) {
        if (src != null) {
            val srcName = src.substring(src.lastIndexOf("/") + 1)
            val originName = "$srcName.mp4"
            val defaultNameLocal = "${System.currentTimeMillis()}.mp4"
            val sd = DownloadBean(src, "video/mp4", originName, defaultNameLocal)
            sd.category = 16
            showDownloadStatusAdBeforeDownload(sd)
        }
    }

    /**
     * When the permission is missing, requests it and returns false. The answer comes later
     * through onRequestPermissionsResult with requestCode.
     */
    fun hasPermission(permission: String, requestCode: Int): Boolean { //在6.0以下的sdk直接返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        var result = true
        //检查是否拥有权限
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), requestCode) //申请授权
            result = false
        }
        return result
    }

    /**
     * Starts the QR-check loop on the first finished load of a login or start URL. Later loads are
     * ignored until refresh or logout clears mStartHideJsCode.
     */
    fun hideElements(url: String?) {
        if (url != null && (url.contains(URL_LOGIN_PAGE) || url.contains(WHATS_APP_WEB_URL))) {
            if (mStartHideJsCode) {
                return
            }
            mStartHideJsCode = true
            checkQrCodeFromWebView()
        }
    }

    /**
     * Leaves full screen and landscape while hidden, but keeps mFullScreenState and sets
     * mNeedToRotateScreen so that showWebFragment can bring both back. For non-VIP users the
     * banner is hidden after more than two launches.
     */
    fun hideWebFragment() {
        showWebState = false
        if (mFullScreenState) {
            changeFullScreenState(false)
        }
        if (mRotateScreenState) {
            mNeedToRotateScreen = true
            rotateScreen()
        }
        if (!AccountChecker.isVip() && AppWhatsWeb.launchCount > 2) {
            mBinding.adView.visibility = View.GONE
        }
    }

    /**
     * In account processes the name is shown as the title once the view exists; before that point,
     * initView shows it.
     */
    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        if (!AppWhatsWeb.getInstance().isMainProcess() && isBindingInitialed() && isAdded && activity != null) {
            mBinding.btnCoin.visibility = View.GONE
            mBinding.title.text = userInfo!!.name
        }
    }

    fun setVipStatus(vip: Boolean) {
        vipStatus = vip
    }

    /**
     * Restores the full screen and landscape saved by hideWebFragment and opens the coin dialog at
     * exactly 0 coins. The banner is shown under the same rule that hid it.
     */
    fun showWebFragment() {
        showWebState = true
        if (mFullScreenState) {
            changeFullScreenState(true)
        }
        if (mNeedToRotateScreen) {
            mNeedToRotateScreen = false
            rotateScreen()
        }
        if (AccountChecker.coins == 0) {
            activity?.let { showCoinAdDialog(it) }
        }
        if (!AccountChecker.isVip() && AppWhatsWeb.launchCount > 2) {
            try {
                mBinding.adView.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Receives CoinUpdateEvent through EventBus on the main thread and redraws the coin button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCoinNumber(event: CoinUpdateEvent) {
        updateCoinBtn()
    }

    /**
     * Keeps the messenger once connected; a disconnect leaves the old messenger in place.
     */
    inner class MainProcessConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mainProcessMessenger = Messenger(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    inner class WebChromeClientImpl : WebChromeClient() {
        override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
            super.onConsoleMessage(message, lineNumber, sourceID)
        }

        /**
         * The first audio or video resource in the request decides. If the Android permission is
         * already held, every requested resource is granted at once; otherwise hasPermission asks
         * for it, and permissionRequestResultHandle answers the stored request later. A granted
         * camera request also starts the send-photo loop again with 500 ms steps. Requests with
         * neither resource get the default handling.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            mWebViewPermissionRequest = request
            if (request != null) {
                for (resource in request.resources) {
                    if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE) { // 请求麦克风
                        if (hasPermission(Manifest.permission.RECORD_AUDIO, CODE_REQUEST_PERMISSION_AUDIO)) {
                            mWebViewPermissionRequest?.grant(mWebViewPermissionRequest?.resources)
                            mDenyWebViewPermissionRequest = false
                        }
                        return
                    } else if (resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE) { // 请求摄像
                        if (hasPermission(Manifest.permission.CAMERA, CODE_REQUEST_PERMISSION_CAMERA)) {
                            mWebViewPermissionRequest?.grant(mWebViewPermissionRequest?.resources)
                            mDenyWebViewPermissionRequest = false

                            changeDivFileContentSuc = false
                            changeSendPhotoLocationCount = 1
                            changeSendPhotoLocation(mAgentWeb.webCreator!!.webView, "bbb", true, 500L)
                        }
                        return
                    }
                }
            }
            super.onPermissionRequest(request)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        /**
         * Keeps the callback and opens the chooser intent. Returning true tells the WebView that
         * this callback will be answered.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?): Boolean {
            mFilePathCallback = filePathCallback
            val intent = fileChooserParams?.createIntent()
            startActivityForResult(intent, CODE_REQUEST_OPEN_DOCS)
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }


    inner class WebViewClientImpl : WebViewClient() {
        /**
         * A resource from the URL_PART_LOGIN_SUC prefix only sets mLoginSuc, without the other
         * effects of checkLoginState.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if (url != null) {
                if (url.contains(URL_PART_LOGIN_SUC) && !mLoginSuc) {
                    mLoginSuc = true
                }
            }
        }

        /**
         * After every page finish, in this order: the QR check starts, the login script may be
         * injected, and the status observer is installed.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            hideElements(url)
            changeViewport(view, url)
            checkStatusElements()
        }

        /**
         * Any error switches refreshInternal to reloading in place. Errors on the start URL are
         * logged as network failures.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            loadFailed = true
            if (request != null) {
                if (request.url.toString().startsWith(WHATS_APP_WEB_URL)) {
                    Analytics.logEventWithValue("no_show_code", "network")
                }
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            loadFailed = true
        }

        /**
         * Logout redirects and the bare WhatsApp home URLs are not followed; they trigger refresh,
         * which loads the localized start URL. URLs outside the three WhatsApp prefixes open in
         * another app. Everything else is logged if it equals URL_WHATS_APP and is then handed to
         * AgentWeb.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url
            if (url != null) {
                if (url.toString().startsWith("https://www.whatsapp.com/?post_logout")) {
                    refresh()
                    return true
                } else if (url.toString().startsWith("https://web.whatsapp.com/?post_logout") ||
                        url.toString() == "https://web.whatsapp.com/" ||
                        url.toString() == "https://www.whatsapp.com/") {
                    refresh()
                    return true
                } else if (!url.toString().startsWith(URL_WHATS_APP) && !url.toString().startsWith(URL_LOGIN_PAGE) && !url.toString().startsWith("https://www.whatsapp.com/")) {
                    proceedUrl(url.toString())
                    return true
                }
            }
            analysisNotQRCodePage(request.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            loadFailed = true
            if (failingUrl != null) {
                if (failingUrl.startsWith(WHATS_APP_WEB_URL)) {
                    Analytics.logEventWithValue("no_show_code", "network")
                }
            }
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (!url.startsWith(URL_WHATS_APP) && !url.startsWith(URL_LOGIN_PAGE)) {
                    proceedUrl(url)
                    return true
                }
            }
            analysisNotQRCodePage(url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Runs on the main looper. When a HANDLE_URI message arrives it answers the chooser with
     * mUriDataList; other messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    inner class UriHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == HANDLE_URI) {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(mUriDataList)
                    // A chooser is answered once: a later message finds nothing to answer.
                    mFilePathCallback = null
                }
            }

        }
    }

    /**
     * Implemented by a host that has pages; the download button selects page 0.
     */
    interface PageSelectListener {
        fun selectPage(page: Int)
    }

}
