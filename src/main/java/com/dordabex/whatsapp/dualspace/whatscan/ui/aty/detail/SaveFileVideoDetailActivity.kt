/*
 * Plays one saved video with ExoPlayer and lets the user seek, share, forward, delete or close it.
 * initView takes a FileData from the intent extra "file_data", builds the player, binds it to
 * playerView and starts playing filePath once the player is prepared; initData hooks up the seek
 * bar and the button listeners, each built with this activity. A true deleteStatus from the view
 * model closes the screen and posts a FileDeletedEvent with the file id. onPause pauses the player
 * and onDestroy releases it, and each also cancels progressJob when one is set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.google.android.exoplayer2.ui.PlayerView
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityVideoDetailBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDeletedEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlayerAnalyticsListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TimeFormatter
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoButtonsToggleListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoCloseClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayToggleListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayer
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayerListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoForwardClickListener
import com.google.android.exoplayer2.ExoPlayer
import org.greenrobot.eventbus.EventBus
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.Job

class SaveFileVideoDetailActivity : BaseActivity<ActivityVideoDetailBinding, SaveFilesMediaDetailVM>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var isPlaying: Boolean = false
    /**
     * Cancelled in onPause and onDestroy whenever it is non-null.
     */
    var progressJob: Job? = null
    var fileData: FileData? = null
    /**
     * Assigned in initView; onPause and onDestroy use it, so they rely on initView having run.
     */
    lateinit var player: VideoPlayer
    /**
     * Filled from fileData in initView; an empty name hides tvName.
     */
    var fileName: String = ""
    var mMediaPath: String = ""
    /**
     * Writes a debug-level log entry tagged with className.
     */
    fun logD(msg: String) = Log.d(className, msg)

    override fun getViewModelClass(): Class<SaveFilesMediaDetailVM> {
        return SaveFilesMediaDetailVM::class.java
    }

    override fun inflateBinding(): ActivityVideoDetailBinding {
        return ActivityVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(VideoCloseClickListener(this))
        binding.ivVideoDetailShare.setOnClickListener(VideoShareClickListener(this))
        binding.ivVideoDetailForward.setOnClickListener(VideoForwardClickListener(this))
        binding.ivVideoDetailDelete.setOnClickListener(VideoDeleteClickListener(this))

        // The initial false value is ignored; on true, nothing happens unless fileData is set, so
        // the screen closes only when there is an id to post.
        viewModel.deleteStatus.observe(this) { success ->
            if (success) {
                fileData?.let {
                    onBackPressed()
                    EventBus.getDefault().post(FileDeletedEvent(it.id))
                }
            }
        }
        binding.ivPlay.setOnClickListener(VideoPlayToggleListener(this))

        binding.clRoot.setOnClickListener(VideoButtonsToggleListener(this))


        // 拖动进度条跳转
        binding.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seekBar leaves the player position unchanged.
                val seekProgress = seekBar?.progress
                seekProgress?.let {
                    // Progress is read as a percentage of the duration: progress 25 with a
                    // duration of 200000 gives 50000.
                    val positionTime = (player.duration * it / 100).toLong()
                    player.seekTo(positionTime)
                    // currentPosition is in milliseconds, and dividing by 1000 gives whole
                    // seconds, so 50000 becomes 50 before formatting.
                    binding.tvPosition.text =
                        TimeFormatter.format(player.currentPosition / 1000)
                }
            }

        })
    }

    override fun initView() {
        if (intent.hasExtra("file_data")) {
            fileData = intent.getSerializableExtra("file_data") as FileData
        }

        if (fileData == null) {
            onBackPressed()
        }
        mMediaPath = fileData!!.filePath
        fileName = fileData!!.fileName

        // 视频播放器
        player = ExoPlayer.Builder(this).build()
        // Playback begins by itself as soon as prepare has loaded the media.
        player.playWhenReady = true
        player.setAudioAttributes(AudioAttributes.DEFAULT)

        val playerView: PlayerView = binding.playerView
        playerView.player = player

        // 设置要播放的媒体资源
        val mediaItem = MediaItem.fromUri(mMediaPath)
        player.setMediaItem(mediaItem)
        // prepare comes after setMediaItem so that the player loads this item.
        player.prepare()


        // Player events go to a listener that holds this activity.
        val eventListener = VideoPlayerListener(this)
        player.addListener(eventListener)

        val analyticsListener = PlayerAnalyticsListener()
        player.addAnalyticsListener(analyticsListener)

        binding.ivDownload.visibility = View.GONE
        if (TextUtils.isEmpty(fileName)) {
            binding.tvName.visibility = View.GONE
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = fileName
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops sound and picture while the screen is not in the foreground; the player is not
        // released here.
        player.pause()
        progressJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and other resources, so player must not be used after this
        // point.
        player.release()
        progressJob?.cancel()
    }
}
