package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity;

public final class VideoDetailBackClickListener implements View.OnClickListener {

  public final VideoDetailActivity activity;

  public VideoDetailBackClickListener(VideoDetailActivity video_detail_activity) {
    this.activity = video_detail_activity;
  }

  @Override
  public final void onClick(View v) {
    VideoDetailActivity activity = this.activity;
    int startIndex = VideoDetailActivity.START_INDEX;
    NullChecks.checkParameter(activity, "this$0");
    // Clicking this view acts exactly like the system back button, through the activity's own
    // onBackPressed.
    activity.onBackPressed();
  }
}
