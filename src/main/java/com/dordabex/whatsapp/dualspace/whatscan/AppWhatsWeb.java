/*
 * Sets up each process of the app as it starts: it reads the process name, initializes LitePal,
 * and then takes one of two paths. An account process gives its WebView a data folder of its own
 * and stops there. The main process counts cold starts in preferences, both in total and since
 * login, and connects the app-open ad manager to the lifecycle of its activities. Other code
 * reaches the running instance through getInstance and reads the counters as static fields, which
 * hold real values only after the main process's onCreate has run.
 */
package com.dordabex.whatsapp.dualspace.whatscan;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.webkit.WebView;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppOpenAdManager;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils;

import org.litepal.LitePal;

/**
 * The application: the app-wide context, the start counters of the main process and the name of
 * the process it runs in (the main one, or ":account1" to ":account9" of the multi accounts).
 */
public class AppWhatsWeb extends Application {
    /**
     * Assigned in onCreate, so it stays null until the platform has created the application.
     */
    public static AppWhatsWeb instance;

    /** Cold starts of the main process, this one included. */
    public static int coldStartCount;
    /** The same count, under the name the web screen reads. */
    public static int launchCount;
    /** Cold starts since WhatsApp Web was first logged in to, this one included. */
    public static int coldStartCountAfterLogin;

    /** This process's name. */
    public String processName;
    public String currentProcessName;

    public static AppWhatsWeb getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read first, because both isMainProcess and the data folder suffix below depend on it.
        processName = readProcessName();
        currentProcessName = processName;
        // Called before the process split, so LitePal is initialized in the account processes as
        // well as the main one.
        LitePal.initialize(this);
        // The suffix is the part after the colon, so ":account3" gives "account3". WebView accepts
        // a suffix only before the process first uses a WebView, which is why it is set at process
        // start. Below API 28 the call does not exist.
        if (!isMainProcess()) {
            // Each account process keeps its own WebView data (cookies, storage), so its login is its own.
            if (Build.VERSION.SDK_INT >= 28) WebView.setDataDirectorySuffix(processName.substring(processName.indexOf(':') + 1));
            return;
        }

        // A stored 4 becomes 5 here. On the very first start the key is absent, so the default 0
        // gives 1.
        coldStartCount = AppUtils.getInt(this, "cold_start_count", 0) + 1;
        launchCount = coldStartCount;
        // commit writes synchronously, so the new count is on disk before the rest of start-up
        // runs.
        AppUtils.getEditor(this).putInt("cold_start_count", coldStartCount).commit();
        coldStartCountAfterLogin = AppUtils.getInt(this, "cold_start_count_after_login", 0);
        // This counter advances only once a login has been recorded; until then it keeps its
        // stored value, which is 0 on a fresh install.
        if (AppUtils.getBoolean(this, "sp_login_success", false)) {
            coldStartCountAfterLogin++;
            AppUtils.getEditor(this).putInt("cold_start_count_after_login", coldStartCountAfterLogin).commit();
        }

        // The config is set before the callbacks are registered, so it is already in place when
        // the first activity event reaches the manager.
        AppOpenAdManager adManager = AppOpenAdManager.INSTANCE;
        adManager.openAdConfig = AdConfig.WAWEB_OPEN_BID_ALL;
        registerActivityLifecycleCallbacks(adManager.lifecycleCallbacks);
        // The app is in the foreground while one of its activities is started.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop, and only the 0 to 1 and 1 to 0 changes
            // are reported. Moving between two of the app's activities is not seen as leaving the
            // app, because the next one starts before the last one stops.
            private int started = 0;

            @Override public void onActivityStarted(Activity activity) {
                if (started++ == 0) adManager.appLifecycleObserver.onAppForeground();
            }
            @Override public void onActivityStopped(Activity activity) {
                if (--started == 0) adManager.appLifecycleObserver.onAppBackground();
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * True only in the process named after the package; the account processes carry a ":" suffix,
     * so they compare false.
     */
    public boolean isMainProcess() {
        return getPackageName().equals(processName);
    }

    private String readProcessName() {
        // Application.getProcessName exists from API 28. Below that, or when it returns null, the
        // running processes are searched for this pid.
        if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) return Application.getProcessName();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        // If neither source names the process, it is treated as the main one.
        return getPackageName();
    }
}
