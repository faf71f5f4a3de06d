/*
 * An ImageView that carries its own placement values and checks by id whether a bridge message
 * addresses it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.widget.ImageView;

/** An ad image that bridge messages place at a position and size in its FrameLayout parent. */
public class OverlayImageView extends ImageView {
    /**
     * Read together with posY as one corner point, chosen by anchorBottomRight.
     */
    public int posX;
    public int posY;
    public int viewWidth;
    public int viewHeight;
    /** Whether posX and posY give the bottom-right corner instead of the top-left one. */
    public boolean anchorBottomRight;

    public OverlayImageView(Context context) {
        super(context);
    }

    /** Whether the message is for this view: its "id" is the view's id. */
    public static boolean isTarget(OverlayImageView view, BridgeMessage message) {
        // For example, a payload id of 7 against a view id of 5 returns false; how a missing id
        // reads depends on JsonHelper.Values.getInt.
        return JsonHelper.Values.getInt(message.payload, "id") == view.getId();
    }
}
