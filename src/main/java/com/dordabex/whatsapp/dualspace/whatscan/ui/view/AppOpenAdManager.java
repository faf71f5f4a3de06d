/*
 * Manages app-open and interstitial full-screen ads for the whole app through one shared instance.
 * Activity lifecycle callbacks keep a weak reference to the started activity and a count of live
 * activities. The app-level observer marks background transitions, and on return to foreground it
 * first serves any pending rule-driven ad and then the resume ad. loadAd and loadInterstitialAd
 * store the loaded ad and the orientation it was loaded for, and showAd displays only when that
 * orientation matches the current one; otherwise it reports failure and reloads. SDK show events
 * reach the caller through the listener built in loadAd, by way of the shared fullScreenCallback
 * field.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AppOpenAdManager {

    @SuppressLint("StaticFieldLeak")
    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();
    public final String tag = AppOpenAdManager.class.getSimpleName();

    // --- PRIMARY ASSETS ---
    public AppOpenAd appOpenAd = null;
    public InterstitialAd interstitialAd = null;

    // --- SESSION STATE ---
    public boolean isShowingAd = false;
    /**
     * Set on every activity start, ad and excluded activities included, and cleared when that
     * activity is destroyed; isActivityEligible filters out the unwanted kinds.
     */
    public WeakReference<Activity> currentActivity = null;
    /**
     * Orientation the next ad is wanted for; loads are requested with this value.
     */
    public int orientation = android.content.res.Configuration.ORIENTATION_PORTRAIT;
    /**
     * Orientation the held ad was loaded for, set by onAdOrientation or the interstitial load
     * callback; an ad is shown only while this equals orientation.
     */
    public int adOrientation = android.content.res.Configuration.ORIENTATION_PORTRAIT;
    /**
     * Created when the tracked activity class resumes, and disabled and dropped when an eligible
     * activity pauses.
     */
    public OrientationEventListener orientationListener = null;

    // --- CONFIGURATION ---
    public AdBidId openAdConfig = null;
    public AdBidId interstitialAdConfig = null;
    /**
     * Format shown on return from background; showAd also uses it to decide whether the open ad
     * counts as available.
     */
    public FullScreenAdType adType = FullScreenAdType.OPEN_AD;
    public boolean isResumeEnabled = true;
    /**
     * Activity classes that get no ad and no orientation listener; List.contains compares classes
     * by equality, so subclasses are not excluded.
     */
    public final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
    /**
     * 234 minutes: 234 × 60 × 1000 = 14,040,000 ms.
     */
    public long adExpiryMillis = 234L * 60 * 1000;
    
    // --- UI & CALLBACKS ---
    public View dialogView = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending ShowTimeoutTask on mainHandler; it is removed before a new interstitial show and on
     * background in interstitial mode, so an older task cannot fire late.
     */
    public Runnable timeoutRunnable = null;
    public AdCallback callback = null;
    /**
     * Listener of the open-ad show in progress; showAd sets it and the load listener reads it, so
     * a later showAd call redirects events of an ad already loaded.
     */
    public AdShowListener fullScreenCallback = null;

    /**
     * Raised when the app goes to background and consumed by the next foreground, which is what
     * triggers the resume ad.
     */
    public boolean wasInBackground = false;
    /**
     * Created minus destroyed activities; at zero or below, the background handler skips all
     * reloads.
     */
    public int activityCount = 0;
    
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { activityCount++; }
        @Override public void onActivityDestroyed(@NonNull Activity activity) {
            activityCount--;
            if (currentActivity != null && currentActivity.get() == activity) currentActivity = null;
            // With no activities left the background mark is cleared, so a later foreground shows
            // no resume ad.
            if (activityCount <= 0) wasInBackground = false;
        }
        @Override public void onActivityResumed(@NonNull Activity activity) {
            // Ad screens and excluded classes get no orientation listener, and the tracked
            // activity must be of the resumed class, as after a normal start followed by resume.
            if (!isShowingAd && !(activity instanceof AdActivity) && !excludedActivities.contains(activity.getClass())) {
                if (currentActivity != null && currentActivity.get().getClass() == activity.getClass()) {
                    Activity current = currentActivity.get();
                    OrientationListener listener = new OrientationListener(AppOpenAdManager.this, current, current);
                    orientationListener = listener;
                    listener.enable();
                }
            }
        }
        @Override public void onActivityPaused(@NonNull Activity activity) {
            if (!(activity instanceof AdActivity) && !excludedActivities.contains(activity.getClass())) { 
                // Disabling before dropping the reference stops the sensor callbacks for the
                // paused screen.
                if (orientationListener != null) { orientationListener.disable(); orientationListener = null; } 
            }
        }
        @Override public void onActivityStarted(@NonNull Activity activity) { currentActivity = new WeakReference<>(activity); }
        @Override public void onActivityStopped(@NonNull Activity activity) {}
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    };

    /**
     * Clears the held app-open ad and the showing flag, then requests a new ad with the
     * application context. The listener built here forwards each SDK event both to
     * fullScreenCallback, which belongs to the current show, and to cb, which belongs to the load
     * caller.
     */
    public final void loadAd(Context context, AdBidId config, int orientation, boolean sync, @Nullable AdLoadListener cb) {
        appOpenAd = null; isShowingAd = false;
        AdLoadListener listener = new AdLoadListener() {
            @Override public void onAdClicked() { if(fullScreenCallback != null) fullScreenCallback.onAdClicked(); if(cb != null) cb.onAdClicked(); }
            // Dismissal clears the ad and the flag, reports dismissed then finished, and sets the
            // config status to -1 so the next show finds no ready ad and reloads.
            @Override public void onAdDismissed() { appOpenAd = null; isShowingAd = false; if(fullScreenCallback != null) {fullScreenCallback.onAdDismissed(); fullScreenCallback.onAdFinished();} if(cb != null) cb.onAdDismissed(); if(openAdConfig != null) openAdConfig.setStatus(-1); }
            @Override public void onAdFailedToLoad(@Nullable LoadAdError error) { appOpenAd = null; isShowingAd = false; if(cb != null) cb.onAdFailedToLoad(error); }
            @Override public void onAdFailedToShow(AdError error) {
                appOpenAd = null; isShowingAd = false;
                if(fullScreenCallback != null) {
                    // Requires fullScreenCallback to be a DelegatingShowListener: the failure goes
                    // to its wrapped delegate, while onAdFinished is called on the wrapper itself.
                    AdShowListener delegate = ((DelegatingShowListener) fullScreenCallback).delegate;
                    if (delegate != null) delegate.onAdFailedToShow(error);
                    fullScreenCallback.onAdFinished();
                }
                if(cb != null) cb.onAdFailedToShow(error);
                if(openAdConfig != null) openAdConfig.setStatus(-1);
            }
            @Override public void onAdImpression() { if(fullScreenCallback != null) fullScreenCallback.onAdImpression(); if(cb != null) cb.onAdImpression(); }
            // The only place appOpenAd is set; showAd treats it as available once the config
            // status is 1 and the config is not expired.
            @Override public void onAdLoaded(AppOpenAd ad, long adResponseMs) { AppOpenAdManager.this.appOpenAd = ad; if(cb != null) cb.onAdLoaded(ad, adResponseMs); }
            @Override public void onAdShowed() { AppOpenAdManager.this.isShowingAd = true; if(fullScreenCallback != null) fullScreenCallback.onAdShowed(); if(cb != null) cb.onAdShowed(); }
            // Stored so that showAd can compare it with the wanted orientation.
            @Override public void onAdOrientation(int loadedOrientation) {
                AppOpenAdManager.this.adOrientation = loadedOrientation;
                if(cb != null) cb.onAdOrientation(loadedOrientation);
            }
        };
        // Google's sample app open unit id for test builds
        if(AdLoader.useTestAds){config.firstUnitId = "ca-app-pub-3940256099942544/3419835294";config.secondUnitId = "ca-app-pub-3940256099942544/3419835294";config.thirdUnitId = "ca-app-pub-3940256099942544/3419835294";}
        String primaryId = config.getFirstUnitId(); String mediationId = config.getSecondUnitId(); String unitId = config.getThirdUnitId();
        // AdLoader.firstNonEmpty picks the id to request from the three, and all three are passed
        // along as well.
        String id = AdLoader.firstNonEmpty(primaryId, mediationId, unitId);
        AdLoader.loadAppOpenAd(context.getApplicationContext(), config, id, primaryId,mediationId, unitId, orientation, sync, true, listener);
    }

    /**
     * Without sync, an interstitial that AdManager3 already reports ready is kept and nothing is
     * requested; with sync, the held one is dropped first.
     */
    public void loadInterstitialAd(Context context, AdBidId config, int orientation, boolean isSync) {
        if (!isSync && AdManager3.getInstance().isAdReady(context, config)) return;
        interstitialAd = null;
        AdManager3 adManager = AdManager3.getInstance();
        InterstitialCallback interstitialCallback = new InterstitialCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // orientation is the value captured at request time, so the ad is tagged with the
                // orientation it was requested for, not the current one.
                AppOpenAdManager.this.adOrientation = orientation;
                AppOpenAdManager.this.interstitialAd = interstitialAd;
            }
        };
        if (context != null) {
            AdBidId loadedConfig = adManager.loadedConfig;
            // A config matching the one AdManager3 already loaded is reset and requested again.
            // Otherwise the strategy mode decides: "lt" resets and uses InterstitialLoader, "at"
            // hands loading to AdManager with this callback installed on both controllers, and any
            // other mode loads nothing.
            if (loadedConfig == null || config == null || !AdLoader.isSameConfig(loadedConfig, config)) {
                String network = AdStrategy.getInstance().getMode(context.getApplicationContext());
                if (!network.equals("lt")) {
                    if (!network.equals("at")) return;
                    AdManager altManager = AdManager.getInstance();
                    altManager.config = interstitialCallback;
                    InterstitialController firstAd = altManager.primaryAd;
                    if (firstAd != null) firstAd.callback = interstitialCallback;
                    InterstitialController secondAd = altManager.secondaryAd;
                    if (secondAd != null) secondAd.callback = interstitialCallback;
                    altManager.loadAds(context.getApplicationContext(), true);
                    return;
                }
                if (config != null) config.setStatus(-1);
            } else {
                // config cannot be null here, because reaching this branch requires a non-null
                // config in the condition above.
                config.setStatus(-1);
            }
            InterstitialLoader.getInstance().loadAd(context, config, interstitialCallback);
        }
    }

    // --- SHOW ENGINE ---
    public void showAd(Activity activity, FullScreenAdType adType, @Nullable AdShowListener listener) {
        // Interstitial path: a dialog covers the activity and ShowTimeoutTask runs one second
        // later. On any miss the listener hears failure then finished, and a sync reload follows.
        if (adType == FullScreenAdType.INTERS_AD) {
            if(interstitialAd != null && orientation == adOrientation) AdManager3.getInstance().isAdReady(activity, interstitialAdConfig);
            if(interstitialAd != null && orientation == adOrientation && AdManager3.getInstance().isAdReady(activity, interstitialAdConfig)){
                // Cancels an earlier pending timeout so that only this show's task runs.
                if(timeoutRunnable!=null) mainHandler.removeCallbacks(timeoutRunnable);
                // The dialog is skipped for finishing, destroyed or restricted activities, but the
                // showing flag and the timeout are still set.
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isRestricted()) {
                    (AdDialog.current = new AdDialog(activity, dialogView)).show();
                }
                isShowingAd = true; timeoutRunnable = new ShowTimeoutTask(this, listener, activity); mainHandler.postDelayed(timeoutRunnable, 1000);
            } else { if(listener!=null){listener.onAdFailedToShow(null); listener.onAdFinished();} loadInterstitialAd(activity, interstitialAdConfig, orientation, true); }
        } else {
            // A second request while an ad is on screen is dropped without notifying the listener,
            // and the showing ad keeps its listener.
            if (isShowingAd) return;
            // Stored before the other checks so the load listener forwards this show's events to
            // the caller.
            this.fullScreenCallback = listener;
            // Without an open-ad config there is nothing to show or reload.
            if(openAdConfig == null){ isShowingAd = false; if(listener!=null){listener.onAdFailedToShow(null); listener.onAdFinished();} return; }
            if(activity != null){
                if(openAdConfig.status == 1){openAdConfig.isExpired();}
                boolean isOpenAdAvailable;
                // Availability follows the manager's adType field, not the adType argument; in
                // INTERS_AD mode a held app-open ad plus a ready interstitial is enough.
                if (this.adType == FullScreenAdType.INTERS_AD) {
                    isOpenAdAvailable = appOpenAd != null && AdManager3.getInstance().isAdReady(activity, interstitialAdConfig);
                } else {
                    // Status 1 marks a loaded config; a reset to -1 or expiry makes the ad
                    // unavailable.
                    isOpenAdAvailable = appOpenAd != null && openAdConfig != null && openAdConfig.status == 1 && !openAdConfig.isExpired();
                }
                // Missing ad: report failure, reset the status and reload without sync; an
                // orientation mismatch on the next branch does the same but reloads with sync.
                if(!isOpenAdAvailable) { isShowingAd = false; if(listener!=null){listener.onAdFailedToShow(null); listener.onAdFinished();} if(openAdConfig!=null) openAdConfig.setStatus(-1); loadAd(activity.getApplicationContext(), openAdConfig, orientation, false, null);}
                else if (orientation != adOrientation) { isShowingAd = false; if(listener!=null){listener.onAdFailedToShow(null); listener.onAdFinished();} if(openAdConfig!=null) openAdConfig.setStatus(-1); loadAd(activity.getApplicationContext(), openAdConfig, orientation, true, null);}
                else {
                    if(listener != null) {
                        // Requires listener to be a DelegatingShowListener; the ready result goes
                        // to its wrapped delegate before the ad is shown.
                        AdResult result = new AdResult(FullScreenAdType.OPEN_AD, appOpenAd, null);
                        AdShowListener delegate = ((DelegatingShowListener) listener).delegate;
                        if (delegate != null) delegate.onAdReady(result);
                    }
                    // Later show events arrive through the listener built in loadAd. isShowingAd is
                    // set before the ad appears, so a second show request meanwhile is dropped.
                    isShowingAd = true; appOpenAd.show(activity); return;
                }
            } else { isShowingAd = false; if(listener!=null){listener.onAdFailedToShow(null); listener.onAdFinished();} }
        }
    }

    /**
     * True only for a live tracked activity that is neither the ad SDK's activity nor of an
     * excluded class.
     */
    public final boolean isActivityEligible() { return currentActivity != null && currentActivity.get() != null && !(currentActivity.get() instanceof AdActivity) && !excludedActivities.contains(currentActivity.get().getClass()); }

    /**
     * Holds the manager's monitor while checking eligibility and queueing LoadTask on the
     * background executor with the given delay.
     */
    public static void postAdTask(final AppOpenAdManager adManager, int delayMs) {
        synchronized (adManager) {
            if (adManager.isActivityEligible()) AppExecutors.background.execute(new LoadTask(adManager, delayMs));
        }
    }

    public AppOpenListener appLifecycleObserver = new AppOpenListener() {
        @Override public void onAppResumed() {}
        @Override public void onAppCreated() {}
        @Override public void onAppPaused() {}
        // Marks the background transition and arms the pending rule-driven show. While activities
        // remain, it queues LoadTask and reloads the current format when the orientation changed
        // on an eligible screen or the config status is 2.
        @Override public void onAppBackground() {
            AppOpenAdManager.this.wasInBackground = true;
            if(callback!=null) ResumeAdState.pendingShow = true;
            if (activityCount <= 0) return;
            AppOpenAdManager.postAdTask(AppOpenAdManager.this, 0);
            try{if(adType == FullScreenAdType.OPEN_AD){
                    if((orientation != adOrientation && isActivityEligible()) || (openAdConfig!=null&& openAdConfig.status == 2)){
                        if(openAdConfig!=null) openAdConfig.setStatus(-1);
                        AppOpenAdManager.this.loadAd(AppWhatsWeb.getInstance(), openAdConfig, orientation, true, null);
                    }
                }else{
                    // The pending interstitial timeout is cancelled so it cannot fire while the
                    // app is in background.
                    if(timeoutRunnable != null) mainHandler.removeCallbacks(timeoutRunnable);
                    if((orientation != adOrientation && isActivityEligible()) || (interstitialAdConfig!=null&& interstitialAdConfig.status == 2)){
                        if(interstitialAdConfig!=null) interstitialAdConfig.setStatus(-1);
                        AppOpenAdManager.this.loadInterstitialAd(AppWhatsWeb.getInstance(), interstitialAdConfig, orientation, true);
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
        // Drops any pending rule-driven show and both held ads.
        @Override public void onAppDestroyed() {
            if(callback != null) ResumeAdState.pendingShow = false;
            if(appOpenAd != null) appOpenAd = null; if(interstitialAd != null) interstitialAd=null;}
        // Runs two independent steps: first the pending rule-driven show from ResumeAdState, then
        // the resume ad if a background transition was recorded.
        @Override public void onAppForeground() {
            AdCallback adCallback = AppOpenAdManager.this.callback;
            // A pending resume ad is shown once the app comes back, unless throttled or blocked
            if (adCallback != null && ResumeAdState.pendingShow) {
                // Requires callback to be an AdDisplayRule.
                AdDisplayRule rule = (AdDisplayRule) adCallback;
                // Cleared before the checks, so a blocked or throttled attempt is not retried on
                // the next foreground.
                ResumeAdState.pendingShow = false;
                WeakReference<Activity> resumed = ResumeAdState.currentActivity;
                boolean blocked = resumed != null && resumed.get() != null
                        && (resumed.get().getClass().equals(AdActivity.class) || ResumeAdState.excludedActivities.contains(resumed.get().getClass()));
                if (!blocked) {
                    ResumeAdState.ActivityFilter filter = rule.activityFilter;
                    WeakReference<Activity> checked = ResumeAdState.currentActivity;
                    if (filter == null || filter.canShowOn(checked != null ? checked.get() : null)) {
                        WeakReference<Activity> target = ResumeAdState.currentActivity;
                        if (target != null && target.get() != null) {
                            Activity activity = target.get();
                            FullScreenAdType format = rule.adFormat;
                            AdShowListener showListener = rule.showListener;
                            // Throttle: with minIntervalMillis at 30000 and the last show 10000 ms
                            // ago, 10000 <= 30000, so the listener hears failure and finished
                            // instead.
                            if (System.currentTimeMillis() - ResumeAdState.lastShownAt <= ResumeAdState.minIntervalMillis) {
                                if (showListener != null) { showListener.onAdFailedToShow(null); showListener.onAdFinished(); }
                            } else if (ResumeAdState.isShowing) {
                                if (showListener != null) { showListener.onAdFailedToShow(null); showListener.onAdFinished(); }
                            } else {
                                // Set before showAd so that a later request meanwhile is turned
                                // away by the branch above.
                                ResumeAdState.isShowing = true;
                                AdTracker.trackShowRequest();
                                // Wrapped in DelegatingShowListener because showAd casts its
                                // listener to that type.
                                AppOpenAdManager.INSTANCE.showAd(activity, format, new DelegatingShowListener(showListener));
                            }
                        }
                    }
                }
            }
            // The resume ad needs a recorded background transition, and that record is consumed
            // once.
            if (!wasInBackground) return;
            wasInBackground = false;
            if (!isResumeEnabled) return;
            // Uses the configured adType with no show listener, so this show's events reach only
            // the load listener's cb.
            if (isActivityEligible()) showAd(currentActivity.get(), adType, null);
        }
    };
}
