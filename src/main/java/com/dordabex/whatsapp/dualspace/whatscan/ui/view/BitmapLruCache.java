/*
 * Bitmap cache that rejects null keys or values and stores everything else in a BitmapSizeCache,
 * sized by the first constructor argument.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Bitmap;

public class BitmapLruCache implements BitmapCache {
    public BoundedCache<String, Bitmap> cache;

    public BitmapLruCache(int i, int i2) {
        this.cache = new BitmapSizeCache(i);
    }

    /**
     * Returns false without touching the cache when either argument is null. A non-String key or
     * non-Bitmap value throws ClassCastException.
     */
    @Override
    public boolean put(Object o, Object o1) {
        String str = (String) o;
        Bitmap bitmap = (Bitmap) o1;
        if (str == null || bitmap == null) {
            return false;
        }
        this.cache.put(str, bitmap);
        return true;
    }

    @Override
    public Object get(Object o) {
        String str = (String) o;
        return this.cache.get(str);
    }
}
