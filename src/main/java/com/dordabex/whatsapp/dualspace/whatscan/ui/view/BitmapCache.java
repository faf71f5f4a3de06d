/*
 * Narrows MemoryCache to String keys and Bitmap values without adding members.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Bitmap;

public interface BitmapCache extends MemoryCache<String, Bitmap> {
}
