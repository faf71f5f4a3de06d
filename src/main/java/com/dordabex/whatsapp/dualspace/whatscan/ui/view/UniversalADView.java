/*
 * Ad slot that inflates one layout holding a small native card, a big native card and a banner
 * container, and keeps references to their parts and to placeholder mask views. setNativeAd fills
 * the small card with a NativeAd's icon, headline, body and call to action. It registers each of
 * those views with the NativeAdView before handing the ad to it. setBigNativeAd instead posts a
 * BindBigNativeAdTask to do the binding later. setSmallAdViewUI restyles the small card by a
 * numeric style, and openAppOrStore launches a package or opens its store page with referral
 * parameters.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;
import com.dordabex.whatsapp.dualspace.whatscan.R;

import java.util.HashMap;

/**
 *
 * 底部广告布局，大卡片/小卡片/banner
 */

public class UniversalADView extends FrameLayout {

    /**
     * Style 0 matches none of the special cases in setSmallAdViewUI, so it gets the base colors
     * and 13sp headline text.
     */
    public static final int defaultStyle = 0;

    /**
     * Set only by the private small and big setters; setNativeAd leaves it unchanged, so
     * getNativeAd reflects only those setters.
     */
    public NativeAd nativeAd;
    /**
     * Every asset view is registered with this NativeAdView before its setNativeAd is called.
     */
    public NativeAdView nativeAdView;
    public AdView adView = null;

    public final HashMap<AdBidId, AdView> adViews = new HashMap<>();

    public CardView smallContainer;
    public ConstraintLayout smallBackground;
    public ImageView smallIcon;
    public TextView smallHeadline;
    public TextView smallDescribe;
    public TextView smallDownloadButton;

    public CardView bigContainer;
    public ImageView bigIcon;
    public TextView bigHeadline;
    public TextView bigDescribe;
    public TextView bigDownloadButton;
    public MediaView bigMedia;
    public CardView bigMediaContainer;
    public ImageView bigClose;

    public ImageView smallClose;

    public FrameLayout bannerContainer;

    public View smallIconMask;
    public View smallHeadlineMask;
    public View smallDescribeMask;
    public View smallButtonMask;

    public View bigMediaMask;
    public View bigIconMask;
    public View bigHeadlineMask;
    public View bigDescribeMask;
    public View bigButtonMask;

    public UniversalADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout as its child, so each lookup below
        // searches that subtree. An id missing from the layout leaves its field null.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_universal_adver, this);

        nativeAdView = root.findViewById(R.id.unified_bottom_ad_view);

        smallContainer = root.findViewById(R.id.cv_universal_ad_small_container);
        smallBackground = root.findViewById(R.id.cl_small_ad_bg);
        smallIcon = root.findViewById(R.id.iv_universal_ad_small_icon);
        smallHeadline = root.findViewById(R.id.tv_universal_ad_small_headline);
        smallDescribe = root.findViewById(R.id.tv_universal_ad_small_describe);
        smallDownloadButton = root.findViewById(R.id.tv_universal_ad_small_download_button);

        bigContainer = root.findViewById(R.id.cv_universal_ad_big_container);
        bigIcon = root.findViewById(R.id.iv_universal_ad_big_icon);
        bigHeadline = root.findViewById(R.id.tv_universal_ad_big_headline);
        bigDescribe = root.findViewById(R.id.tv_universal_ad_big_describe);
        bigDownloadButton = root.findViewById(R.id.btn_universal_ad_big_download_button);
        bigMedia = root.findViewById(R.id.mv_universal_ad_big_media);
        bigMediaContainer = root.findViewById(R.id.cv_universal_ad_big_media);

        bigClose = root.findViewById(R.id.iv_universal_ad_big_close);
        smallClose = root.findViewById(R.id.iv_universal_ad_small_close);

        bannerContainer = root.findViewById(R.id.fl_banner);

        smallIconMask = root.findViewById(R.id.view_mask_small_icon);
        smallHeadlineMask = root.findViewById(R.id.view_mask_small_headline);
        smallDescribeMask = root.findViewById(R.id.view_mask_small_describe);
        smallButtonMask = root.findViewById(R.id.view_mask_small_button);

        bigMediaMask = root.findViewById(R.id.view_mask_big_media);
        bigIconMask = root.findViewById(R.id.view_mask_big_icon);
        bigHeadlineMask = root.findViewById(R.id.view_mask_big_headline);
        bigDescribeMask = root.findViewById(R.id.view_mask_big_describe);
        bigButtonMask = root.findViewById(R.id.view_mask_big_button);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * A null ad clears the stored ad and leaves the bound views as they are.
     */
    private void setSmallNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            this.nativeAd = null;
            return;
        }
        this.nativeAd = nativeAd;

        MediaContent media = nativeAd.getMediaContent();

        // An ad with no media content is stored but not bound to any view.
        if (media == null) {
            return;
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            smallIcon.setVisibility(INVISIBLE);
        } else {
            smallIcon.setVisibility(VISIBLE);
            nativeAdView.setIconView(smallIcon);
            Drawable iconDrawable = icon.getDrawable();
            smallIcon.setImageDrawable(iconDrawable);
        }

        String headlineString = nativeAd.getHeadline();
        nativeAdView.setHeadlineView(smallHeadline);
        smallHeadline.setText(headlineString);

        String describeString = nativeAd.getBody();
        // Here an empty body leaves the earlier text and visibility untouched.
        if (!TextUtils.isEmpty(describeString)) {
            nativeAdView.setBodyView(smallDescribe);
            smallDescribe.setText(describeString);
        }

        String buttonString = nativeAd.getCallToAction();
        // A null call to action is not registered, but an empty string still is.
        if (buttonString != null) {
            nativeAdView.setCallToActionView(smallDownloadButton);
            smallDownloadButton.setText(buttonString);
        }

        // The ad is bound only after all asset views are registered, so the NativeAdView already
        // knows every asset when it receives the ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * The installed app's launch intent is tried first. If the app is not installed or starting it
     * throws, the store listing opens instead.
     */
    public static void openAppOrStore(Activity context, String packageName) {
        boolean isInstalled = AppUtils.isAppInstalled(context, packageName);
        boolean startSuccess = false;
        if (isInstalled) {
            Intent launchAppIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            try {
                context.startActivity(launchAppIntent);
                startSuccess = true;
            } catch (Exception ignore) {}
        }
        if (!startSuccess) {
            // The referrer is appended to the package name with percent-encoded separators (%3D
            // for '=' and %26 for '&'), so both utm values travel as one referrer parameter.
            AppUtils.openMarket(context, packageName + "&referrer=utm_source%3D" + context.getPackageName() + "%26utm_campaign%3D" + "98web_ads");
        }
    }

    /**
     * 设置大广告，同时维护UI
     * @param nativeAd 大广告
     */
    private void setBigNativeAd(NativeAd nativeAd) {
        // A null ad clears the stored ad without touching the big card.
        if (nativeAd == null) {
            this.nativeAd = null;
            return;
        }
        this.nativeAd = nativeAd;
        // Binding is posted to the media view's queue, so it runs later on the UI thread, not
        // during this call.
        this.bigMedia.post(new BindBigNativeAdTask(this, nativeAd));
    }

    /**
     * 设置小广告，同时维护UI
     * @param nativeAd 小广告
     */
    @SuppressLint("SetTextI18n")
    public void setNativeAd(NativeAd nativeAd) {
        // A null ad or one without media is ignored, leaving whatever was bound before. This
        // method never writes the nativeAd field.
        if (nativeAd == null) {
            return;
        }
        MediaContent media = nativeAd.getMediaContent();

        if (media == null) {
            return;
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            smallIcon.setVisibility(INVISIBLE);
        } else {
            smallIcon.setVisibility(VISIBLE);
            nativeAdView.setIconView(smallIcon);
            Drawable iconDrawable = icon.getDrawable();
            smallIcon.setImageDrawable(iconDrawable);
        }

        String headlineString = nativeAd.getHeadline();
        nativeAdView.setHeadlineView(smallHeadline);
        smallHeadline.setText(headlineString);

        String describeString = nativeAd.getBody();
        // An empty body hides the description but keeps its space in the layout.
        if (TextUtils.isEmpty(describeString)) {
            smallDescribe.setVisibility(INVISIBLE);
        } else {
            smallDescribe.setVisibility(VISIBLE);
            nativeAdView.setBodyView(smallDescribe);
            smallDescribe.setText(describeString);
        }

        String buttonString = nativeAd.getCallToAction();
        // An empty call to action is not registered, and the button keeps its earlier text and
        // visibility.
        if (!TextUtils.isEmpty(buttonString)) {
            nativeAdView.setCallToActionView(smallDownloadButton);
            smallDownloadButton.setText(buttonString);
        }

        nativeAdView.setNativeAd(nativeAd);
    }

    public void setSmallAdViewUI(int style) {
        // Style 2 gets its own background, and every other style starts from the base one before
        // the checks below change it.
        int bgResId = style == 2 ? R.color.color_fff2fff7 : R.color.color_fff3f4f9;
        int describeTextColor = R.color.color_99393e42;
        int textColor = R.color.color_ff393e42;
        // Style 3 replaces both text colors and the background; style 4 replaces only the
        // background; style 5 only raises the headline to 14sp.
        if (style == 3) {
            textColor = R.color.color_ffeaeaea;
            describeTextColor = R.color.color_99e7e7e7;
            bgResId = R.color.color_ff4c5758;
        }
        if(style == 4) {
            bgResId = R.color.color_ffffffff;
        }
        int textSize = style == 5 ? 14 : 13;

        // Each view is null-checked because a layout without that id leaves its field null.
        if (smallClose != null){
            smallClose.setImageResource(R.drawable.ad_tag_yellow);
        }
        if (smallHeadline != null) {
            // Colors are resolved through AppWhatsWeb.instance rather than this view's context, so
            // that instance must be set before this is called.
            smallHeadline.setTextColor(AppWhatsWeb.instance.getResources().getColor(textColor));
            // Size is in scale-independent pixels, so it follows the user's font scale.
            smallHeadline.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (smallDescribe != null) {
            smallDescribe.setTextColor(AppWhatsWeb.instance.getResources().getColor(describeTextColor));
        }
        if (smallBackground != null) {
            smallBackground.setBackgroundResource(bgResId);
        }
    }
}
