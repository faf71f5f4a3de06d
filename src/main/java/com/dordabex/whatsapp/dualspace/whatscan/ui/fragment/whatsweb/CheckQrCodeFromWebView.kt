package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.QrCodeJsCallback

/**
 * Checks whether WhatsApp Web is showing a QR code page by evaluating a
 * JavaScript snippet that looks for known element class names; the result
 * goes to [QrCodeJsCallback]. Run on each pass of the member checkQrCodeFromWebView's polling.
 */
fun WhatsWebFragment.checkQrCodeFromWebViewJs() {
    val agentWeb = mAgentWeb
    val webView = agentWeb.webCreator.webView
    // The snippet returns the string IS_LOGIN_VIEW when either class is present on the page, and
    // null otherwise. It calls parser.qrCodeShowed(), so the page needs an object named parser.
    webView.evaluateJavascript(
        "javascript:(\n" +
        "    function getElement() {\n" +
        "       var isLoginView = null;\n" +
        "       var e = document.getElementsByClassName('_2WuPw')[0];\n" +
        "       var e1 = document.getElementsByClassName('_2I5ox')[0];\n" +
        "       if(e != null || e1 != null) {\n" +
        "            parser.qrCodeShowed();\n" +
        "            isLoginView = \"IS_LOGIN_VIEW\";\n" +
        "       }\n" +
        "       return isLoginView;\n" +
        "    }\n" +
        ")()",
        QrCodeJsCallback(this)
    )
}
