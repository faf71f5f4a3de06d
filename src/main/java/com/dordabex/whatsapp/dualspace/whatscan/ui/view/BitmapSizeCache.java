/*
 * Bounded cache that weighs each entry by its bitmap's getAllocationByteCount, counting a null
 * value as zero.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Bitmap;

public class BitmapSizeCache extends BoundedCache {
    public BitmapSizeCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }
}
