/*
 * Click handler that toggles playback of the activity's ExoPlayer. When the activity reports it is
 * playing, the player is paused; otherwise play() is called. If the player was never assigned,
 * either branch throws Kotlin's uninitialized-property exception rather than a plain
 * NullPointerException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity;
import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayToggleListener implements View.OnClickListener {
    public final SaveFileVideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        SaveFileVideoDetailActivity saveFileVideoDetailActivity = this.activity;
        // Throws a NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(saveFileVideoDetailActivity, "this$0");
        if (saveFileVideoDetailActivity.isPlaying()) {
            ExoPlayer player = saveFileVideoDetailActivity.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                // throwUninitializedPropertyAccessException always throws. This line is never
                // reached and only tells Java the branch cannot continue.
                throw null;
            }
            player.pause();
            return;
        }
        ExoPlayer player = saveFileVideoDetailActivity.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        player.play();
    }

    public VideoPlayToggleListener(SaveFileVideoDetailActivity saveFileVideoDetailActivity) {
        super();
        this.activity = saveFileVideoDetailActivity;
    }
}
