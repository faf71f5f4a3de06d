// Stand-in for Play Billing's internal helper zzb (com.google.android.gms.internal.play_billing): builds the
// acknowledge request bundle, reads the response code and debug message from a reply bundle, and logs errors.
// A missing reply counts as an error (code 6), never as success.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {

    private zzb() {
    }

    /** The extras of an acknowledge request: the library version of the client. */
    public static Bundle zzc(Object params, String clientVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", clientVersion);
        return bundle;
    }

    /** The reply's "RESPONSE_CODE"; 6 (error) when the reply is missing or the code is not an int. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) return (Integer) code;
        Log.w(tag, "Unexpected type for bundle response code: " + code);
        return 6;
    }

    /** The reply's "DEBUG_MESSAGE", or "" when there is none. */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) return "";
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
