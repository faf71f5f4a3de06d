/*
 * Loads Mobile Ads SDK app-open, interstitial, banner and rewarded ads, each with a chain of up to
 * three fallback ad unit ids. Every loader checks and resolves the id, then starts an SDK load.
 * When a load fails, it asks nextFallbackId for the next id and calls itself again with the same
 * fallbacks. App-open and interstitial loads also share an AdBidId whose status (0 loading, 1
 * loaded, 2 failed) is set around each request. That status, together with its expiry, decides
 * whether a new request starts.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AdLoader {
    /**
     * When set, loadBannerForConfig overwrites all three ids of the caller's AdBidId with one
     * fixed test id, so the change stays on that config object after the call.
     */
    public static boolean useTestAds;

    public static void loadAppOpenAd(Context context, final AdBidId config, final String adUnitId,
                                     final String fallback1, final String fallback2, final String fallback3,
                                     final int orientation, final boolean checkLoaded, boolean useTest,
                                     @Nullable final AdLoadListener listener) {

        // The expiry is assigned before any early return, so isExpired on this config reflects the
        // app-open lifetime even when no load starts.
        config.expiryMillis = AppOpenAdManager.INSTANCE.adExpiryMillis;

        // The SDK callbacks reach the context only through this weak reference, so a pending load
        // does not keep the caller's context reachable.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        // Both the raw and the resolved id must be non-empty; for example, "group_unit" resolves
        // to "unit" and passes, while "" fails at once with a null error.
        if (contextRef.get() == null || adUnitId.isEmpty() || resolveAdUnitId(adUnitId).isEmpty()) {
            if (listener != null) listener.onAdFailedToLoad(null);
            return;
        }
        // Skip while a load is running or a loaded ad has not expired yet
        if (!checkLoaded && (config.status == 0 || config.status == 1 && !config.isExpired())) return;

        // Marking the config as loading before the asynchronous call makes any later call return
        // at the guard until a result sets status 1 or 2.
        config.setStatus(0);

        // Pass the orientation down the listener chain before loading
        if (listener != null) listener.onAdOrientation(orientation);

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(contextRef.get().getApplicationContext(), resolveAdUnitId(adUnitId), request, orientation, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd openAd) {
                config.setStatus(1);
                openAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(listener));

                // The listener gets the ad together with the wall-clock time it loaded, which lets
                // callers age the ad themselves.
                if (listener != null) listener.onAdLoaded(openAd, System.currentTimeMillis());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Status 2 is set before the retry, so the recursive call passes the guard and
                // immediately resets it to 0. For example, if adUnitId equals fallback1 and
                // fallback2 is empty, nextId is fallback3. After fallback3, nextId is empty and
                // the error reaches the listener.
                String nextId = nextFallbackId(adUnitId, fallback1, fallback2, fallback3);
                config.setStatus(2);
                if (!nextId.isEmpty() && contextRef.get() != null) {
                    loadAppOpenAd(contextRef.get().getApplicationContext(), config, nextId, fallback1, fallback2, fallback3, orientation, checkLoaded, useTest, listener);
                } else {
                    if (listener != null) listener.onAdFailedToLoad(loadAdError);
                }
            }
        });
    }

    public static void loadInterstitialAd(Context context, final AdBidId config, final String adUnitId,
                                          final String fallback1, final String fallback2, final String fallback3,
                                          final boolean checkLoaded, final InterstitialCallback callback) {

        // Throws NullPointerException before any state changes if AdManager3.getInstance() returns
        // null.
        Objects.requireNonNull(AdManager3.getInstance());
        // A fixed expiry replaces whatever the config held, unlike the app-open path, which copies
        // its value from AppOpenAdManager.
        config.expiryMillis = 3540000L;

        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null || adUnitId.isEmpty() || resolveAdUnitId(adUnitId).isEmpty()) {
            if (callback != null) callback.onAdFailedToLoad(null);
            return;
        }
        // Skip while a load is running or a loaded ad has not expired yet
        if (config.status == 0 || config.status == 1 && !config.isExpired()) return;

        // Set to loading before the request, so overlapping calls for the same config return at
        // the guard above.
        config.setStatus(0);

        InterstitialAdLoadCallback cb = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                config.setStatus(1);
                // The full-screen callback is built around this load callback object, not around
                // the caller's callback.
                ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
                if (callback != null) callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                config.setStatus(2);
                // Same fallback walk as the app-open path: status 2 first, then a retry with the
                // next id, or the final error when the chain is exhausted.
                String nextId = nextFallbackId(adUnitId, fallback1, fallback2, fallback3);
                if (!nextId.isEmpty() && contextRef.get() != null) {
                    loadInterstitialAd(contextRef.get().getApplicationContext(), config, nextId, fallback1, fallback2, fallback3, checkLoaded, callback);
                } else {
                    if (callback != null) callback.onAdFailedToLoad(loadAdError);
                }
            }
        };

        AdRequest.Builder builder = new AdRequest.Builder();

        InterstitialAd.load(context, resolveAdUnitId(adUnitId), builder.build(), cb);
    }

    public static void loadBannerForConfig(Context context, ViewGroup viewGroup, AdBidId bidId,
                                           AdSize adSize, BannerAdCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null) {
            if (callback != null) callback.onAdFailedToLoad(null);
            return;
        }

        // Must run before the ids are read below, so the whole fallback chain uses the test id.
        if (useTestAds) {
            String testId = "ca-app-pub-3940256099942544/6300978111";
            bidId.firstUnitId = testId;
            bidId.secondUnitId = testId;
            bidId.thirdUnitId = testId;
        }

        String primaryId = bidId.getFirstUnitId();
        String secondaryId = bidId.getSecondUnitId();
        String tertiaryId = bidId.getThirdUnitId();
        // The first non-empty id starts the chain; for example, with ids "", "b" and "c", loading
        // begins at "b", and a failure moves on to "c".
        loadBannerAd(contextRef.get(), viewGroup, firstNonEmpty(primaryId, secondaryId, tertiaryId), primaryId, secondaryId, tertiaryId, adSize, callback);
    }

    public static void loadBannerAd(Context context, final ViewGroup viewGroup, final String adUnitId,
                                    final String fallback1, final String fallback2, final String fallback3,
                                    AdSize adSize, final BannerAdCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null || adUnitId.isEmpty() || resolveAdUnitId(adUnitId).isEmpty()) {
            if (callback != null) callback.onAdFailedToLoad(null);
            return;
        }

        // Fails before an AdView is created, so a missing container never triggers a network
        // request.
        Objects.requireNonNull(viewGroup, "viewGroup == null");

        // Each attempt, including each fallback retry, builds its own AdView; only the one that
        // loads is attached.
        final AdView adView = new AdView(contextRef.get());
        adView.setAdSize(adSize);
        adView.setAdUnitId(resolveAdUnitId(adUnitId));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Both callbacks fire before the view is attached, so a listener that reads the
                // container here still sees the previous content.
                if (callback != null) callback.onAdLoaded();
                if (callback != null) callback.onBannerLoaded(adView);

                if (viewGroup != null) {
                    // Clearing the container first means a reload replaces the earlier banner
                    // instead of stacking a second one.
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                    viewGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String nextId = nextFallbackId(adUnitId, fallback1, fallback2, fallback3);
                if (!nextId.isEmpty() && contextRef.get() != null) {
                    loadBannerAd(contextRef.get(), viewGroup, nextId, fallback1, fallback2, fallback3, adSize, callback);
                } else {
                    if (callback != null) callback.onAdFailedToLoad(loadAdError);
                }
            }

            @Override public void onAdOpened() { if (callback != null) callback.onAdOpened(); }
            @Override public void onAdClosed() { if (callback != null) callback.onAdClosed(); }
            @Override public void onAdClicked() { if (callback != null) callback.onAdClicked(); }
            // Impressions are consumed here and not forwarded to the callback.
            @Override public void onAdImpression() { }
        });

        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadRewardedAd(Context context, final String adUnitId, final String fallback1,
                                      final String fallback2, final String fallback3,
                                      boolean checkLoaded, final RewardedLoadListener callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (contextRef.get() == null || adUnitId.isEmpty() || resolveAdUnitId(adUnitId).isEmpty()) return;

        // No AdBidId status or expiry is involved here, so repeated calls each start their own
        // request.
        RewardedAd.load(contextRef.get(), resolveAdUnitId(adUnitId), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // As with interstitials, the full-screen callback wraps the load callback object.
                ad.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
                if (callback != null) callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                String nextId = nextFallbackId(adUnitId, fallback1, fallback2, fallback3);
                if (!nextId.isEmpty() && contextRef.get() != null) {
                    loadRewardedAd(contextRef.get().getApplicationContext(), nextId, fallback1, fallback2, fallback3, checkLoaded, callback);
                }
            }
        });
    }

    /**
     * Keeps only the text after the last underscore; for example, "a_b_c" becomes "c", and an id
     * without an underscore is returned unchanged.
     */
    public static String resolveAdUnitId(String id) {
        if (id.contains("_")) {
            String[] parts = id.split("_");
            return parts[parts.length - 1];
        }
        return id;
    }

    /**
     * Checks the arguments in order and returns "" when all three are empty. A null argument
     * throws from isEmpty.
     */
    public static String firstNonEmpty(String a, String b, String c) {
        if (!a.isEmpty()) return a;
        if (!b.isEmpty()) return b;
        return c.isEmpty() ? "" : c;
    }

    /**
     * Walks the order f1, f2, f3. For example, with current "x", f1 "x", f2 "" and f3 "z", the
     * result is "z". A current id matching none of the fallbacks, or equal to f3, yields "", which
     * ends the retry chain.
     */
    public static String nextFallbackId(String current, String f1, String f2, String f3) {
        if (current.isEmpty()) return firstNonEmpty(f1, f2, f3);
        if (!f1.isEmpty() && current.equals(f1)) return firstNonEmpty("", f2, f3);
        if (!f2.isEmpty() && current.equals(f2)) return firstNonEmpty("", "", f3);
        if (!f3.isEmpty() && current.equals(f3)) return "";
        return "";
    }

    /**
     * Returns true if both configs share identical ad unit IDs.
     */
    public static boolean isSameConfig(AdBidId first, AdBidId second) {
        // Any null id on the first config throws from equals, while a null on the second simply
        // makes the result false.
        return first.getThirdUnitId().equals(second.getThirdUnitId()) && first.getSecondUnitId().equals(second.getSecondUnitId()) && first.getFirstUnitId().equals(second.getFirstUnitId());
    }
}
