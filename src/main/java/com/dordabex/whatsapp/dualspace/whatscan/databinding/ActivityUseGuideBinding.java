/*
 * Holds typed view references for the usage guide screen. inflate builds the layout without a
 * parent and passes each view, found by id, to the constructor, which only stores them.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Views of R.layout.activity_use_guide: the image pager with its two dots and tip, back, OK and the
 * platform switch.
 */
public final class ActivityUseGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlatformChange;
    /**
     * This is the older androidx.viewpager ViewPager, not ViewPager2 as on the status saver and
     * recover screens, so it takes a PagerAdapter.
     */
    @NonNull
    public final ViewPager vpGuideImg;
    @NonNull
    public final View viewGuide1;
    @NonNull
    public final View viewGuide2;
    @NonNull
    public final TextView tvAndroidGuide;
    @NonNull
    public final TextView tvOk;

    public ActivityUseGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPlatformChange, @NonNull ViewPager vpGuideImg, @NonNull View viewGuide1, @NonNull View viewGuide2, @NonNull TextView tvAndroidGuide, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPlatformChange = ivPlatformChange;
        this.vpGuideImg = vpGuideImg;
        this.viewGuide1 = viewGuide1;
        this.viewGuide2 = viewGuide2;
        this.tvAndroidGuide = tvAndroidGuide;
        this.tvOk = tvOk;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Built detached, so the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_use_guide, null, false);
        // The root must be a ConstraintLayout. The lookups follow the constructor's order, so
        // iv_back and iv_platform_change, both ImageViews, must not trade places.
        return new ActivityUseGuideBinding((ConstraintLayout) root, root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_platform_change), root.findViewById(R.id.vp_guide_img), root.findViewById(R.id.view_guide_1), root.findViewById(R.id.view_guide_2), root.findViewById(R.id.tv_android_guide), root.findViewById(R.id.tv_ok));
    }
}
