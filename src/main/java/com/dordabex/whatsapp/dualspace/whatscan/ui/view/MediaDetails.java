/*
 * Holds an immutable set of optional media metadata, built through the nested Builder: titles,
 * people, ratings, artwork, track and disc numbers, dates, genre and an extras bundle. The
 * constructor copies the builder's values and reconciles three linked fields. When isPlayable is
 * known it fixes folderType, and when only folderType is known it infers isPlayable and possibly
 * mediaType. equals and hashCode cover the same field set and compare artwork bytes by content.
 * toBuilder and the copying Builder constructor let an instance be edited and rebuilt, and the
 * static block builds the shared EMPTY instance and the key constants.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class MediaDetails implements BundleConvertible {
   /**
    * Built from a builder with every field null; since isPlayable and folderType are both null the
    * constructor derives nothing, so every field of EMPTY is null.
    */
   public static final MediaDetails EMPTY;
   public static final String KEY_TITLE;
   public static final String KEY_ARTIST;
   public static final String KEY_ALBUM_TITLE;
   public static final String KEY_ALBUM_ARTIST;
   public static final String KEY_DISPLAY_TITLE;
   public static final String KEY_SUBTITLE;
   public static final String KEY_DESCRIPTION;
   public static final String KEY_USER_RATING;
   public static final String KEY_OVERALL_RATING;
   public static final String KEY_ARTWORK_DATA;
   public static final String KEY_ARTWORK_DATA_TYPE;
   public static final String KEY_ARTWORK_URI;
   public static final String KEY_TRACK_NUMBER;
   public static final String KEY_TOTAL_TRACK_COUNT;
   public static final String KEY_FOLDER_TYPE;
   public static final String KEY_IS_PLAYABLE;
   public static final String KEY_IS_BROWSABLE;
   public static final String KEY_YEAR_DEPRECATED;
   public static final String KEY_YEAR;
   public static final String KEY_RECORDING_DAY;
   public static final String KEY_RECORDING_MONTH;
   public static final String KEY_RECORDING_YEAR;
   public static final String KEY_RELEASE_DAY;
   public static final String KEY_RELEASE_MONTH;
   public static final String KEY_RELEASE_YEAR;
   public static final String KEY_WRITER;
   public static final String KEY_COMPOSER;
   public static final String KEY_CONDUCTOR;
   public static final String KEY_DISC_NUMBER;
   public static final String KEY_TOTAL_DISC_COUNT;
   public static final String KEY_GENRE;
   public static final String KEY_COMPILATION;
   public static final String KEY_EXTRAS;
   public static final BundleConvertible.Creator<MediaDetails> CREATOR;

   @Nullable
   public final CharSequence albumArtist;
   @Nullable
   public final CharSequence albumTitle;
   @Nullable
   public final Uri artworkUri;
   @Nullable
   public final CharSequence artist;
   @Nullable
   public final Integer artworkDataType;
   /**
    * May differ from the builder value: when the builder leaves it null but sets folderType, it
    * becomes true unless folderType is -1.
    */
   @Nullable
   public final Boolean isPlayable;
   @Nullable
   public final Boolean isBrowsable;
   @Nullable
   public final BaseBundleArgs userRating;
   @Nullable
   public final BaseBundleArgs overallRating;
   /**
    * equals and hashCode use the content of these bytes, not the array identity.
    */
   @Nullable
   public final byte[] artworkData;
   @Nullable
   public final Bundle extras;
   @Nullable
   public final Integer discNumber;
   /**
    * -1 marks a non-playable item; the constructor forces -1 when isPlayable is false, and fills
    * it from mediaType when isPlayable is true and it was null or -1.
    */
   @Nullable
   public final Integer folderType;
   @Nullable
   public final Integer totalDiscCount;
   @Nullable
   public final Integer totalTrackCount;
   @Nullable
   public final Integer trackNumber;
   @Nullable
   public final CharSequence genre;
   @Nullable
   public final CharSequence compilation;
   @Nullable
   public final CharSequence label;
   @Nullable
   public final CharSequence composer;
   @Nullable
   public final CharSequence conductor;
   @Nullable
   public final CharSequence description;
   /**
    * Filled from folderType only when isPlayable was null, folderType was set and not -1, and
    * mediaType was null; otherwise the builder value is kept.
    */
   @Nullable
   public final Integer mediaType;
   @Nullable
   public final CharSequence displayTitle;
   @Nullable
   public final CharSequence subtitle;
   @Nullable
   public final CharSequence title;
   @Nullable
   public final CharSequence writer;
   /**
    * Always holds the same value as year, since both are taken from the builder's year.
    */
   @Deprecated
   @Nullable
   public final Integer deprecatedYear;
   @Nullable
   public final Integer year;
   @Nullable
   public final Integer recordingDay;
   @Nullable
   public final Integer recordingMonth;
   @Nullable
   public final Integer recordingYear;
   @Nullable
   public final Integer releaseDay;
   @Nullable
   public final Integer releaseMonth;

   /**
    * Works on local copies of the three linked builder values, so the builder itself is never
    * modified. mapped starts at 0 and serves both derivation directions, so a case that sets
    * nothing leaves 0.
    */
   private MediaDetails(Builder builder) {
      Boolean isPlayable = builder.isPlayable;
      Integer folderType = builder.folderType;
      Integer mediaType = builder.mediaType;
      int mapped = 0;
      if (isPlayable != null) {
         // A non-playable item always gets folderType -1, whatever the builder set.
         if (!isPlayable) {
            folderType = -1;
         } else if (folderType == null || folderType.intValue() == -1) {
            // Derive the folder type from the media type
            if (mediaType != null) {
               // Example: isPlayable true, folderType null and mediaType 22 give folderType 3;
               // mediaType 5 or 33 gives 1; mediaType 20, 26 to 30 or any unlisted value leaves
               // mapped at 0.
               switch (mediaType) {
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                  case 17:
                  case 18:
                  case 19:
                  case 31:
                  case 32:
                  case 33:
                  case 34:
                  case 35:
                     mapped = 1;
                     break;
                  case 21:
                     mapped = 2;
                     break;
                  case 22:
                     mapped = 3;
                     break;
                  case 23:
                     mapped = 4;
                     break;
                  case 24:
                     mapped = 5;
                     break;
                  case 25:
                     mapped = 6;
                     break;
                  default:
                     break;
               }
            }
            // Also reached when mediaType is null, which gives folderType 0. A folderType the
            // builder set to a value other than null or -1 skips this block and is kept.
            folderType = mapped;
         }
      } else if (folderType != null) {
         // With isPlayable unknown, folderType decides it: -1 means false and any other value
         // true. If both are null, neither is touched.
         isPlayable = folderType.intValue() != -1;
         if (isPlayable && mediaType == null) {
            // Derive the media type from the folder type
            switch (folderType) {
               case 1:
                  break;
               case 2:
                  mapped = 21;
                  break;
               case 3:
                  mapped = 22;
                  break;
               case 4:
                  mapped = 23;
                  break;
               case 5:
                  mapped = 24;
                  break;
               case 6:
                  mapped = 25;
                  break;
               default:
                  mapped = 20;
                  break;
            }
            mediaType = mapped;
         }
      }

      this.title = builder.title;
      this.artist = builder.artist;
      this.albumTitle = builder.albumTitle;
      this.albumArtist = builder.albumArtist;
      this.displayTitle = builder.displayTitle;
      this.subtitle = builder.subtitle;
      this.description = builder.description;
      this.userRating = builder.userRating;
      this.overallRating = builder.overallRating;
      this.artworkData = builder.artworkData;
      this.artworkDataType = builder.artworkDataType;
      this.artworkUri = builder.artworkUri;
      this.trackNumber = builder.trackNumber;
      this.totalTrackCount = builder.totalTrackCount;
      this.folderType = folderType;
      this.isPlayable = isPlayable;
      this.isBrowsable = builder.isBrowsable;
      // Both year fields come from the same builder value.
      this.deprecatedYear = builder.year;
      this.year = this.deprecatedYear;
      this.recordingDay = builder.recordingDay;
      this.recordingMonth = builder.recordingMonth;
      this.recordingYear = builder.recordingYear;
      this.releaseDay = builder.releaseDay;
      this.releaseMonth = builder.releaseMonth;
      this.writer = builder.writer;
      this.composer = builder.composer;
      this.conductor = builder.conductor;
      this.discNumber = builder.discNumber;
      this.totalDiscCount = builder.totalDiscCount;
      this.genre = builder.genre;
      this.compilation = builder.compilation;
      this.label = builder.label;
      this.mediaType = mediaType;
      this.extras = builder.extras;
   }

   /**
    * Returns a new Builder pre-filled from this instance; this instance stays unchanged.
    */
   public Builder toBuilder() {
      return new Builder(this);
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      // Compares every field except extras and deprecatedYear. deprecatedYear always equals year,
      // but two instances that differ only in extras count as equal. The exact class check makes
      // any other type unequal, and null returns false.
      if (this == obj) {
         return true;
      } else if (obj != null) {
         if (MediaDetails.class != obj.getClass()) {
            return false;
         } else {
            MediaDetails other = (MediaDetails) obj;
            return Util.areEqual(this.title, other.title)
                  && Util.areEqual(this.artist, other.artist)
                  && Util.areEqual(this.albumTitle, other.albumTitle)
                  && Util.areEqual(this.albumArtist, other.albumArtist)
                  && Util.areEqual(this.displayTitle, other.displayTitle)
                  && Util.areEqual(this.subtitle, other.subtitle)
                  && Util.areEqual(this.description, other.description)
                  && Util.areEqual(this.userRating, other.userRating)
                  && Util.areEqual(this.overallRating, other.overallRating)
                  && Arrays.equals(this.artworkData, other.artworkData)
                  && Util.areEqual(this.artworkDataType, other.artworkDataType)
                  && Util.areEqual(this.artworkUri, other.artworkUri)
                  && Util.areEqual(this.trackNumber, other.trackNumber)
                  && Util.areEqual(this.totalTrackCount, other.totalTrackCount)
                  && Util.areEqual(this.folderType, other.folderType)
                  && Util.areEqual(this.isPlayable, other.isPlayable)
                  && Util.areEqual(this.isBrowsable, other.isBrowsable)
                  && Util.areEqual(this.year, other.year)
                  && Util.areEqual(this.recordingDay, other.recordingDay)
                  && Util.areEqual(this.recordingMonth, other.recordingMonth)
                  && Util.areEqual(this.recordingYear, other.recordingYear)
                  && Util.areEqual(this.releaseDay, other.releaseDay)
                  && Util.areEqual(this.releaseMonth, other.releaseMonth)
                  && Util.areEqual(this.writer, other.writer)
                  && Util.areEqual(this.composer, other.composer)
                  && Util.areEqual(this.conductor, other.conductor)
                  && Util.areEqual(this.discNumber, other.discNumber)
                  && Util.areEqual(this.totalDiscCount, other.totalDiscCount)
                  && Util.areEqual(this.genre, other.genre)
                  && Util.areEqual(this.compilation, other.compilation)
                  && Util.areEqual(this.label, other.label)
                  && Util.areEqual(this.mediaType, other.mediaType);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes exactly the fields equals compares, so equal instances get equal hashes. The
      // artwork array adds its content hash, not its identity hash, and extras is left out to
      // match equals.
      Object[] values = new Object[]{this.title, this.artist, this.albumTitle, this.albumArtist, this.displayTitle, this.subtitle, this.description, this.userRating, this.overallRating, Arrays.hashCode(this.artworkData), this.artworkDataType, this.artworkUri, this.trackNumber, this.totalTrackCount, this.folderType, this.isPlayable, this.isBrowsable, this.year, this.recordingDay, this.recordingMonth, this.recordingYear, this.releaseDay, this.releaseMonth, this.writer, this.composer, this.conductor, this.discNumber, this.totalDiscCount, this.genre, this.compilation, this.label, this.mediaType};
      return Arrays.hashCode(values);
   }

   static {
      // EMPTY is built before the key constants are assigned; the constructor does not read them,
      // so this order does not affect EMPTY.
      EMPTY = (new Builder()).build();
      // Each key comes from its own integer passed to Util.intToKey; the integers are all
      // distinct, and extras uses 1000, apart from the 0 to 32 range of the other keys.
      KEY_TITLE = Util.intToKey(0);
      KEY_ARTIST = Util.intToKey(1);
      KEY_ALBUM_TITLE = Util.intToKey(2);
      KEY_ALBUM_ARTIST = Util.intToKey(3);
      KEY_DISPLAY_TITLE = Util.intToKey(4);
      KEY_SUBTITLE = Util.intToKey(5);
      KEY_DESCRIPTION = Util.intToKey(6);
      KEY_USER_RATING = Util.intToKey(8);
      KEY_OVERALL_RATING = Util.intToKey(9);
      KEY_ARTWORK_DATA = Util.intToKey(10);
      KEY_ARTWORK_DATA_TYPE = Util.intToKey(11);
      KEY_ARTWORK_URI = Util.intToKey(12);
      KEY_TRACK_NUMBER = Util.intToKey(13);
      KEY_TOTAL_TRACK_COUNT = Util.intToKey(14);
      KEY_FOLDER_TYPE = Util.intToKey(15);
      KEY_IS_PLAYABLE = Util.intToKey(16);
      KEY_IS_BROWSABLE = Util.intToKey(17);
      KEY_YEAR_DEPRECATED = Util.intToKey(18);
      KEY_YEAR = Util.intToKey(19);
      KEY_RECORDING_DAY = Util.intToKey(20);
      KEY_RECORDING_MONTH = Util.intToKey(21);
      KEY_RECORDING_YEAR = Util.intToKey(22);
      KEY_RELEASE_DAY = Util.intToKey(23);
      KEY_RELEASE_MONTH = Util.intToKey(24);
      KEY_RELEASE_YEAR = Util.intToKey(25);
      KEY_WRITER = Util.intToKey(26);
      KEY_COMPOSER = Util.intToKey(27);
      KEY_CONDUCTOR = Util.intToKey(28);
      KEY_DISC_NUMBER = Util.intToKey(29);
      KEY_TOTAL_DISC_COUNT = Util.intToKey(30);
      KEY_GENRE = Util.intToKey(31);
      KEY_COMPILATION = Util.intToKey(32);
      KEY_EXTRAS = Util.intToKey(1000);
      CREATOR = MediaDetailsCreator.INSTANCE;
   }

   /**
    * Mutable holder whose public fields can also be set directly. Nothing is checked or derived
    * until build runs the MediaDetails constructor, and one builder can build several instances.
    */
   public static final class Builder {
      @Nullable
      public CharSequence title;
      @Nullable
      public CharSequence artist;
      @Nullable
      public CharSequence albumTitle;
      @Nullable
      public CharSequence albumArtist;
      @Nullable
      public CharSequence displayTitle;
      @Nullable
      public CharSequence subtitle;
      @Nullable
      public CharSequence description;
      @Nullable
      public BaseBundleArgs userRating;
      @Nullable
      public BaseBundleArgs overallRating;
      @Nullable
      public byte[] artworkData;
      @Nullable
      public Integer artworkDataType;
      @Nullable
      public Uri artworkUri;
      @Nullable
      public Integer trackNumber;
      @Nullable
      public Integer totalTrackCount;
      @Nullable
      public Integer folderType;
      @Nullable
      public Boolean isPlayable;
      @Nullable
      public Boolean isBrowsable;
      @Nullable
      public Integer year;
      @Nullable
      public Integer recordingDay;
      @Nullable
      public Integer recordingMonth;
      @Nullable
      public Integer recordingYear;
      @Nullable
      public Integer releaseDay;
      @Nullable
      public Integer releaseMonth;
      @Nullable
      public CharSequence writer;
      @Nullable
      public CharSequence composer;
      @Nullable
      public CharSequence conductor;
      @Nullable
      public Integer discNumber;
      @Nullable
      public Integer totalDiscCount;
      @Nullable
      public CharSequence genre;
      @Nullable
      public CharSequence compilation;
      @Nullable
      public CharSequence label;
      @Nullable
      public Integer mediaType;
      @Nullable
      public Bundle extras;

      public Builder() {
      }

      /**
       * Copies the already reconciled folderType, isPlayable and mediaType, so rebuilding without
       * changes yields an equal instance. The artwork array and extras are shared by reference,
       * not copied.
       */
      public Builder(MediaDetails details) {
         this.title = details.title;
         this.artist = details.artist;
         this.albumTitle = details.albumTitle;
         this.albumArtist = details.albumArtist;
         this.displayTitle = details.displayTitle;
         this.subtitle = details.subtitle;
         this.description = details.description;
         this.userRating = details.userRating;
         this.overallRating = details.overallRating;
         this.artworkData = details.artworkData;
         this.artworkDataType = details.artworkDataType;
         this.artworkUri = details.artworkUri;
         this.trackNumber = details.trackNumber;
         this.totalTrackCount = details.totalTrackCount;
         this.folderType = details.folderType;
         this.isPlayable = details.isPlayable;
         this.isBrowsable = details.isBrowsable;
         this.year = details.year;
         this.recordingDay = details.recordingDay;
         this.recordingMonth = details.recordingMonth;
         this.recordingYear = details.recordingYear;
         this.releaseDay = details.releaseDay;
         this.releaseMonth = details.releaseMonth;
         this.writer = details.writer;
         this.composer = details.composer;
         this.conductor = details.conductor;
         this.discNumber = details.discNumber;
         this.totalDiscCount = details.totalDiscCount;
         this.genre = details.genre;
         this.compilation = details.compilation;
         this.label = details.label;
         this.mediaType = details.mediaType;
         this.extras = details.extras;
      }

      // Existing artwork of type 3 is only replaced by new artwork of type 3
      public Builder setArtworkData(byte[] data, int dataType) {
         // Example: existing type 3 with new type 5 leaves the artwork unchanged, while existing
         // type 5 or no artwork accepts any new type. The input is cloned so later changes to the
         // caller's array do not reach the builder. A null data throws NullPointerException on
         // clone once the condition holds.
         if (this.artworkData == null || Util.areEqual(dataType, 3) || !Util.areEqual(this.artworkDataType, 3)) {
            this.artworkData = (byte[]) data.clone();
            this.artworkDataType = dataType;
         }
         return this;
      }

      public MediaDetails build() {
         // Each call creates a new instance from the builder's current values; reconciliation runs
         // on copies, so the builder keeps what was set.
         return new MediaDetails(this);
      }
   }
}
