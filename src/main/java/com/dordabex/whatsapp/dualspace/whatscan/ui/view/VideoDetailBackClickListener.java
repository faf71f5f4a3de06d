/*
 * Click listener for a back control on the video detail screen. It null-checks the captured
 * activity, then calls its onBackPressed, so the tap goes through the same handling as the system
 * back action.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity;

public final class VideoDetailBackClickListener implements View.OnClickListener {

  public final VideoDetailActivity activity;

  public VideoDetailBackClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    VideoDetailActivity activity = this.activity;
    NullChecks.checkParameter(activity, "this$0");
    activity.onBackPressed();
  }
}
