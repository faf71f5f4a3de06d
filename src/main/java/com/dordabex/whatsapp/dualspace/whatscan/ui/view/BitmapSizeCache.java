package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Bitmap;

/**
 * Each entry's size is its bitmap's allocated byte count. A null bitmap counts as 0.
 */
public class BitmapSizeCache extends BoundedCache {
    public BitmapSizeCache(int i) {
        super(i);
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        String str = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }
}
