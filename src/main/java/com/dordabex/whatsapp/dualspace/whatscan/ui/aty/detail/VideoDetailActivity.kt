/*
 * Shows one video full screen and offers download, delete, forward and share buttons next to it.
 * initView takes the path, name and type from whichever of three serializable extras is present,
 * then builds a looping ExoPlayer that starts as soon as it is ready. initData wires the buttons.
 * Download and delete run in MainScope coroutines through small nested job classes; afterwards
 * download refreshes the buttons and delete goes back. pageSource and mediaFile decide which of
 * delete and download is visible.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.withCreated
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityVideoDetailBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDownloadManager
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlayerAnalyticsListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TimeFormatter
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDetailBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDetailForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDetailPlayerListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDetailRootClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoDetailShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoDetailActivity : BaseActivity<ActivityVideoDetailBinding, VideoDetailVM>() {
    /**
     * Set only when the intent carries MEDIA_BEAN.
     */
    @JvmField
    var mediaBean: MediaBean? = null
    lateinit var player: VideoPlayer
    /**
     * Passed to downloadMedia as the type. The MEDIA_FILE branch of initView never sets it, so
     * there it stays 2.
     */
    @JvmField
    var msgType = 2
    private var isFinished = false
    var fileName = ""
    /**
     * Becomes the player's MediaItem URI. It stays empty if the intent carries none of the three
     * extras.
     */
    var mediaPath = ""
    @JvmField
    var msgBean: MsgBean? = null
    /**
     * Stays null without a page_source extra. Only the value "download" shows the delete button.
     */
    private var pageSource: String? = null
    /**
     * When non-null, download uses this file's path and name and reports success or failure. It
     * also allows the download button to appear.
     */
    @JvmField
    var mediaFile: MediaFile? = null
    /**
     * Holds only the latest download coroutine, so onPause and onDestroy can cancel it. A new
     * click replaces it without cancelling the earlier one.
     */
    private var job: Job? = null

    /**
     * A Function0 so it can be handed to Lifecycle.withCreated. Without a mediaFile it downloads
     * mediaPath under the name taken from the path, ignores the result and shows no message.
     */
    class DownloadAction(private val outer: VideoDetailActivity) : Function0<Unit> {
        override fun invoke() {
            if (outer.mediaFile != null) {
                val sourcePath = outer.mediaFile!!.path
                val targetFileName = outer.mediaFile!!.name
                val result = MediaFileUtils.downloadMedia(
                    outer,
                    sourcePath,
                    targetFileName,
                    outer.msgType,
                    null,
                    outer.mediaFile != null
                )
                if (result) {
                    val string = outer.resources.getString(R.string.successfully_downloaded)
                    // Each message runs in a fresh MainScope launch, not in the activity's stored
                    // job.
                    MainScope().launch(block = MessageTask(string, 0, null))
                } else {
                    val string = outer.resources.getString(R.string.download_failed_please_retry)
                    MainScope().launch(block = MessageTask(string, 0, null))

                }
            } else {
                val sourcePath = outer.mediaPath
                val targetFileName = MediaFileUtils.getNameFromPath(outer.mediaPath)
                MediaFileUtils.downloadMedia(
                    outer,
                    sourcePath,
                    targetFileName,
                    outer.msgType,
                    null,
                    outer.mediaFile != null
                )
            }

        }
    }

    class RefreshControlsJob(private val outer: VideoDetailActivity) {
        fun run() {
            outer.updateButtonVisibility()
        }
    }

    /**
     * withCreated suspends until the lifecycle is at least CREATED and then runs DownloadAction.
     * After that, the buttons are refreshed on Main.
     */
    class LifecycleDownloadJob(private val outer: VideoDetailActivity) {
        suspend fun run() {
            outer.lifecycle.withCreated(DownloadAction(outer))
            withContext(Dispatchers.Main) { (RefreshControlsJob(outer)).run() }
        }
    }


    /**
     * Clears the download state recorded under the file's name, the same name DownloadAction uses.
     * It then closes the screen through onBackPressed on Main. The analytics event is logged only
     * when a mediaFile is present.
     */
    class DeleteStatusJob(private val outer: VideoDetailActivity) {
        suspend fun run() {
            if (outer.mediaFile == null) {
                MediaFileUtils.resetDownloadState(MediaFileUtils.getNameFromPath(outer.mediaPath))
            } else {
                Analytics.logEvent("click_delete_status")
                MediaFileUtils.resetDownloadState(outer.mediaFile!!.name)
            }
            withContext(Dispatchers.Main) {
                (BackPressJob(outer)).run()
            }
        }

        class BackPressJob(private val outer: VideoDetailActivity) {
            fun run() {
                outer.onBackPressed()
            }
        }
    }


    companion object {
        const val START_INDEX = 0

        /**
         * Sends a MsgBean with page_source "recovery". initView then takes its MSG_BEAN branch,
         * and with no mediaFile and no "download" source, both delete and download stay hidden.
         */
        @JvmStatic
        fun startRecovery(context: Context, msgBean: MsgBean) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("MSG_BEAN", msgBean)
            intent.putExtra("page_source", "recovery")
            context.startActivity(intent)
        }

    }

    override fun getViewModelClass(): Class<VideoDetailVM> {
        return VideoDetailVM::class.java
    }

    override fun inflateBinding(): ActivityVideoDetailBinding {
        return ActivityVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.clRoot.setOnClickListener(VideoDetailRootClickListener(this))
        binding.ivBack.setOnClickListener(VideoDetailBackClickListener(this))
        binding.ivDownload.setOnClickListener({
            // Cancelling this job stops it only at a suspension point, which is the withCreated
            // wait or the switch to Main. A downloadMedia call already running inside
            // DownloadAction is not interrupted.
            job = MainScope().launch {
                LifecycleDownloadJob(this@VideoDetailActivity).run()
            }
        })
        binding.ivVideoDetailForward.setOnClickListener(VideoDetailForwardClickListener(this))
        binding.ivVideoDetailShare.setOnClickListener(VideoDetailShareClickListener(this))
        binding.ivVideoDetailDelete.setOnClickListener({
            MainScope().launch {
                DeleteStatusJob(this@VideoDetailActivity).run()
            }
        })
        binding.ivPlay.setOnClickListener({
            // initView triggers this once through callOnClick, but only if this listener is
            // already attached by then.
            if (player.isPlaying()) {
                player.pause()
            } else {
                player.play()
            }

        })
        binding.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Treats the bar's progress as a percentage of the duration. For example, a duration
            // of 80000 ms and progress 25 seek to 20000 ms, and the label then shows 20 seconds.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar ?:return
                val progressPercentage = seekBar.progress.toLong()
                val seekToPosition = player.getDuration() * progressPercentage / 100
                player.seekTo(seekToPosition)
                binding.tvPosition.text = TimeFormatter.format(player.getCurrentPosition() / 1000)
            }
        })
    }

    /**
     * The extras are checked in the order MSG_BEAN, MEDIA_BEAN, MEDIA_FILE, and only the first one
     * found is used.
     */
    override fun initView() {
        if (intent.hasExtra("MSG_BEAN")) {
            msgBean = intent.getSerializableExtra("MSG_BEAN") as MsgBean
            msgType = msgBean!!.msgType
            mediaPath = msgBean!!.mediaPath
            fileName = MediaFileUtils.getNameFromPath(mediaPath)
        } else if (intent.hasExtra("MEDIA_BEAN")) {
            mediaBean = intent.getSerializableExtra("MEDIA_BEAN") as MediaBean
            msgType = mediaBean!!.fileType
            mediaPath = mediaBean!!.absolutePath
            fileName = mediaBean!!.fileName
        } else if (intent.hasExtra("MEDIA_FILE")) {
            mediaFile = intent.getSerializableExtra("MEDIA_FILE") as MediaFile
            mediaPath = mediaFile!!.path
            fileName = mediaFile!!.name

        }
        if (intent.hasExtra("page_source")) {
            pageSource = intent.getStringExtra("page_source")
        }
        player = ExoPlayer.Builder(this).build()
        // With playWhenReady set, playback begins once preparation reaches the ready state. No
        // explicit play call is needed.
        player.setPlayWhenReady(true)
        // repeat the current video
        player.setRepeatMode(1)
        player.setAudioAttributes(AudioAttributes.DEFAULT)
        val playerView = binding.playerView
        playerView.player = player
        val mediaItem = MediaItem.fromUri(mediaPath)
        player.setMediaItem(mediaItem)
        player.prepare()
        // The listeners are attached after prepare, so they only receive events from this point
        // on.
        player.addListener(VideoDetailPlayerListener(this@VideoDetailActivity))
        player.addAnalyticsListener(PlayerAnalyticsListener())
        updateButtonVisibility()
        // Right after prepare the player is not yet ready, so isPlaying is false and this click
        // goes to play().
        binding.ivPlay.callOnClick()
        // An empty name hides the title instead of showing a blank label.
        if (TextUtils.isEmpty(fileName)) {
            binding.tvName.visibility = View.GONE
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = fileName
        }
    }

    /**
     * Download-page entries get delete and never download. Any other entry gets download only when
     * a mediaFile exists and FileDownloadManager reports its name as downloadable. It runs again
     * after every download attempt.
     */
    private fun updateButtonVisibility() {
        if (TextUtils.equals(pageSource, "download")) {
            binding.ivVideoDetailDelete.visibility = View.VISIBLE
            binding.ivDownload.visibility = View.GONE
        } else {
            binding.ivVideoDetailDelete.visibility = View.GONE
            if (mediaFile == null) {
                binding.ivDownload.visibility = View.GONE
            } else {
                binding.ivDownload.visibility = if (FileDownloadManager.checkMediaFileCanDownload(
                        fileName
                    )
                ) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The player is released here because initView builds a new one for each activity instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        // Also drops a pending download coroutine, so it cannot refresh the buttons after the
        // activity has been destroyed.
        job?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground, and a waiting download
        // coroutine is cancelled along with it.
        player.pause()
        job?.cancel()
    }

}
