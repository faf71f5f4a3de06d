/*
 * Identifies a cached item by track index, group index, format, request headers and a key string,
 * all held in final fields. equals and hashCode both use all five fields, so two keys built from
 * equal inputs match as keys in hash-based collections.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.Nullable;

import java.util.Map;

public final class CacheKey {

  /** 该单位所代表的Track Index. */
  public final int trackIndex;
  /** 该单位所代表的Group Index. */
  public final int groupIndex;
  public final Format format;
  public final ReadOnlyMap<String, String> headers;
  public final String key;


  public CacheKey(
          Format format,
          int trackIndex,
          int groupIndex,
          Map<String, String> headers,
          String key) {
    this.trackIndex = trackIndex;
    this.groupIndex = groupIndex;

    this.format = format;

    // Headers are held through ReadOnlyMap.copyOf rather than as the caller's map, and equals
    // compares them with MapUtils.mapsEqual.
    this.headers = ReadOnlyMap.copyOf(headers);

    this.key = key;
  }


  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, not instanceof, so an instance of a subclass never equals a
    // CacheKey.
    if (o == null || CacheKey.class != o.getClass()) {
      return false;
    }

    CacheKey cacheKey = (CacheKey) o;
    return this.trackIndex == cacheKey.trackIndex
            && this.groupIndex == cacheKey.groupIndex
            && this.format.equals(cacheKey.format)
            && MapUtils.mapsEqual(this.headers, cacheKey.headers)
            && this.key.equals(cacheKey.key);
  }

  /**
   * Mixes the same five fields that equals compares, using a multiplier of 31. format, headers and
   * key must be non-null, or both this method and equals throw.
   */
  @Override
  public int hashCode() {
    int hash = 7;

    hash = 31 * hash + trackIndex;
    hash = 31 * hash + groupIndex;
    hash = 31 * hash + format.hashCode();
    hash = 31 * hash + headers.hashCode();
    hash = 31 * hash + key.hashCode();
    return hash;
  }
}
