/*
 * Holds a set of audio encodings and a channel limit, and maps a media Format to an encoding and
 * channel mask that this set allows. Each instance keeps a sorted copy of its encodings so
 * supportsEncoding can binary search. getEncodingAndChannels resolves the Format's encoding,
 * applies the fallbacks and checks support. It then takes the channel count from the Format, from
 * a direct-playback probe on API 29 and later, or from the static table. Finally it adjusts that
 * count for older platforms and turns it into a mask.
 */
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

public final class AudioCapabilities {
    /**
     * Known compressed encodings, each with the channel count used when it can't be probed: 6 for
     * AC3, AC4, DTS and E_AC3_JOC, 8 for E_AC3, DTS_HD and DOLBY_TRUEHD. Its keys also decide
     * which formats getEncodingAndChannels accepts and which encodings Api29 probes.
     */
    public static final FixedMap<Integer, Integer> ENCODING_CHANNEL_COUNTS;
    public static final AudioCapabilities PCM_16BIT_ONLY = new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 8);
    public static final AudioCapabilities SURROUND_CAPABILITIES = new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3}, 8);
    public final int maxChannelCount;
    /**
     * Kept sorted in ascending order, as the binarySearch in supportsEncoding requires.
     */
    public final int[] supportedEncodings;

    @RequiresApi(29)
    public static final class Api29 {
        public static final AudioAttributes PLAYBACK_ATTRIBUTES = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setFlags(0).build();

        @DoNotInline
        public static int findMaxChannelCount(int encoding, int sampleRate) {
            // Counts are tried from 8 down to 1, so the highest count with direct playback wins;
            // for example, if 8 and 7 fail and 6 passes, 6 is returned.
            for (int channelCount = 8; channelCount > 0; channelCount--) {
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(DeviceUtil.getChannelConfig(channelCount)).build(), PLAYBACK_ATTRIBUTES)) {
                    return channelCount;
                }
            }
            // No channel count passed the probe.
            return 0;
        }

        @DoNotInline
        public static int[] getSupportedEncodings() {
            ReadOnlyListIterator<Object> emptyIterator = FixedList.EMPTY_ITERATOR;
            FixedList.Builder builder = new FixedList.Builder<>();
            Iterator it = AudioCapabilities.ENCODING_CHANNEL_COUNTS.keySet().unmodifiableIterator();
            while (it.hasNext()) {
                int encoding = (Integer) it.next();
                // Each known encoding is probed at 48000 Hz with one fixed channel mask. 16-bit PCM
                // is always appended afterwards, so the result is never empty.
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(encoding).setSampleRate(48000).build(), PLAYBACK_ATTRIBUTES)) {
                    builder.add(Integer.valueOf(encoding));
                }
            }
            builder.add(AudioFormat.ENCODING_PCM_16BIT);
            return IntArrays.toArray(builder.build());
        }
    }

    static {
        FixedMap.Builder builder = new FixedMap.Builder<>(4);
        builder.put(AudioFormat.ENCODING_AC3, 6);
        builder.put(AudioFormat.ENCODING_AC4, 6);
        builder.put(AudioFormat.ENCODING_DTS, 6);
        builder.put(AudioFormat.ENCODING_E_AC3_JOC, 6);
        builder.put(AudioFormat.ENCODING_E_AC3, 8);
        builder.put(AudioFormat.ENCODING_DTS_HD, 8);
        builder.put(AudioFormat.ENCODING_DOLBY_TRUEHD, 8);
        ENCODING_CHANNEL_COUNTS = builder.build();
    }

    public AudioCapabilities(@Nullable int[] encodings, int maxChannelCount) {
        if (encodings != null) {
            // The input is copied before sorting, so the caller's array keeps its order and later
            // changes to it don't reach this instance.
            int[] copyOf = Arrays.copyOf(encodings, encodings.length);
            this.supportedEncodings = copyOf;
            Arrays.sort(copyOf);
        } else {
            // With no encodings, supportsEncoding is false for every value.
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    @Nullable
    public Pair<Integer, Integer> getEncodingAndChannels(Format format) {
        String mimeType = format.mimeType;
        Objects.requireNonNull(mimeType);
        int encoding = MimeUtil.getEncoding(mimeType, format.codecs);
        // Any encoding that isn't a key of the table, 16-bit PCM among them, gives null.
        if (!ENCODING_CHANNEL_COUNTS.containsKey(encoding)) {
            return null;
        }
        // E-AC-3 JOC falls back to E-AC-3, and DTS-HD falls back to DTS, when the preferred one is
        // unsupported. The fallback encoding must itself be supported.
        if (encoding == AudioFormat.ENCODING_E_AC3_JOC && !supportsEncoding(AudioFormat.ENCODING_E_AC3_JOC)) {
            encoding = AudioFormat.ENCODING_E_AC3;
        } else if (encoding == AudioFormat.ENCODING_DTS_HD && !supportsEncoding(AudioFormat.ENCODING_DTS_HD)) {
            encoding = AudioFormat.ENCODING_DTS;
        }
        if (!supportsEncoding(encoding)) {
            return null;
        }
        int channelCount = format.channelCount;
        // The channel count is looked up when it is unknown (-1), and always for E-AC-3 JOC. An
        // unknown sample rate is probed as 48000.
        if (channelCount == -1 || encoding == AudioFormat.ENCODING_E_AC3_JOC) {
            int sampleRate = format.sampleRate;
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            if (DeviceUtil.SDK_INT >= 29) {
                // On API 29 and later the count comes from probing, and a probe that finds nothing
                // yields 0.
                channelCount = Api29.findMaxChannelCount(encoding, sampleRate);
            } else {
                // Before API 29 the table value is used; the encoding is always a key here, since
                // the first check passed and both fallback targets are in the table.
                Integer orDefault = ENCODING_CHANNEL_COUNTS.getOrDefault(Integer.valueOf(encoding), 0);
                Objects.requireNonNull(orDefault);
                channelCount = orDefault.intValue();
            }
        } else if (channelCount > this.maxChannelCount) {
            return null;
        }
        int sdkInt = DeviceUtil.SDK_INT;
        // On API 28 and below, 7 channels become 8, and 3, 4 or 5 become 6; for example, a
        // 5-channel stream gets the 6-channel mask.
        if (sdkInt <= 28) {
            if (channelCount == 7) {
                channelCount = 8;
            } else if (channelCount == 3 || channelCount == 4 || channelCount == 5) {
                channelCount = 6;
            }
        }
        // On API 26 and below, for one named device, mono is widened to stereo.
        if (sdkInt <= 26 && "fugu".equals(DeviceUtil.DEVICE) && channelCount == 1) {
            channelCount = 2;
        }
        int channelConfig = DeviceUtil.getChannelConfig(channelCount);
        // A mask of 0 gives null.
        if (channelConfig == 0) {
            return null;
        }
        // The pair holds the encoding, possibly replaced by its fallback, and the channel mask,
        // not the count.
        return Pair.create(Integer.valueOf(encoding), Integer.valueOf(channelConfig));
    }

    public boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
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
        // Encodings are compared after sorting, so two instances built from the same values in a
        // different order are equal.
        if (!Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) || this.maxChannelCount != audioCapabilities.maxChannelCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal instances hash alike.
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
