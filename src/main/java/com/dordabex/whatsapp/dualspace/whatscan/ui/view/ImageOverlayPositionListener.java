/*
 * Moves and resizes an overlay image when a bridge message targets it. The message's x, y, width
 * and height become the view's margins and size, and they can optionally be rescaled to the
 * drawable's aspect ratio and anchored at the image's bottom-right corner.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.widget.FrameLayout;

public class ImageOverlayPositionListener implements BridgeListener {
    public final OverlayImageView imageView;

    public ImageOverlayPositionListener(OverlayImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onMessage(BridgeMessage event) {
        OverlayImageView imageView = this.imageView;
        // Messages for other targets are ignored and leave the layout untouched.
        if (OverlayImageView.isTarget(imageView, event)) {
            JsonWrapper data = event.payload;
            imageView.posX = JsonHelper.Values.getInt(data, "x");
            imageView.posY = JsonHelper.Values.getInt(data, "y");
            imageView.viewWidth = JsonHelper.Values.getInt(data, "width");
            imageView.viewHeight = JsonHelper.Values.getInt(data, "height");
            if (imageView.anchorBottomRight) {
                // Scale to the drawable's aspect ratio and shift the origin by the scaled size.
                float scale = SdkController.getInstance().getDeviceInfo().getDisplayScale();
                // Example: height 100, scale 2 and a 75×50 drawable give a density of 200/50 = 4,
                // so the view becomes 300×200. The origin then moves 300 left and 200 up, so x and
                // y mark the image's bottom-right corner.
                float density = (imageView.viewHeight * scale) / imageView.getDrawable().getIntrinsicHeight();
                imageView.viewHeight = (int) (imageView.getDrawable().getIntrinsicHeight() * density);
                imageView.viewWidth = (int) (imageView.getDrawable().getIntrinsicWidth() * density);
                imageView.posX -= imageView.viewWidth;
                imageView.posY -= imageView.viewHeight;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(imageView.posX, imageView.posY, 0, 0);
            layoutParams.width = imageView.viewWidth;
            layoutParams.height = imageView.viewHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
