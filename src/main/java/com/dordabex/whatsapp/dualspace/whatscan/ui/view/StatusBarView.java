/*
 * View measured at the full display width and the status bar height. The height is computed on the
 * first measure and cached in StatusBarHelper.statusBarHeight, where -1 means not yet computed. It
 * is read by reflection from the platform's internal dimen resources, becomes 0 on a large screen
 * when it exceeds 25dp, and falls back to 25dp when the lookup yields nothing positive. Later
 * measures of any instance reuse the cached value.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class StatusBarView extends View {

    public Context context;

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the display, not from widthMeasureSpec, so width limits from the parent
        // are ignored.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        // The status bar height is resolved once and cached in StatusBarHelper
        if (StatusBarHelper.statusBarHeight == -1) {
            Object dimens = null;
            Field field = null;
            try {
                // Any failure in this reflective lookup is logged and leaves field null, which
                // leads to the 25dp fallback below.
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                dimens = dimenClass.newInstance();
                // The large variant is tried first when the helper asks for it; if that field is
                // missing, the normal field is used.
                if (StatusBarHelper.useLargeStatusBarHeight()) {
                    try {
                        field = dimenClass.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = dimenClass.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && dimens != null) {
                try {
                    // The field holds a resource id, which is read as text, parsed and then
                    // resolved to a pixel size.
                    int resId = Integer.parseInt(field.get(dimens).toString());
                    StatusBarHelper.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            boolean isTablet;
            // The tablet check is cached too, in StatusBarHelper.tabletChecked and isTablet.
            if (StatusBarHelper.tabletChecked) {
                isTablet = StatusBarHelper.isTablet;
            } else {
                // Large and extra-large screen layouts both count as tablets, because the size
                // bits are compared with >=.
                isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                StatusBarHelper.isTablet = isTablet;
                StatusBarHelper.tabletChecked = true;
            }
            // On tablets a height over 25dp is replaced with 0, so the view collapses.
            if (isTablet && StatusBarHelper.statusBarHeight > StatusBarHelper.dp2px(context, 25)) {
                StatusBarHelper.statusBarHeight = 0;
            } else if (StatusBarHelper.statusBarHeight <= 0) {
                // A density of -1 means it is not known yet, so dp2px converts from the context
                // instead. Example: density 2.75 gives (int)(68.75 + 0.5) = 69 px.
                float density = StatusBarHelper.density;
                if (density == -1.0F) {
                    StatusBarHelper.statusBarHeight = StatusBarHelper.dp2px(context, 25);
                } else {
                    StatusBarHelper.statusBarHeight = (int) (density * 25.0F + 0.5F);
                }
            }
        }

        // Height may be 0 on tablets.
        setMeasuredDimension(width, StatusBarHelper.statusBarHeight);
    }
}
