/*
 * Immutable value that pairs an activity filter, a full-screen ad format and a show listener. All
 * three are fixed at construction and none is checked for null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A resume ad: the screens it may show on, its kind, and who hears its events. */
public class AdDisplayRule implements AdCallback {
    public final ResumeAdState.ActivityFilter activityFilter;
    public final FullScreenAdType adFormat;
    public final AdShowListener showListener;

    public AdDisplayRule(ResumeAdState.ActivityFilter activityFilter, FullScreenAdType adFormat, AdShowListener showListener) {
        this.activityFilter = activityFilter;
        this.adFormat = adFormat;
        this.showListener = showListener;
    }
}
