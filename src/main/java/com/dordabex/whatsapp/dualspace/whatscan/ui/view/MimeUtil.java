/*
 * Maps compressed audio MIME types to android.media.AudioFormat encoding constants; codecs is
 * never consulted, so the result depends on mimeType alone.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.media.AudioFormat;

public final class MimeUtil {
    /** The audio encoding of a MIME type, or ENCODING_INVALID when it has none of its own. */
    public static int getEncoding(String mimeType, String codecs) {
        // A switch on a null String throws NullPointerException, so mimeType must not be null. Any
        // unlisted type, such as audio/mp4a-latm, gets ENCODING_INVALID.
        switch (mimeType) {
            case "audio/ac3": return AudioFormat.ENCODING_AC3;
            case "audio/eac3": return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc": return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4": return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts": return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd": return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd": return AudioFormat.ENCODING_DOLBY_TRUEHD;
            default: return AudioFormat.ENCODING_INVALID;
        }
    }
}
