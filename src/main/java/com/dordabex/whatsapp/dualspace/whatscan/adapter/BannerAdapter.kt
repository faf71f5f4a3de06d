/*
 * Supplies a ViewPager with one page per drawable resource id in imgList, building each page as a
 * centered ImageView when the pager asks for it and removing that view when the pager discards the
 * page.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

class BannerAdapter(val imgList: List<Int>) : PagerAdapter() {

    override fun getCount(): Int = imgList.size

    /**
     * The key returned by instantiateItem is the page view itself, so a page matches its key only
     * by equality with that same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.setImageResource(imgList[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
