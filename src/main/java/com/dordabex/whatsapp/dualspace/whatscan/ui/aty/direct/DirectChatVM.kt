/*
 * Opens a WhatsApp chat with a prefilled message. It builds a send URL from the phone number, pins
 * the intent to the WhatsApp package, and launches it only when that app resolves the intent. It
 * also holds a nullable chat state for observers, which starts as null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

class DirectChatVM : ViewModel() {
    var chatLiveData = MutableLiveData<ChatState?>()

    init {
        chatLiveData.setValue(null)
    }


    fun openWhatsAppChat(activity: Activity, phoneNumber: String, msg:String) {

        // For example, "+1 555 0100" becomes "1 555 0100" here, then "15550100" after the
        // whitespace strip below.
        val phone = phoneNumber.replace("+","")

        // Strip all whitespace from the number
        val pattern = Pattern.compile("\\s")
        val matcher = pattern.matcher(phone)
        val number = matcher.replaceAll("")

        val packageManager = activity.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        var url = ""

        try {
            url = "https://api.whatsapp.com/send?phone=$number&text=" + URLEncoder.encode(
                msg,
                "UTF-8"
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        intent.setPackage("com.whatsapp")
        intent.setData(Uri.parse(url))
        // If nothing resolves the intent, for example when WhatsApp is absent, the call returns
        // silently with no feedback.
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent)
        }
    }


}
