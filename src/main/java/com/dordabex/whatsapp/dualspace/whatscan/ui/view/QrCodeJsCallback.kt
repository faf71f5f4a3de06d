package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.webkit.ValueCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment

/** Result of the QR-page check: once the page shows the QR code, the fragment stops polling. */
class QrCodeJsCallback(private val fragment: WhatsWebFragment) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // evaluateJavascript hands the result back JSON-encoded, so the string arrives in quotes.
        if (value == "\"IS_LOGIN_VIEW\"") {
            fragment.mHasHided = true
        }
    }
}
