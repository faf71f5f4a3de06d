/*
 * Builds a borderless dialog around a subclass's view binding, all at construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A full-screen dialog showing one binding. The binding is built in the constructor, so callers may
 * set its views before show().
 */
abstract class BaseBindingDialog<T : ViewBinding>(activity: Activity) : Dialog(activity) {
    lateinit var binding: T

    abstract fun inflateBinding(): T
    abstract fun bindListeners()

    init {
        // This must come before setContentView, because the platform refuses window features once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // inflateBinding and bindListeners run inside the base constructor. Subclass properties
        // set in their own initializers are therefore not yet assigned here.
        binding = inflateBinding()
        setContentView(binding.root)
        // A transparent background, so only the layout itself is drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bindListeners()
    }
}
