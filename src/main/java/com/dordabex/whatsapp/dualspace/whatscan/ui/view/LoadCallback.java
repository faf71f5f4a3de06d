/*
 * Reports a load's outcome: onLoaded with a non-null result, or onError.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.NonNull;

public interface LoadCallback {

    void onLoaded(@NonNull LoadResult result);

    void onError(LoadError error);
}
