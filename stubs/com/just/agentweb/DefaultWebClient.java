// Stand-in for AgentWeb's DefaultWebClient: the client AgentWeb puts behind the app's WebViewClient. Web URLs load
// in the WebView; other schemes open another app (after asking, for OpenOtherPageWays.ASK) or, with
// interceptUnkownUrl and no app to handle them, are dropped. mWaittingFinishSet holds the URLs whose load started
// and has not finished; WhatsWebFragment.refreshInternal adds to it by reflection.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

public class DefaultWebClient extends android.webkit.WebViewClient {

    /**
     * Only ASK is defined here; AgentWeb's enum also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays { ASK }

    private final Activity mActivity;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private final Set<String> mWaittingFinishSet = new HashSet<>();

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        mActivity = activity;
        mWays = ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && handle(Uri.parse(url));
    }

    private boolean handle(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.startsWith("http") || scheme.equals("about") || scheme.equals("javascript")
                || scheme.equals("data") || scheme.equals("blob")) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        if (mWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("Open " + uri.getScheme() + " link in another app?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> mActivity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            mActivity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mWaittingFinishSet.add(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWaittingFinishSet.remove(url);
    }
}
