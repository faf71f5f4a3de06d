/*
 * Click and player listeners for the image and video detail screens. Each holds its activity and
 * reads or changes that activity's views and state when it fires. The image listeners toggle the
 * button group, go back, download, share, forward or delete. Download and delete run the
 * activity's work on the IO dispatcher in the activity's lifecycle scope, so that work stops with
 * the screen. The video player listener starts a repeating progress job while playback runs and
 * cancels it whenever playing stops.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.ImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A tap on the image shows or hides the buttons. */
class RootClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = activity.findViewById<View>(R.id.group_image_detail)
        group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

class ImageDetailBackClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}

class DownloadClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs off the main thread, and the coroutine is cancelled when the activity's lifecycle
        // ends.
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.downloadWhenCreated() }
    }
}

/** Shares the shown image: the status file, the saved MediaBean or the recovered message's file. */
class ImageDetailShareClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mimeType = mimeOf(activity.mediaType)
        // The first non-null source wins, in the order file, MediaBean, message; with none set,
        // nothing is shared.
        activity.mediaFile?.let { return ShareHelper.shareStatuses(activity, listOf(it), mimeType) }
        activity.mediaBean?.let { return ShareHelper.shareMedia(activity, listOf(it), mimeType) }
        activity.msgBean?.let { ShareHelper.shareFiles(activity, listOf(it), mimeType) }
    }
}

class ImageDetailForwardClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = forwardToWhatsApp(activity, activity.filePath, mimeOf(activity.mediaType))
}

/** Deletes a downloaded status and leaves the screen. */
class ImageDetailDeleteClickListener(private val activity: ImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.resetDownloadAndGoBack() }
    }
}

/** A tap on the video shows or hides the buttons. */
class VideoDetailRootClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = activity.binding.buttonGroup
        group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

class VideoDetailForwardClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = forwardToWhatsApp(activity, activity.mediaPath, "video/*")
}

/**
 * Keeps the play icon, the times (whole seconds) and the seek bar (percent) of the video screen in
 * step with the player, every 500 ms while it plays.
 */
class VideoDetailPlayerListener(private val activity: VideoDetailActivity) : Player.Listener {
    /**
     * The running progress loop, or null. Only one loop runs at a time, because each change of
     * playing state cancels the previous one first.
     */
    private var progressJob: Job? = null

    /**
     * Refreshes once when the timeline changes, even while playback is paused.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = showProgress()

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        activity.binding.ivPlay.setImageResource(if (isPlaying) R.drawable.icon_detail_stop else R.drawable.icon_detail_play)
        progressJob?.cancel()
        if (isPlaying) {
            // The loop runs on the lifecycle scope's main dispatcher, so the views are updated on
            // the UI thread; it ends only by cancellation.
            progressJob = activity.lifecycleScope.launch {
                while (true) {
                    showProgress()
                    delay(500L)
                }
            }
        } else if (activity.player.playbackState == Player.STATE_ENDED) {
            // The loop is cancelled at the end without a final refresh, so an ended video has its
            // bar set full here.
            activity.binding.seekbarProgress.progress = 100
        }
    }

    private fun showProgress() {
        val duration = activity.player.duration
        val position = activity.player.currentPosition
        activity.binding.tvDuration.text = TimeFormatter.format(duration / 1000)
        activity.binding.tvPosition.text = TimeFormatter.format(position / 1000)
        // Example: position 30000 ms of duration 120000 ms gives 25. Before the duration is known
        // it is not positive, and then the bar keeps its value.
        if (duration > 0) activity.binding.seekbarProgress.progress = (position * 100 / duration).toInt()
    }
}
