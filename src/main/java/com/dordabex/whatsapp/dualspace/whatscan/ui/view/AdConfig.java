/*
 * Defines the app's five ad slots as shared static AdBidId objects. Each slot has one unit id and
 * empty fallbacks.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * The app's ad slots. The code carries no unit ids of its own, so Google's public sample units
 * stand in (they fill nothing here either).
 */
public final class AdConfig {
    /**
     * This and the next slot share a unit id but are separate objects, so each keeps its own
     * status and load time.
     */
    public static final AdBidId WAWEB_INTER_BID_ALL = new AdBidId("ca-app-pub-3940256099942544/1033173712", "", "");
    public static final AdBidId WAWEB_INTER_BID_ALL_2 = new AdBidId("ca-app-pub-3940256099942544/1033173712", "", "");
    /**
     * Being static, a slot's status persists for the whole process across screens.
     */
    public static final AdBidId WAWEB_OPEN_BID_ALL = new AdBidId("ca-app-pub-3940256099942544/9257395921", "", "");
    public static final AdBidId WAWEB_BANNER_ADAPTIVE_BID_ALL = new AdBidId("ca-app-pub-3940256099942544/9214589741", "", "");
    public static final AdBidId WAWEB_BANNER_RECTANGLE_BID_ALL = new AdBidId("ca-app-pub-3940256099942544/6300978111", "", "");
}
