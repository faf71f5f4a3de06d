// Stand-in for AdMob's QueryInfo (com.google.android.gms.ads.query): generate never yields signals; it posts
// onFailure("No fill.") on the main thread, so no instance is ever made.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public final class QueryInfo {

    private QueryInfo() {
    }

    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        // All arguments are ignored here; AdMob builds signals from them.
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("No fill."));
    }
}
