// Stand-in for Pangle's process helper r (com.bytedance.sdk.component.utils): a(Context) is the name of the
// current process, c(Context) tells whether it is the app's main process (named like the package).
package com.bytedance.sdk.component.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class r {

    public static String a(Context context) {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return null;
    }

    public static boolean c(Context context) {
        String process = a(context);
        return process == null || process.equals(context.getPackageName());
    }
}
