/*
 * Describes how a media representation is split into segments, and maps between segment numbers,
 * URIs and times. SingleSegmentBase holds an initialization URI and an index range.
 * MultiSegmentBase numbers segments from startNumber and takes each segment's start and length
 * either from an explicit timeline or from a fixed segmentDuration in timescale units. SegmentList
 * takes URIs from a list, and SegmentTemplate builds them from URL templates. Each supplies
 * getSegmentCount, which the first-, last- and position-to-number lookups and getSegmentDurationUs
 * all build on; a count of -1 means it is unknown.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

/**
 * A base class for media segmentation information.
 */
public abstract class SegmentBase {

    /** A segment base given by an explicit list of segment URIs. */
    public static final class SegmentList extends MultiSegmentBase {

        /**
         * Holds one URI per segment, indexed by sequenceNumber - startNumber. It must be non-null
         * for getSegmentUrl and getSegmentCount to work.
         */
        public final List<RangedUri> segmentUrls;

        public SegmentList(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long duration,
                @Nullable List<SegmentTimelineElement> timeline,
                long timelineOffsetUs,
                @Nullable List<RangedUri> segmentUrls,
                long availabilityTimeOffsetUs,
                long periodStartUs) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    timelineOffsetUs,
                    availabilityTimeOffsetUs,
                    periodStartUs);
            this.segmentUrls = segmentUrls;
        }

        @Override
        public RangedUri getSegmentUrl(RepresentationHolder representationHolder, long sequenceNumber) {
            // Example: startNumber 5 and sequenceNumber 7 read segmentUrls.get(2). A number
            // outside the list throws IndexOutOfBoundsException.
            return segmentUrls.get((int) (sequenceNumber - startNumber));
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            // The count is fixed by the list, so periodDurationUs is ignored and -1 is never
            // returned.
            return segmentUrls.size();
        }

        @Override
        public boolean hasSegmentTimeline() {
            return true;
        }
    }

    /** A segment base whose segment URIs are built from URL templates. */
    public static final class SegmentTemplate extends MultiSegmentBase {

        /**
         * When set, getInitialization builds the URI from this template and ignores the fixed
         * initialization URI.
         */
        @Nullable public final UrlTemplate initializationTemplate;
        /**
         * Must be non-null whenever getSegmentUrl is called.
         */
        @Nullable public final UrlTemplate mediaTemplate;

        /** The end segment number, or -1 if not set. */
        public final long segmentCount;

        public SegmentTemplate(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long endNumber,
                long duration,
                @Nullable List<SegmentTimelineElement> timeline,
                long timelineOffsetUs,
                @Nullable UrlTemplate initializationTemplate,
                @Nullable UrlTemplate mediaTemplate,
                long availabilityTimeOffsetUs,
                long periodStartUs) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    timelineOffsetUs,
                    availabilityTimeOffsetUs,
                    periodStartUs);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            // getSegmentCount turns this inclusive end number into a count with endNumber -
            // startNumber + 1.
            this.segmentCount = endNumber;
        }

        @Override
        @Nullable
        public RangedUri getInitialization(RepresentationHolder representationHolder) {
            // The template is filled with segment number 0 and time 0, because initialization data
            // has neither.
            if (initializationTemplate != null) {
                Format format = representationHolder.format;
                String urlString =
                        initializationTemplate.buildUri(
                                format.id, /* segmentNumber= */ 0, format.bitrate, /* time= */ 0);
                return new RangedUri(urlString, /* start= */ 0, -1L);
            } else {
                return super.getInitialization(representationHolder);
            }
        }

        @Override
        public RangedUri getSegmentUrl(RepresentationHolder representationHolder, long sequenceNumber) {
            // The time passed to the template is in timescale units, with presentationTimeOffset
            // not removed. Example: startNumber 1, segmentDuration 4000 and sequenceNumber 4 give
            // time 12000 when there is no timeline.
            long time =
                    timeline != null
                            ? timeline.get((int) (sequenceNumber - startNumber)).startTime
                            : ((sequenceNumber - startNumber) * segmentDuration);
            String uriString =
                    mediaTemplate.buildUri(
                            representationHolder.format.id, sequenceNumber, representationHolder.format.bitrate, time);
            return new RangedUri(uriString, /* start= */ 0, -1L);
        }


        @Override
        public long getSegmentCount(long periodDurationUs) {
            // The count comes from the first source available: timeline length, then explicit end
            // number, then period duration; otherwise it is unknown.
            if (timeline != null) {
                return timeline.size();
            } else if (segmentCount != -1L) {
                // Example: startNumber 1 and endNumber 10 give 10 segments.
                return segmentCount - startNumber + 1L;
            } else if (periodDurationUs != -9223372036854775807L) {
                // BigInteger keeps periodDurationUs times timescale from overflowing. Example: a
                // 10,000,000 us period, timescale 1000 and segmentDuration 4000 give 10^10 / (4 x
                // 10^9) = 2.5, which becomes 3.
                BigInteger numerator = BigInteger.valueOf(periodDurationUs)
                        .multiply(BigInteger.valueOf(timescale));
                BigInteger denominator = BigInteger.valueOf(segmentDuration)
                        .multiply(BigInteger.valueOf(1000000L));
                // Rounds up so that a partial last segment is counted
                return new BigDecimal(numerator)
                        .divide(new BigDecimal(denominator), 0, RoundingMode.CEILING)
                        .toBigIntegerExact()
                        .longValue();
            } else {
                // With -1, getFirstSegmentNum and getLastSegmentNum fall back to working from the
                // current time.
                return -1L;
            }
        }
    }

    /** A {@link SingleSegmentBase} that represents a SegmentBase tag. */
    public static class SingleSegmentBase extends SegmentBase {

        /**
         * Stored as given; no method in this class reads them.
         */
        public final long indexStart;
        public final long indexLength;

        public SingleSegmentBase() {
            // No initialization URI, timescale 1, and zero offset and index range.
            this(null, 1, 0, 0, 0);
        }

        public SingleSegmentBase(
                @Nullable RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long indexStart,
                long indexLength) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.indexLength = indexLength;
        }

    }

    /** A timeline element: a start time and a duration. */
    public static final class SegmentTimelineElement {

        public final long startTime;
        public final long duration;

        public SegmentTimelineElement(long startTime, long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Exact class comparison, so a subclass instance never matches.
            if (other == null || SegmentTimelineElement.class != other.getClass()) {
                return false;
            }
            SegmentTimelineElement that = (SegmentTimelineElement) other;
            return this.startTime == that.startTime && this.duration == that.duration;
        }

        @Override
        public int hashCode() {
            // The int casts keep only the low 32 bits of each long. Equal elements still hash
            // equally, which is what equals requires.
            int result = (int) startTime;
            result = 31 * result + (int) duration;
            return result;
        }
    }

    @Nullable public final RangedUri initializationUri;
    /**
     * The number of units per second: the methods below multiply by 1,000,000 and divide by this
     * value to get microseconds.
     */
    public final long timescale;
    public final long presentationTimeOffset;

    public SegmentBase(
            @Nullable RangedUri initialization, long timescale, long presentationTimeOffset) {
        this.initializationUri = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }


    @Nullable
    public RangedUri getInitialization(RepresentationHolder representationHolder) {
        // Returns the URI given at construction; SegmentTemplate overrides this when it has an
        // initialization template.
        return initializationUri;
    }

    public abstract static class MultiSegmentBase extends SegmentBase {

        public final long startNumber;
        /**
         * Length of each segment in timescale units, used only when timeline is null.
         */
        public final long segmentDuration;
        /**
         * When non-null, element i describes segment startNumber + i and takes precedence over
         * segmentDuration.
         */
        @Nullable public final List<SegmentTimelineElement> timeline;

        @VisibleForTesting
        public final long timelineOffset;

        /**
         * When it is not the sentinel, getFirstSegmentNum drops segments older than now minus this
         * depth.
         */
        public final long timeShiftBufferDepthUs;
        /**
         * Subtracted from the Unix-time "now" so that the result is a position within the period.
         */
        public final long periodStartUs;

        public MultiSegmentBase(
                @Nullable RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long segmentDuration,
                @Nullable List<SegmentTimelineElement> timeline,
                long timelineOffset,
                long timeShiftBufferDepthUs,
                long periodStartUs) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = segmentDuration;
            this.timeline = timeline;
            this.timelineOffset = timelineOffset;
            this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
            this.periodStartUs = periodStartUs;
        }

        public abstract RangedUri getSegmentUrl(RepresentationHolder representationHolder, long sequenceNumber);

        public abstract long getSegmentCount(long periodDurationUs);

        /**
         * @return The first segment index in this snapshot.
         */
        public long getFirstSegmentNum(long periodDurationUs, long nowUnixTimestampUs) {
            // Only an unknown count together with a set depth moves the start forward. Example:
            // startNumber 1, 2 s segments, a depth of 10,000,000 us and 60,000,000 us elapsed give
            // position 50,000,000, which is segment 26, and max(1, 26) = 26.
            long availableSegmentCount = getSegmentCount(periodDurationUs);
            if (availableSegmentCount == -1L && timeShiftBufferDepthUs != -9223372036854775807L) {
                long liveEdgeSegmentIndex =
                        getSegmentNum(nowUnixTimestampUs - periodStartUs - timeShiftBufferDepthUs, periodDurationUs);
                return Math.max(startNumber, liveEdgeSegmentIndex);
            }
            return startNumber;
        }

        /**
         * @return The number of segments available at the given time.
         */
        public long getLastSegmentNum(long periodDurationUs, long nowUnixTimestampUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            if (segmentCount != -1L) {
                return segmentCount;
            }
            // With a known count the count itself is returned. Otherwise the result is the segment
            // at now minus the first segment. Continuing the example for getFirstSegmentNum with
            // timelineOffset 0: segment 31 - 26 = 5.
            return (int) (getSegmentNum(nowUnixTimestampUs - periodStartUs + timelineOffset, periodDurationUs)
                    - getFirstSegmentNum(periodDurationUs, nowUnixTimestampUs));
        }

        public long getSegmentNum(long positionUs, long periodDurationUs) {
            long firstSegment = startNumber;
            long segmentCount = getSegmentCount(periodDurationUs);
            // A known count of zero leaves nothing to search.
            if (segmentCount == 0) {
                return firstSegment;
            }
            if (timeline == null) {
                // All segments are of equal duration (with the potential exception of the last one).
                long durationUs = (segmentDuration * 1000000L) / timescale;
                long absoluteSegmentNumber = startNumber + (positionUs / durationUs);
                // Ensure we stay within bounds.
                return absoluteSegmentNumber < firstSegment
                        ? firstSegment
                        : segmentCount == -1L
                        ? absoluteSegmentNumber
                        : Math.min(absoluteSegmentNumber, firstSegment + segmentCount - 1);
            }

            // Binary search over the timeline for the segment that contains the position.
            long lowIndex = firstSegment;
            // Inclusive range of absolute segment numbers; getSegmentTimeUs converts each number
            // to a list index.
            long highIndex = firstSegment + segmentCount - 1;
            while (lowIndex <= highIndex) {
                long mid = lowIndex + ((highIndex - lowIndex) / 2);
                long midTimeUs = getSegmentTimeUs(mid);
                if (midTimeUs < positionUs) {
                    lowIndex = mid + 1;
                } else if (midTimeUs > positionUs) {
                    highIndex = mid - 1;
                } else {
                    return mid;
                }
            }
            // After the loop, highIndex is the last segment starting before positionUs. Example:
            // starts 0, 4 s and 8 s with position 5 s end with low = first + 2 and high = first +
            // 1, which returns the 4 s segment. A position before every start returns
            // firstSegment.
            return lowIndex == firstSegment ? lowIndex : highIndex;
        }

        /**
         * Returns the segment's start in microseconds, computed with
         * Util.scaleLargeTimestamp(value, 1000000, timescale). Only timeline start times have
         * presentationTimeOffset subtracted.
         */
        public final long getSegmentTimeUs(long sequenceNumber) {
            long unscaledSegmentTime;
            if (timeline != null) {
                unscaledSegmentTime = timeline.get((int) (sequenceNumber - startNumber)).startTime
                        - presentationTimeOffset;
            } else {
                unscaledSegmentTime = (sequenceNumber - startNumber) * (long) segmentDuration;
            }
            return Util.scaleLargeTimestamp(unscaledSegmentTime, 1000000L, timescale);
        }

        public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
            if (timeline != null) {
                long duration = timeline.get((int) (sequenceNumber - startNumber)).duration;
                // Example: a duration of 180000 at timescale 90000 gives 2,000,000 us.
                return (duration * 1000000L) / timescale;
            } else {
                long segmentCount = getSegmentCount(periodDurationUs);
                // The last segment of a known count lasts only until the period ends. Example: a
                // 10,000,000 us period with 4 s segments has count 3, and the third segment starts
                // at 8,000,000 and lasts 2,000,000.
                return segmentCount != -1L && sequenceNumber == (startNumber + segmentCount - 1)
                        ? (periodDurationUs - getSegmentTimeUs(sequenceNumber))
                        : ((segmentDuration * 1000000L) / timescale);
            }
        }

        public boolean hasSegmentTimeline() {
            // SegmentList overrides this to return true.
            return timeline != null;
        }
    }

}
