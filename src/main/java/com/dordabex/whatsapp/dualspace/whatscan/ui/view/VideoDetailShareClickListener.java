/*
 * Shares the item shown in a video detail screen, with a MIME type picked from the activity's
 * msgType. A status file comes first and also logs a click event; otherwise the media bean is
 * shared, then the message bean, and if none of the three is set the click does nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean;
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity;

import kotlin.collections.CollectionsKt;

public final class VideoDetailShareClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public VideoDetailShareClickListener(VideoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoDetailActivity activity = this.activity;
        // mediaFile is checked first, so a screen that has both a status file and beans always
        // shares the file.
        if (activity.mediaFile == null) {
            MediaBean mediaBean = activity.mediaBean;
            if (mediaBean != null) {
                ShareHelper.INSTANCE.shareMedia(activity, CollectionsKt.listOf(mediaBean),
                        activity.msgType == 1 ? "image/*" : activity.msgType == 2 ? "video/*" : (activity.msgType == 4 || activity.msgType == 8) ? "audio/*" : activity.msgType == 32 ? "image/*" : activity.msgType == 64 ? "video/*" : "*/*");
            } else {
                MsgBean msgBean = activity.msgBean;
                if (msgBean != null) {
                    ShareHelper.INSTANCE.shareMessages(activity, CollectionsKt.listOf(msgBean),
                            activity.msgType == 1 ? "image/*" : activity.msgType == 2 ? "video/*" : (activity.msgType == 4 || activity.msgType == 8) ? "audio/*" : activity.msgType == 32 ? "image/*" : activity.msgType == 64 ? "video/*" : "*/*");
                }
            }
        } else {
            Analytics.logEvent("click_share_status");
            ShareHelper.INSTANCE.shareStatuses(activity, CollectionsKt.listOf(activity.mediaFile),
                    activity.msgType == 1 ? "image/*" : activity.msgType == 2 ? "video/*" : (activity.msgType == 4 || activity.msgType == 8) ? "audio/*" : activity.msgType == 32 ? "image/*" : activity.msgType == 64 ? "video/*" : "*/*");
        }
    }
}
