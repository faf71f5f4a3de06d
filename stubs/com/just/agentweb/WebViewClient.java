// Stand-in for AgentWeb's WebViewClient: the base class the app's WebViewClientImpl extends; its super calls reach
// AgentWeb's DefaultWebClient through WebViewClientDelegate.
package com.just.agentweb;

public class WebViewClient extends WebViewClientDelegate {
}
