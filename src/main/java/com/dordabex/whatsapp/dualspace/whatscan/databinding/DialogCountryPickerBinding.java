/*
 * Bundles the country picker dialog's container, search field, close icon and country RecyclerView
 * with the root under the ViewBinding interface. Only the constructor fills the final fields, so
 * each reference is fixed once the object is built, and getRoot returns the ConstraintLayout
 * passed first.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCountryPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText searchInput;

    /**
     * Arguments come as searchInput, closeButton, countryList, an order that differs from the
     * field order.
     */
    public DialogCountryPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull EditText searchInput, @NonNull ImageView closeButton, @NonNull RecyclerView countryList) {
        this.rootView = rootView;
        this.container = container;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.countryList = countryList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
