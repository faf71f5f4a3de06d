/*
 * Implements ViewBinding with no fields or inflate method; getRoot returns null, so this item
 * binding carries no view.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}
