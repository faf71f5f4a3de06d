/*
 * Static helpers. One puts a drawable at its intrinsic size on one side of a TextView; the other
 * measures popup content and shows it as a drop-down right-aligned to its anchor.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Compound-drawable and drop-down popup helpers.
 */
public final class PopupHelper {

    /** Puts the drawable at the text's start (left true) or end, at its own size. */
    public static void setTextViewDrawable(Resources resources, int drawableRes, TextView textView, boolean left) {
        Drawable drawable = resources.getDrawable(drawableRes, null);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds come from
        // its intrinsic size first. The chosen call sets all four sides, clearing any other
        // compound drawable.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (left) textView.setCompoundDrawables(drawable, null, null, null);
        else textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void showPopup(View anchor, View content, PopupWindow popup) {
        // A zero offset keeps the right edges exactly aligned.
        showPopup(anchor, content, popup, 0f);
    }

    /**
     * Shows the popup under the anchor with their right edges lined up, moved by xOffsetDp
     * (negative moves it left).
     */
    public static void showPopup(View anchor, View content, PopupWindow popup, float xOffsetDp) {
        // Measuring with UNSPECIFIED gives the content's natural width before it is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: a 300 px anchor, 200 px content and dpToPx(-8) giving -16 yield 300 - 200 - 16
        // = 84, so the popup's right edge sits 16 px left of the anchor's.
        int x = anchor.getWidth() - content.getMeasuredWidth() + AppUtils.dpToPx(xOffsetDp);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor, x, 0);
    }
}
