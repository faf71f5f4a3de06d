/*
 * Central ad entry point: it maps screens to the ad slots they preload, checks whether a slot is
 * ready, fills banner containers and shows interstitials. Every public path first asks
 * AccountChecker.isAdFree(); when that is true it hides the container or finishes the callback at
 * once. Readiness always goes through AdManager3.getInstance().isAdReady, and the primary
 * interstitial slot falls back to WAWEB_INTER_BID_ALL_2 when it is not ready. Banners fill the
 * container's own views with a local house ad, then ask AdLoader.loadBannerForConfig for a network
 * banner. Interstitials go out through AdSessionState, whose lastShowTime decides whether a
 * loading dialog comes first.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity
import java.lang.ref.WeakReference
import magic.mobile.tech.SocialPolicyProgressBarActivity

/**
 * AdManager - 广告管理器
 */
object AdManager2 {

    // ==================== 启动 ====================

    /** The ad network is chosen per install, as an A/B test group stored under prefKey. */
    val mode = AdLayerMode.AB_TEST
    const val prefKey = "ad_network_group"
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /** The slots each screen preloads (the lists below), for AdManager3.init. */
    val initConfig: Map<Class<out Activity>, List<AdBidId>>
        get() = activityClasses.associateWith { bannerAdIds } + mainActivityClasses.associateWith { interstitialAdIds } +
                fullscreenActivityClasses.associateWith { fullscreenAdIds }

    // ==================== 广告可用性检查 ====================

    /**
     * 检查广告是否可用（已加载好）
     * @param adBidId 要检查的广告
     * @return true表示广告可用
     */
    fun isAdAvailable(context: Context, adBidId: AdBidId): Boolean {
        // 如果是 WAWEB_INTER_BID_ALL，检查 WAWEB_INTER_BID_ALL_2 作为备选
        if (adBidId == AdConfig.WAWEB_INTER_BID_ALL) {
            // The returned instance is discarded; the same call comes before every isAdReady
            // lookup in this object.
            AppInitializer.getInstance()
            // The primary slot counts as available when either it or the backup is ready: primary
            // not ready but backup ready returns true, and both not ready returns false.
            if (!AdManager3.getInstance().isAdReady(context, adBidId)) {
                AppInitializer.getInstance()
                if (!AdManager3.getInstance().isAdReady(context, AdConfig.WAWEB_INTER_BID_ALL_2)) {
                    return false
                }
            }
            return true
        }

        // Any other slot is checked on its own, with no backup.
        AppInitializer.getInstance()
        return AdManager3.getInstance().isAdReady(context, adBidId)
    }

    // ==================== Banner广告 ====================

    val activityClasses: List<Class<out Activity>> = listOf(
        SavedFilesActivity::class.java,
        DirectChatActivity::class.java,
        StatusSaverActivity::class.java,
        RecoverDeletedActivity::class.java,
        FeedBackActivity::class.java,
        SocialPolicyProgressBarActivity::class.java,
        SubscribeActivity::class.java,
        UseGuideActivity::class.java
    )

    /**
     * Banner screens preload both the primary and the backup slot, the same pair the interstitial
     * and fullscreen lists use.
     */
    val bannerAdIds: List<AdBidId> = listOf(AdConfig.WAWEB_INTER_BID_ALL, AdConfig.WAWEB_INTER_BID_ALL_2)

    /**
     * 加载Banner广告
     * @param activity 页面
     * @param adContainer 广告容器（外层）
     * @param bannerSize banner大小（1 或 3）
     * @param adBidId 广告配置
     * @param adCloseCallback 广告关闭回调（可空）
     */
    fun loadBanner(activity: Activity, adContainer: UniversalADView, bannerSize: Int, adBidId: AdBidId, adCloseCallback: BannerAdCallback? = null) {
        // For ad-free accounts the whole container is hidden and no load is started.
        if (AccountChecker.isAdFree()) {
            adContainer.setVisibility(View.GONE)
            return
        }
        // Shown again on each call, so a container hidden by an earlier call becomes visible.
        adContainer.setVisibility(View.VISIBLE)

        // The house-ad candidates, here exactly one, built from local drawables and strings.
        val adInfo2List = ArrayList<AdInfo>()
        adInfo2List.add(
            AdInfo(
                R.drawable.ad_08_small_icon, R.drawable.ad_08_small_icon, R.drawable.ad_08_big_picture,
                activity.resources.getString(R.string.ad_head_08),
                activity.resources.getString(R.string.ad_sub_08),
                "com.whatsapprecovery.recover.deleted.messages.photos.videos"
            )
        )

        // Only sizes 1 and 3 are accepted; any other value throws before the layout is filled.
        if (bannerSize != 1 && bannerSize != 3) {
            throw IllegalArgumentException()
        }

        // One callback object serves both the network load and the early failure path below.
        val adLoadCallback = BannerLoadCallback(adContainer, adBidId, adCloseCallback)

        // 优先选择未安装的应用，否则使用第一个
        var adInfo: AdInfo? = null
        // Takes the first candidate whose package is not installed; if every candidate is
        // installed, the first is used anyway. With the single candidate here, the result is
        // always that candidate.
        if (adInfo2List != null && adInfo2List.size > 0) {
            for (a in adInfo2List) {
                if (!AppUtils.isAppInstalled(activity, a.packageName)) {
                    adInfo = a
                    break
                }
            }
            if (adInfo == null) {
                adInfo = adInfo2List[0]
            }
        }

        // Size 1 uses the compact layout and hides the large one; size 3 takes the else branch and
        // uses the large layout.
        if (bannerSize == 1 || bannerSize == 0) {
            adContainer.smallContainer.setVisibility(View.VISIBLE)
            adContainer.bigContainer.setVisibility(View.GONE)
            if (adInfo != null) {
                adContainer.smallIcon.setVisibility(View.VISIBLE)
                adContainer.smallIcon.setImageResource(adInfo.smallIconRes)
                adContainer.smallHeadline.setText(adInfo.headline)
                adContainer.smallDescribe.setText(adInfo.describe)
                adContainer.smallDownloadButton.setOnClickListener(SmallAdClickListener(activity, adInfo))
                // The mask views are hidden so the filled icon, texts and button show through.
                adContainer.smallIconMask.setVisibility(View.GONE)
                adContainer.smallHeadlineMask.setVisibility(View.GONE)
                adContainer.smallDescribeMask.setVisibility(View.GONE)
                adContainer.smallButtonMask.setVisibility(View.GONE)
                adContainer.smallClose.setVisibility(View.VISIBLE)
            }
        } else {
            adContainer.smallContainer.setVisibility(View.GONE)
            adContainer.bigContainer.setVisibility(View.VISIBLE)
            if (adInfo != null) {
                adContainer.bigMedia.setVisibility(View.VISIBLE)
                adContainer.bigMedia.setBackgroundResource(adInfo.bigPictureRes)
                adContainer.bigIcon.setImageResource(adInfo.bigIconRes)
                adContainer.bigHeadline.setText(adInfo.headline)
                adContainer.bigDescribe.setText(adInfo.describe)
                adContainer.bigDownloadButton.setOnClickListener(BigAdClickListener(activity, adInfo))
                adContainer.bigMediaMask.setVisibility(View.GONE)
                adContainer.bigIconMask.setVisibility(View.GONE)
                adContainer.bigHeadlineMask.setVisibility(View.GONE)
                adContainer.bigDescribeMask.setVisibility(View.GONE)
                adContainer.bigButtonMask.setVisibility(View.GONE)
                adContainer.bigClose.setVisibility(View.VISIBLE)
            }
        }

        // Both close buttons get listeners whichever layout is showing, so a container reused with
        // another size still closes.
        adContainer.bigClose.setOnClickListener(BigCloseClickListener(adContainer))
        adContainer.smallClose.setOnClickListener(SmallCloseClickListener(adContainer))

        // Size 1 asks for an adaptive anchored banner sized to the screen width; size 3 asks for a
        // fixed medium rectangle.
        if (bannerSize == 1) {
            val bannerContainer: FrameLayout = adContainer.bannerContainer
            val reference = WeakReference(activity)
            // If the reference is empty, failure is reported through the same callback and nothing
            // loads.
            if (reference.get() == null) {
                adLoadCallback.onAdFailedToLoad(null)
            } else {
                // 自适应横幅宽度（dp）
                var widthDp = 0
                val activityReference = WeakReference(reference.get())
                if (activityReference.get() != null) {
                    val defaultDisplay = activityReference.get()!!.windowManager.defaultDisplay
                    val metrics = DisplayMetrics()
                    defaultDisplay.getMetrics(metrics)
                    // Pixels are converted to dp: 1080 px at density 2.75 gives 392.7, truncated
                    // to 392 dp.
                    widthDp = (metrics.widthPixels / metrics.density).toInt()
                }
                // The adaptive size keeps the given width and works out a height for the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(reference.get(), widthDp)
                AdLoader.loadBannerForConfig(
                    reference.get(),
                    bannerContainer,
                    adBidId,
                    adSize,
                    adLoadCallback
                )
            }
        } else {
            // The medium rectangle is the standard 300x250 dp size, loaded into the same banner
            // container.
            AdLoader.loadBannerForConfig(
                activity,
                adContainer.bannerContainer,
                adBidId,
                AdSize.MEDIUM_RECTANGLE,
                adLoadCallback
            )
        }
    }

    // ==================== 插屏广告 ====================

    val mainActivityClasses: List<Class<out Activity>> = listOf(MainActivity::class.java)

    /**
     * The main screen preloads both the primary and the backup interstitial slot.
     */
    val interstitialAdIds: List<AdBidId> = listOf(AdConfig.WAWEB_INTER_BID_ALL, AdConfig.WAWEB_INTER_BID_ALL_2)

    /**
     * 显示插屏广告
     * @param activity 页面
     * @param adBidId 广告配置
     * @param callback 广告回调
     */
    fun showInterstitial(activity: Activity, adBidId: AdBidId, callback: InterstitialCloseCallback?) {
        // Ad-free accounts finish through the callback right away with no ad shown; a null
        // callback is allowed.
        if (AccountChecker.isAdFree()) {
            if (callback != null) callback.onAdFinished()
            return
        }
        AppInitializer.getInstance()
        // The primary slot is tried first, then the backup; when neither is ready, the primary is
        // passed on to AdSessionState anyway.
        if (AdManager3.getInstance().isAdReady(activity, adBidId)) {
            AdSessionState.showInterstitial(activity, adBidId, callback)
        } else {
            // 未加载好时尝试 WAWEB_INTER_BID_ALL_2
            AppInitializer.getInstance()
            val backupAdBidId = AdConfig.WAWEB_INTER_BID_ALL_2
            if (AdManager3.getInstance().isAdReady(activity, backupAdBidId)) {
                AdSessionState.showInterstitial(activity, backupAdBidId, callback)
            } else {
                AdSessionState.showInterstitial(activity, adBidId, callback)
            }
        }
    }

    /**
     * 显示插屏（距上次插屏超过5秒时先显示加载弹窗）
     * @param activity 页面
     * @param adBidId 广告配置
     * @param clickTime 点击时间
     * @param callback 广告回调
     */
    fun showInterstitialIfDue(activity: Activity, adBidId: AdBidId, clickTime: Long?, callback: InterstitialCloseCallback) {
        // Ad-free accounts finish at once; here the callback is not nullable.
        if (AccountChecker.isAdFree()) {
            callback.onAdFinished()
            return
        }
        if (isAdAvailable(activity, adBidId)) {
            // The dialog path needs a ready ad and more than 5000 ms since the last show. If
            // lastShowTime was 6 s ago, the ad goes through AdLoadingDialog and
            // ShowInterstitialTask; if it was 3 s ago, the ad is shown directly.
            if (System.currentTimeMillis() - AdSessionState.lastShowTime > 5000) {
                AdLoadingDialog(activity, clickTime, ShowInterstitialTask(activity, adBidId, callback)).show()
            } else {
                showInterstitial(activity, adBidId, callback)
            }
        } else {
            // With no ready ad, showInterstitial still runs, so its backup check and the callback
            // are reached.
            showInterstitial(activity, adBidId, callback)
        }
    }

    // ==================== 全屏广告 ====================

    val fullscreenActivityClasses: List<Class<out Activity>> = listOf(MainActivity::class.java)

    /**
     * 全屏广告位ID列表
     */
    val fullscreenAdIds: List<AdBidId> = listOf(AdConfig.WAWEB_INTER_BID_ALL, AdConfig.WAWEB_INTER_BID_ALL_2)
}
