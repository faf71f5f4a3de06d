package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A resume ad: the screens it may show on, its kind, and who hears its events. */
public class AdDisplayRule implements AdCallback {
    public final ResumeAdState.ActivityFilter activityFilter;
    public final AdFormat2 adFormat;
    public final AdShowListener showListener;

    public AdDisplayRule(ResumeAdState.ActivityFilter activityFilter, AdFormat2 adFormat, AdShowListener showListener) {
        this.activityFilter = activityFilter;
        this.adFormat = adFormat;
        this.showListener = showListener;
    }
}
