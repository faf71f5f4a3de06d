/*
 * Flips UseGuideActivity.isWebMode on each tap, replaces the pager adapter with the matching image
 * list, then resets the page indicator to the first page.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.BannerAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity

/**
 * The platform switch of the use guide: toggles between the Android steps (isWebMode) and the iOS
 * ones, and shows the first page of the chosen images.
 */
class PlatformSwitchClickListener(private val activity: UseGuideActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.isWebMode = !activity.isWebMode
        val binding = activity.binding
        // A new BannerAdapter is built on every tap; true picks androidImages and false picks
        // iosImages.
        binding.vpGuideImg.adapter = BannerAdapter(if (activity.isWebMode) activity.androidImages else activity.iosImages)
        // A new adapter starts at page 0 without calling onPageSelected, so the dots and tip are
        // set here.
        binding.viewGuide1.setBackgroundResource(R.drawable.oval_1dd09c)
        binding.viewGuide2.setBackgroundResource(R.drawable.oval_331f2430)
        activity.updatePageTips(0)
    }
}
