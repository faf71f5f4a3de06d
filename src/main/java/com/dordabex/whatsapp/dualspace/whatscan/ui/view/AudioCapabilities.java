package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Pair;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * Encodings the output can play directly, plus the largest channel count it accepts.
 * supportedEncodings is kept sorted so supportsEncoding can binary search it.
 */
public final class AudioCapabilities {
    public static final FixedMap<Integer, Integer> ENCODING_CHANNEL_COUNTS;
    public static final AudioCapabilities PCM_16BIT_ONLY = new AudioCapabilities(new int[]{2}, 8);
    public static final AudioCapabilities SURROUND_CAPABILITIES = new AudioCapabilities(new int[]{2, 5, 6}, 8);
    public final int maxChannelCount;
    public final int[] supportedEncodings;

    @RequiresApi(29)
    public static final class Api29 {
        public static final AudioAttributes PLAYBACK_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

        @DoNotInline
        public static int findMaxChannelCount(int encoding, int sampleRate) {
            // Tries channel counts from 8 down to 1 and returns the first one the platform plays
            // directly at this encoding and rate. Returns 0 if none works.
            for (int channelCount = 8; channelCount > 0; channelCount--) {
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(DeviceUtil.getChannelConfig(channelCount)).build(), PLAYBACK_ATTRIBUTES)) {
                    return channelCount;
                }
            }
            return 0;
        }

        @DoNotInline
        public static int[] getSupportedEncodings() {
            ReadOnlyListIterator<Object> emptyIterator = FixedList.EMPTY_ITERATOR;
            FixedList.Builder builder = new FixedList.Builder<>();
            Iterator it = AudioCapabilities.ENCODING_CHANNEL_COUNTS.keySet().unmodifiableIterator();
            while (it.hasNext()) {
                int intValue = (Integer) it.next();
                // Each known encoding is probed at 48000 Hz with one fixed channel mask. Encoding
                // 2 is always appended afterwards, so the result is never empty.
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), PLAYBACK_ATTRIBUTES)) {
                    builder.add(Integer.valueOf(intValue));
                }
            }
            builder.add(2);
            return IntArrays.toArray(builder.build());
        }
    }

    static {
        // Channel count assumed for each encoding when the stream gives none and the direct probe
        // cannot be used, which is below API 29.
        FixedMap.Builder builder = new FixedMap.Builder<>(4);
        builder.put(5, 6);
        builder.put(17, 6);
        builder.put(7, 6);
        builder.put(18, 6);
        builder.put(6, 8);
        builder.put(8, 8);
        builder.put(14, 8);
        ENCODING_CHANNEL_COUNTS = builder.build();
    }

    public AudioCapabilities(@Nullable int[] iArr, int i) {
        if (iArr != null) {
            // The array is copied before sorting, so the caller's array keeps its order.
            int[] copyOf = Arrays.copyOf(iArr, iArr.length);
            this.supportedEncodings = copyOf;
            Arrays.sort(copyOf);
        } else {
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = i;
    }

    @Nullable
    public Pair<Integer, Integer> getEncodingAndChannels(Format format) {
        String str = format.mimeType;
        Objects.requireNonNull(str);
        int encoding = MimeUtil.getEncoding(str, format.codecs);
        if (!ENCODING_CHANNEL_COUNTS.containsKey(encoding)) {
            return null;
        }
        // Encoding 18 falls back to 6, and 8 falls back to 7, when the preferred one is
        // unsupported. The fallback encoding must itself be supported.
        if (encoding == 18 && !supportsEncoding(18)) {
            encoding = 6;
        } else if (encoding == 8 && !supportsEncoding(8)) {
            encoding = 7;
        }
        if (!supportsEncoding(encoding)) {
            return null;
        }
        int channelCount = format.channelCount;
        // The channel count is looked up when it is unknown (-1), and always for encoding 18. An
        // unknown sample rate is probed as 48000.
        if (channelCount == -1 || encoding == 18) {
            int sampleRate = format.sampleRate;
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            if (DeviceUtil.SDK_INT >= 29) {
                channelCount = Api29.findMaxChannelCount(encoding, sampleRate);
            } else {
                Integer orDefault = ENCODING_CHANNEL_COUNTS.getOrDefault(Integer.valueOf(encoding), 0);
                Objects.requireNonNull(orDefault);
                channelCount = orDefault.intValue();
            }
        } else if (channelCount > this.maxChannelCount) {
            return null;
        }
        int sdkInt = DeviceUtil.SDK_INT;
        // On API 28 and lower, 7 channels become 8, and 3 to 5 channels become 6, before mapping
        // to a channel config.
        if (sdkInt <= 28) {
            if (channelCount == 7) {
                channelCount = 8;
            } else if (channelCount == 3 || channelCount == 4 || channelCount == 5) {
                channelCount = 6;
            }
        }
        // On this one device at API 26 or lower, mono is played as stereo.
        if (sdkInt <= 26 && "fugu".equals(DeviceUtil.DEVICE) && channelCount == 1) {
            channelCount = 2;
        }
        int channelConfig = DeviceUtil.getChannelConfig(channelCount);
        // A channel config of 0 means the count has no valid layout, so the format is rejected.
        if (channelConfig == 0) {
            return null;
        }
        return Pair.create(Integer.valueOf(encoding), Integer.valueOf(channelConfig));
    }

    public boolean supportsEncoding(int i) {
        return Arrays.binarySearch(this.supportedEncodings, i) >= 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        if (!Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) || this.maxChannelCount != audioCapabilities.maxChannelCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.supportedEncodings) * 31 + this.maxChannelCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.builder("AudioCapabilities[maxChannelCount=");
        builder.append(this.maxChannelCount);
        builder.append(", supportedEncodings=");
        builder.append(Arrays.toString(this.supportedEncodings));
        builder.append("]");
        return builder.toString();
    }
}
