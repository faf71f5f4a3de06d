// Stand-in for ExoPlayer's ui.PlayerView: a FrameLayout whose SurfaceView shows the player's video, fitted to the
// video's aspect ratio. It has no controller; the app draws its own play button and seek bar.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Pixel aspect ratio plays no part here; ExoPlayer's PlayerView multiplies the width
            // by it for non-square pixels.
            aspectRatio = videoSize.height == 0 ? 0 : (float) videoSize.width / videoSize.height;
            requestLayout();
        }
    };
    private Player player;
    private float aspectRatio;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * No thread check here; ExoPlayer's PlayerView throws unless called on the main thread.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(listener);
            this.player.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        aspectRatio = 0;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
            player.addListener(listener);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > height * aspectRatio) {
            width = Math.round(height * aspectRatio);
        } else {
            height = Math.round(width / aspectRatio);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
