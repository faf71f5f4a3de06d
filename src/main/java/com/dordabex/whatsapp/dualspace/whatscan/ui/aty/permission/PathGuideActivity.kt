/*
 * Shows a guide about folder access since Android 11 and highlights each occurrence of the quoted
 * folder label in its message; a tap anywhere on the root layout goes to PathGuideCloseListener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PathGuideCloseListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StringUtils

class PathGuideActivity : Activity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_path_guide)
        val cl = findViewById<ConstraintLayout>(R.id.cl_root)
        cl.setOnClickListener(PathGuideCloseListener(this))

        val subMessage = findViewById<TextView>(R.id.sub_message)
        val originalText = resources.getString(R.string.since_android_11)
        // The target is StringUtils.startQuote applied to an apostrophe, then the use_this_folder
        // text, then a plain closing apostrophe, so it matches only if since_android_11 contains
        // exactly this quoted form.
        val targetString = StringBuilder().apply {
            append(StringUtils.startQuote('\''))
            append(resources.getString(R.string.use_this_folder))
            append('\'')
        }.toString()
        val spannableString = SpannableString(originalText)
        // Every offset where the target begins is collected, so each repeat gets styled; if the
        // text has none, the list is empty and the message shows unstyled.
        val startIndices = originalText.indices.filter { originalText.startsWith(targetString, it) }

        val poppins = ResourcesCompat.getFont(this, R.font.poppins_regular)
        startIndices.forEach { startIndex ->
            val endIndex = startIndex + targetString.length
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_use_this_folder)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // TypefaceSpan that takes a Typeface exists only from API 28, so older devices get the
            // color and bold spans without the font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(TypefaceSpan(poppins!!), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        subMessage.text = spannableString
    }
}
