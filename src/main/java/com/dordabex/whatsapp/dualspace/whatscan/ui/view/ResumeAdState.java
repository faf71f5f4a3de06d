package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The state of the resume ad an AdDisplayRule asks for. */
public final class ResumeAdState {
    /** A resume ad is due when the app comes back. */
    public static boolean pendingShow = false;
    public static boolean isShowing = false;
    public static long lastShownAt = 0L;
    /** Resume ads closer together than this are refused. */
    public static long minIntervalMillis = 30000L;
    public static WeakReference<Activity> currentActivity = null;
    public static final List<Class<? extends Activity>> excludedActivities = new ArrayList<>();

    /** Which screens a resume ad may show on. */
    public interface ActivityFilter {
        boolean canShowOn(Activity activity);
    }
}
