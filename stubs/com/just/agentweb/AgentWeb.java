// Stand-in for AgentWeb's AgentWeb (com.just.agentweb): builds an android.webkit.WebView in code, puts it with a
// thin progress indicator into the given parent, and exposes the parts the app calls (web creator, settings,
// URL loader, JS interface holder, JS access, cache clearing, destroy).
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView mWebView;
    private final SecurityType mSecurityType;
    private final WebCreator mWebCreator = new WebCreator();
    private final AgentWebSettings mSettings = new AgentWebSettings();
    private final UrlLoader mUrlLoader = new UrlLoader();
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(AgentBuilder b) {
        mSecurityType = b.securityType;
        mWebView = new WebView(b.activity);
        // Only JavaScript and DOM storage are switched on here; AgentWeb's default settings also
        // set the cache mode, zoom and file access.
        WebSettings s = mWebView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);

        DefaultWebClient defaultClient = new DefaultWebClient(b.activity, b.openOtherPageWays, b.interceptUnknownUrl);
        if (b.webViewClient != null) {
            b.webViewClient.setDelegate(defaultClient);
            mWebView.setWebViewClient(b.webViewClient);
        } else {
            mWebView.setWebViewClient(defaultClient);
        }

        FrameLayout container = new FrameLayout(b.activity);
        container.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (b.useIndicator) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = (int) (3 * b.activity.getResources().getDisplayMetrics().density);
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        }
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.mIndicator = indicator;
        mWebView.setWebChromeClient(chrome);
        b.parent.addView(container, b.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() { return mWebCreator; }

    public AgentWebSettings getAgentWebSettings() { return mSettings; }

    public UrlLoader getUrlLoader() { return mUrlLoader; }

    public JsInterfaceHolder getJsInterfaceHolder() { return mJsInterfaceHolder; }

    public JsAccessEntrace getJsAccessEntrace() { return mJsAccessEntrace; }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    public void destroy() {
        mWebView.stopLoading();
        View container = (View) mWebView.getParent();
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) { this.activity = activity; }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() { useIndicator = true; return this; }

        public AgentBuilder setWebViewClient(WebViewClient client) { webViewClient = client; return this; }

        public AgentBuilder setWebChromeClient(WebChromeClient client) { webChromeClient = client; return this; }

        public AgentBuilder setSecurityType(SecurityType type) { securityType = type; return this; }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() { interceptUnknownUrl = true; return this; }

        public PreAgentWeb createAgentWeb() { return new PreAgentWeb(new AgentWeb(this)); }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        /**
         * Returns this unchanged, since the constructor has already built and attached the
         * WebView; in AgentWeb, ready() is where setup such as the web settings is applied.
         */
        public PreAgentWeb ready() { return this; }

        public AgentWeb get() { return agentWeb; }
    }

    public final class WebCreator {
        public WebView getWebView() { return mWebView; }
    }

    public final class AgentWebSettings {
        public WebSettings getWebSettings() { return mWebView.getSettings(); }
    }

    public final class UrlLoader {
        public void loadUrl(String url) { mWebView.loadUrl(url); }

        public void reload() { mWebView.reload(); }
    }

    public final class JsInterfaceHolder {
        /** Under STRICT_CHECK an object without any @JavascriptInterface method is refused. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (mSecurityType == SecurityType.STRICT_CHECK && !hasJsMethod(object)) {
                throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
            }
            mWebView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJsMethod(Object object) {
            for (Method m : object.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
            }
            return false;
        }
    }

    public final class JsAccessEntrace {
        /** Evaluates the script in the page on the main thread; the result goes to callback. */
        public void callJs(final String js, final ValueCallback<String> callback) {
            Runnable run = () -> mWebView.evaluateJavascript(js, callback);
            if (Looper.myLooper() == Looper.getMainLooper()) run.run();
            else mWebView.post(run);
        }
    }
}
