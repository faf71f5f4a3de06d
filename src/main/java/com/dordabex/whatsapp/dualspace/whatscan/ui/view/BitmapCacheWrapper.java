/*
 * Adapts a BitmapCache to untyped calls. Each key is cast to String and each value to Bitmap
 * before the call goes to the wrapped cache, and that cache's result is returned unchanged. A key
 * or value of any other type throws ClassCastException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Bitmap;

public class BitmapCacheWrapper implements BitmapCache {
    public final BitmapCache delegate;

    public BitmapCacheWrapper(BitmapCache bitmapCache) {
        super();
        this.delegate = bitmapCache;
    }

    @Override
    public boolean put(Object key, Object value) {
        String s = (String) key;
        Bitmap bitmap = (Bitmap) value;
        return this.delegate.put(s, bitmap);
    }

    @Override
    public Object get(Object key) {
        String s = (String) key;
        return (Bitmap) this.delegate.get(s);
    }
}
