/*
 * Holds one process-wide pair of interstitial controllers, a primary and a secondary, reached
 * through INSTANCE or getInstance. loadAds starts a load for each controller that is set and
 * either needs a reload or is forced. The readiness checks report whether a controller has an ad
 * view that says it is ready. The fields are public and unsynchronized, so callers assign the
 * controllers directly and nothing here guards access from several threads.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public class AdManager {
    /**
     * Created eagerly when the class loads; getInstance hands back this same object.
     */
    public static final AdManager INSTANCE = new AdManager();
    public InterstitialCallback config = null;
    public boolean enabled = false;
    public InterstitialController primaryAd = null;
    public InterstitialController secondaryAd = null;

    public static synchronized AdManager getInstance() {
        AdManager adManager;
        synchronized (AdManager.class) {
            adManager = INSTANCE;
        }
        return adManager;
    }

    /**
     * Short-circuits, so isSecondaryReady and its side effects run only when the primary is not
     * ready.
     */
    public boolean isAnyReady() {
        return isPrimaryReady() || isSecondaryReady();
    }

    /**
     * A null controller is skipped. With force true, an existing controller loads even when
     * needsReload is false. Each load receives the application context rather than the context
     * passed in.
     */
    public void loadAds(Context context, boolean force) {
        InterstitialController primary = this.primaryAd;
        if (primary != null && (primary.needsReload() || force)) {
            this.primaryAd.load(context.getApplicationContext());
        }
        InterstitialController secondary = this.secondaryAd;
        if (secondary != null && (secondary.needsReload() || force)) {
            this.secondaryAd.load(context.getApplicationContext());
        }
    }

    public final boolean isPrimaryReady() {
        InterstitialController primary = this.primaryAd;
        // A primary ad in state 1 gets refreshed before the readiness check
        if (primary != null && primary.getLoadState() != -1 && this.primaryAd.getLoadState() != 2 && this.primaryAd.getLoadState() != 0 && this.primaryAd.getLoadState() == 1) {
            this.primaryAd.refresh();
        }
        // Reads the field again after the possible refresh. Readiness needs a controller, a
        // non-null ad view, and that view's isReady returning true.
        InterstitialController current = this.primaryAd;
        if (current == null) {
            return false;
        }
        AdViewWrapper adViewWrapper = current.getAdView();
        if (adViewWrapper == null || !adViewWrapper.isReady()) {
            return false;
        }
        return true;
    }

    public final boolean isSecondaryReady() {
        InterstitialController primary = this.primaryAd;
        if (primary != null && primary.getLoadState() != -1 && this.primaryAd.getLoadState() != 2 && this.primaryAd.getLoadState() != 0 && this.primaryAd.getLoadState() == 1) {
            this.primaryAd.refresh();
        }
        // The secondary counts as ready on the same terms: controller set, ad view present, and
        // isReady true.
        InterstitialController secondary = this.secondaryAd;
        if (secondary == null) {
            return false;
        }
        AdViewWrapper adViewWrapper = secondary.getAdView();
        if (adViewWrapper == null || !adViewWrapper.isReady()) {
            return false;
        }
        return true;
    }
}
