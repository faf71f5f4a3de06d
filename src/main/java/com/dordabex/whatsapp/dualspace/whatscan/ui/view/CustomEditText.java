/*
 * EditText that uses its right (or end) compound drawable as a clear button. The icon is shown
 * (alpha 255) only while the field has focus and holds text, and a touch released over it empties
 * the field. The view registers itself as its own TextWatcher and focus listener. The overridden
 * registration methods therefore keep one outside watcher and one outside focus listener in fields
 * and forward each event to them.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Found once at construction. When it is null, the view never shows or handles a clear icon.
     */
    public Drawable clearIcon;
    /**
     * Kept up to date by onFocusChange, because onTextChanged has no focus argument and reads this
     * instead.
     */
    public boolean focused = hasFocus();
    public TextWatcher watcher;
    public OnFocusChangeListener focusListener;

    public CustomEditText(Context context, AttributeSet attributes) {
        super(context, attributes, android.R.attr.editTextStyle);
        // Index 2 is the right drawable. The relative array's index 2 is the end drawable, which
        // is used when the layout set drawableEnd instead.
        this.clearIcon = getCompoundDrawables()[2];
        if(this.clearIcon == null)
            this.clearIcon = getCompoundDrawablesRelative()[2];
        // Bounds must be set by hand, because setCompoundDrawables draws each drawable with the
        // bounds it already has.
        if(this.clearIcon != null)
            this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        // Starts hidden. This also writes the icon back into the right slot.
        setClearIconVisible(false);
        // Passing this goes through the overrides below into the framework's own slots, since the
        // argument is a CustomEditText; the same holds for the next line.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only this view reaches the framework's watcher list. Any other watcher replaces the
        // single stored one, so adding a second outside watcher drops the first.
        if(watcher instanceof CustomEditText)
            super.addTextChangedListener(watcher);
        else {
            this.watcher = watcher;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(this.watcher != null)
            this.watcher.afterTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(this.watcher != null)
            this.watcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        // The icon is shown only when focus arrives with text already present; losing focus always
        // hides it.
        this.setClearIconVisible((hasFocus) && (!TextUtils.isEmpty(getText())));
        if(this.focusListener != null)
            this.focusListener.onFocusChange(v, hasFocus);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing the first character into a focused field shows the icon, and deleting the last
        // character hides it.
        this.setClearIconVisible((focused) && (s.length() > 0));
        if(this.watcher != null)
            this.watcher.onTextChanged(s, start, before, count);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a shown icon (alpha above 0) clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && this.clearIcon != null && this.clearIcon.getAlpha() > 0) {
            // Left edge of the tap zone: view width minus total right padding (which includes the
            // drawable) minus drawable padding. Example: width 500, right padding 60 and drawable
            // padding 10 give x = 430, so a release between 430 and 500 clears the text.
            int x = (getWidth() - getTotalPaddingRight()) - this.getCompoundDrawablePadding();
            if(((event.getX() > x) && (event.getX() < getWidth())))
                setText("");
        }
        // The event still goes to the superclass after clearing, so cursor placement and the other
        // default handling still run.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean isVisible) {
        if(clearIcon == null)
            return;
        // Hiding sets alpha 0 rather than removing the drawable, so its space stays reserved and
        // onTouchEvent can tell a shown icon from a hidden one by its alpha.
        if(isVisible) clearIcon.setAlpha(255);
        else clearIcon.setAlpha(0);
        Drawable[] compounds = getCompoundDrawables();
        // Puts the icon back into the right slot and keeps the left, top and bottom drawables
        // unchanged.
        setCompoundDrawables(compounds[0], compounds[1], clearIcon, compounds[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusListener) {
        // Same rule as addTextChangedListener: only this view goes to the framework, and any other
        // listener is stored and called from onFocusChange after the icon update.
        if(focusListener instanceof CustomEditText)
            super.setOnFocusChangeListener(focusListener);
        else {
            this.focusListener = focusListener;
        }
    }
}
