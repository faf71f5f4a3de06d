/*
 * Stateless creator that reads every MediaDetails key from a Bundle into a MediaDetails.Builder
 * and builds it. Text fields use getCharSequence, which gives null for a missing key. Numbers and
 * flags go through containsKey checks, so a missing key stays null instead of 0 or false. The two
 * ratings are nested Bundles decoded by BaseBundleArgs.CREATOR.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Bundle;

/** Rebuilds MediaDetails from a Bundle; a key that is absent leaves its field null. */
public final class MediaDetailsCreator implements BundleConvertible.Creator<MediaDetails> {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final MediaDetailsCreator INSTANCE = new MediaDetailsCreator();

    @Override
    public MediaDetails fromBundle(Bundle bundle) {
        MediaDetails.Builder builder = new MediaDetails.Builder();
        builder.title = bundle.getCharSequence(MediaDetails.KEY_TITLE);
        builder.artist = bundle.getCharSequence(MediaDetails.KEY_ARTIST);
        builder.albumTitle = bundle.getCharSequence(MediaDetails.KEY_ALBUM_TITLE);
        builder.albumArtist = bundle.getCharSequence(MediaDetails.KEY_ALBUM_ARTIST);
        builder.displayTitle = bundle.getCharSequence(MediaDetails.KEY_DISPLAY_TITLE);
        builder.subtitle = bundle.getCharSequence(MediaDetails.KEY_SUBTITLE);
        builder.description = bundle.getCharSequence(MediaDetails.KEY_DESCRIPTION);
        builder.userRating = rating(bundle, MediaDetails.KEY_USER_RATING);
        builder.overallRating = rating(bundle, MediaDetails.KEY_OVERALL_RATING);
        // The artwork bytes come back as the stored array, or null.
        builder.artworkData = bundle.getByteArray(MediaDetails.KEY_ARTWORK_DATA);
        builder.artworkDataType = intOrNull(bundle, MediaDetails.KEY_ARTWORK_DATA_TYPE);
        // getParcelable returns null when the key is absent.
        builder.artworkUri = bundle.getParcelable(MediaDetails.KEY_ARTWORK_URI);
        builder.trackNumber = intOrNull(bundle, MediaDetails.KEY_TRACK_NUMBER);
        builder.totalTrackCount = intOrNull(bundle, MediaDetails.KEY_TOTAL_TRACK_COUNT);
        builder.folderType = intOrNull(bundle, MediaDetails.KEY_FOLDER_TYPE);
        // getBoolean alone would turn a missing flag into false; the check keeps it null.
        builder.isPlayable = bundle.containsKey(MediaDetails.KEY_IS_PLAYABLE) ? bundle.getBoolean(MediaDetails.KEY_IS_PLAYABLE) : null;
        builder.isBrowsable = bundle.containsKey(MediaDetails.KEY_IS_BROWSABLE) ? bundle.getBoolean(MediaDetails.KEY_IS_BROWSABLE) : null;
        builder.year = intOrNull(bundle, MediaDetails.KEY_YEAR);
        builder.recordingDay = intOrNull(bundle, MediaDetails.KEY_RECORDING_DAY);
        builder.recordingMonth = intOrNull(bundle, MediaDetails.KEY_RECORDING_MONTH);
        builder.recordingYear = intOrNull(bundle, MediaDetails.KEY_RECORDING_YEAR);
        builder.releaseDay = intOrNull(bundle, MediaDetails.KEY_RELEASE_DAY);
        builder.releaseMonth = intOrNull(bundle, MediaDetails.KEY_RELEASE_MONTH);
        builder.writer = bundle.getCharSequence(MediaDetails.KEY_WRITER);
        builder.composer = bundle.getCharSequence(MediaDetails.KEY_COMPOSER);
        builder.conductor = bundle.getCharSequence(MediaDetails.KEY_CONDUCTOR);
        builder.discNumber = intOrNull(bundle, MediaDetails.KEY_DISC_NUMBER);
        builder.totalDiscCount = intOrNull(bundle, MediaDetails.KEY_TOTAL_DISC_COUNT);
        builder.genre = bundle.getCharSequence(MediaDetails.KEY_GENRE);
        builder.compilation = bundle.getCharSequence(MediaDetails.KEY_COMPILATION);
        // The extras come back as the nested Bundle itself, or null.
        builder.extras = bundle.getBundle(MediaDetails.KEY_EXTRAS);
        return builder.build();
    }

    private static Integer intOrNull(Bundle bundle, String key) {
        // getInt gives 0 for a missing key, so without the check an absent value and a stored 0
        // would look alike; a stored KEY_TRACK_NUMBER of 3 gives 3, and a missing KEY_YEAR gives
        // null.
        return bundle.containsKey(key) ? bundle.getInt(key) : null;
    }

    private static BaseBundleArgs rating(Bundle bundle, String key) {
        Bundle rating = bundle.getBundle(key);
        // A missing entry, or one that is not a Bundle, gives null; otherwise the nested Bundle is
        // decoded.
        return rating == null ? null : BaseBundleArgs.CREATOR.fromBundle(rating);
    }
}
