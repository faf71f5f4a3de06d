/*
 * Reads the device's API level and name once into constants, and maps an audio channel count to an
 * output channel mask.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.media.AudioFormat;
import android.os.Build;

/** Facts about the device: its API level and name, and audio channel layouts. */
public final class DeviceUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE = Build.DEVICE;

    /** The output channel mask for a channel count, or 0 when the count has no layout. */
    public static int getChannelConfig(int channelCount) {
        // Odd counts add one speaker to the next smaller layout: 3 is stereo plus front centre, 5
        // is quad plus front centre, and 7 is 5.1 plus back centre. Counts below 1 or above 8 give
        // 0.
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default: return 0;
        }
    }
}
