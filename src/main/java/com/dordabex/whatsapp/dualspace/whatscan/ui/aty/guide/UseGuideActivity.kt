/*
 * Shows a two-page swipeable guide whose dot indicators and caption follow the selected page.
 * initView fills the ViewPager from androidImages. On each page change it recolours both dots and
 * calls updatePageTips, which picks the caption from the page position and the isWebMode flag.
 * initData attaches listeners, each built with this activity, to the back icon, the OK text and
 * the platform-switch icon.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide

import androidx.viewpager.widget.ViewPager
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.BannerAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityUseGuideBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NextClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OkClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlatformSwitchClickListener

class UseGuideActivity : BaseActivity<ActivityUseGuideBinding, UseGuideVM>() {

    // 安卓和iOS的滑动图片资源
    val androidImages = arrayListOf(R.drawable.guide_android_1, R.drawable.guide_android_2) // 安卓图片
    val iosImages = arrayListOf(R.drawable.guide_ios_1, R.drawable.guide_ios_2) // iOS图片

    // 当前模式标记
    var isWebMode: Boolean = true

    override fun inflateBinding(): ActivityUseGuideBinding {
        return ActivityUseGuideBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 设置点击事件
        binding.ivBack.setOnClickListener(NextClickListener(this))
        binding.tvOk.setOnClickListener(OkClickListener(this))
        binding.ivPlatformChange.setOnClickListener(PlatformSwitchClickListener(this))
    }

    override fun initView() {

        // The pager starts with androidImages (PlatformSwitchClickListener swaps in iosImages); both have
        // two pages, positions 0 and 1.
        val pagerAdapter = BannerAdapter(androidImages)
        binding.vpGuideImg.adapter = pagerAdapter

        // 设置页面改变监听器
        binding.vpGuideImg.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dot 1 is highlighted only at position 0 and dot 2 only at position 1, so a
                // position outside 0 and 1 would leave both dimmed.
                binding.viewGuide1.setBackgroundResource(if (position == 0) R.drawable.oval_1dd09c else R.drawable.oval_331f2430)
                binding.viewGuide2.setBackgroundResource(if (position == 1) R.drawable.oval_1dd09c else R.drawable.oval_331f2430)

                updatePageTips(position) // 更新提示文字
            }
        })
    }

    // 更新提示文字
    fun updatePageTips(position: Int) {
        // Example: isWebMode false at position 0 gives go_to_settings, while any position other
        // than 0 gives click_link_a_device in either mode.
        binding.tvAndroidGuide.text = if (isWebMode) {
            if (position == 0) resources.getString(R.string.in_the_chats_screen) else resources.getString(R.string.click_link_a_device)
        } else {
            if (position == 0) resources.getString(R.string.go_to_settings) else resources.getString(R.string.click_link_a_device)
        }
    }

    override fun getViewModelClass(): Class<UseGuideVM> {
        return UseGuideVM::class.java
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
