/*
 * Keeps the playback controls of SaveFileVideoDetailActivity in step with its ExoPlayer player.
 * Timeline changes refresh the duration and position labels. Play-state changes swap the play icon
 * and start or cancel a coroutine that polls progress every 500 ms. That job is kept in the
 * activity's progressJob so the pause branch can cancel it. Player errors are only logged.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerListener constructor(@JvmField val activity: SaveFileVideoDetailActivity) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        activity.apply {
            logD(
                """
            onTimelineChanged: wind timeLine = $timeline, reason = $reason
            """.trimIndent()
            )

            // Player times are in milliseconds, so dividing by 1000 passes whole seconds to
            // TimeFormatter; for example, 125400 ms becomes 125.
            binding.tvDuration.text = TimeFormatter.format(player.duration / 1000)
            binding.tvPosition.text = TimeFormatter.format(player.currentPosition / 1000)

        }

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        activity.apply {
            this@apply.isPlaying = isPlaying
            if (isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.icon_detail_stop)
                progressJob = lifecycleScope.launch {
                    // 延时500毫秒开始更新
                    delay(500L)
                    while (true) {
                        withContext(Dispatchers.Main) {
                            // At the end the bar is pinned to 100. return@withContext only leaves
                            // this block, so the loop keeps polling until the job is cancelled.
                            if (player.playbackState == Player.STATE_ENDED) {
                                binding.seekbarProgress.progress = 100
                                return@withContext
                            }

                            val duration = player.duration
                            val position = player.currentPosition

                            binding.tvDuration.text = TimeFormatter.format(duration / 1000)
                            binding.tvPosition.text = TimeFormatter.format(position / 1000)
                            // This is the percentage played; for example, position 30000 over
                            // duration 120000 gives 25.
                            binding.seekbarProgress.progress = ((position * 100f) / duration).toInt()
                        }
                        delay(500L)
                    }
                }
                progressJob?.start()
            } else {
                binding.ivPlay.setImageResource(R.drawable.icon_detail_play)
                progressJob?.cancel()
                // When playback stopped because it ended, the bar is set to full, since the
                // cancelled poller will not set it.
                if (player.playbackState == Player.STATE_ENDED) {
                    binding.seekbarProgress.progress = 100
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.apply {
            logD(
                """
            onPlayerError: error = $error
            """.trimIndent()
            )
        }

    }
}
