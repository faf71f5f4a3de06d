/*
 * Shows one media item full screen from one of three serializable intent extras, loads it with
 * Glide by a numeric media type, and wires back, download, share, forward and delete listeners
 * that are each built with this activity. initView turns the chosen extra into mediaType, filePath
 * and fileName, which the two suspend helpers later read. updateButtons sets delete and download
 * visibility from pageSource and mediaFile, and runs again after a download.
 * resetDownloadAndGoBack moves to the main thread only for navigation.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.withCreated
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityImageDetailBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageDetailDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageDetailBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDownloadManager
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageDetailForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RootClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageDetailShareClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageDetailActivity : BaseActivity<ActivityImageDetailBinding, ImageDetailVM>() {
    companion object {
        /**
         * Always tags page_source as "recovery", so updateButtons hides delete; download also
         * stays hidden, because this path sets only msgBean and never mediaFile.
         */
        fun launch(context: Context, msgBean: MsgBean) {
            Intent(context, ImageDetailActivity::class.java).apply {
                putExtra("MSG_BEAN", msgBean)
                putExtra("page_source", "recovery")
                context.startActivity(this)
            }
        }
    }

    /**
     * Compared only with "download" in updateButtons; null or any other value takes the else
     * branch.
     */
    private var pageSource: String? = null
    var msgBean: MsgBean? = null
    var mediaBean: MediaBean? = null
    var mediaFile: MediaFile? = null

    /**
     * Only msgBean or mediaBean overwrite this, so a mediaFile item keeps 1 and falls to the plain
     * Glide branch.
     */
    var mediaType = 1
    /**
     * Key passed to FileDownloadManager when deciding whether the download button shows.
     */
    private var fileName: String = ""
    var filePath: String = ""

    override fun inflateBinding() = ActivityImageDetailBinding.inflate(layoutInflater)

    override fun initData() {
        findViewById<ConstraintLayout>(R.id.cl_image_detail_root).setOnClickListener(RootClickListener(this))
        findViewById<ImageView>(R.id.iv_image_detail_back).setOnClickListener(ImageDetailBackClickListener(this))
        findViewById<ImageView>(R.id.iv_image_detail_download).setOnClickListener(DownloadClickListener(this))
        findViewById<ImageView>(R.id.iv_image_detail_share).setOnClickListener(ImageDetailShareClickListener(this))
        findViewById<ImageView>(R.id.iv_image_detail_forward).setOnClickListener(ImageDetailForwardClickListener(this))
        findViewById<ImageView>(R.id.iv_image_detail_delete).setOnClickListener(ImageDetailDeleteClickListener(this))
    }

    override fun initView() {
        // Reads only the first extra present, in the order MSG_BEAN, MEDIA_BEAN, MEDIA_FILE; the
        // cast throws if the extra holds another type.
        when {
            intent.hasExtra("MSG_BEAN") -> {
                msgBean = intent.getSerializableExtra("MSG_BEAN") as MsgBean
            }
            intent.hasExtra("MEDIA_BEAN") -> {
                mediaBean =
                    intent.getSerializableExtra("MEDIA_BEAN") as MediaBean
            }
            intent.hasExtra("MEDIA_FILE") -> {
                mediaFile =
                    intent.getSerializableExtra("MEDIA_FILE") as MediaFile
            }
        }
        if(intent.hasExtra("page_source")) {
            pageSource = intent.getStringExtra("page_source")
        }

        when {
            msgBean != null -> {
                mediaType = msgBean!!.msgType
                filePath = msgBean!!.mediaPath
                // MsgBean gives only a path here, so the name is derived from it.
                fileName = MediaFileUtils.getNameFromPath(filePath)
            }
            mediaBean != null -> {
                mediaType = mediaBean!!.fileType
                filePath = mediaBean!!.absolutePath
                fileName = mediaBean!!.fileName
            }
            mediaFile != null -> {
                filePath = mediaFile!!.path
                fileName = mediaFile!!.name
            }
            else -> {
                // finish only schedules closing, so updateButtons and the Glide load below still
                // run with the default fields.
                finish()
            }
        }
        // Must follow the field setup above, because the download check reads mediaFile and
        // fileName.
        updateButtons()

        when (mediaType) {
            // GIF
            64 -> {
                Glide.with(this).asGif()
                    .load(filePath)
                    .into(findViewById<ImageView>(R.id.iv_image))
            }
            // WebP
            32 -> {
                // One CenterInside instance serves both static images and, through
                // WebpDrawableTransformation, animated WebP frames; optional transforms are
                // skipped for resource types they do not fit instead of failing.
                val option = CenterInside()
                Glide.with(this)
                    .load(filePath)
                    .optionalTransform(option)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(option))
                    .into(findViewById<ImageView>(R.id.iv_image))
            }
            else -> {
                Glide.with(this)
                    .load(filePath)
                    .into(findViewById<ImageView>(R.id.iv_image))
            }
        }
    }

    override fun getViewModelClass() = ImageDetailVM::class.java

    suspend fun downloadWhenCreated() {
        // Suspends until the lifecycle is at least CREATED. Only the mediaFile branch reports its
        // result as a toast, and the final argument is true there and false in the other branch.
        lifecycle.withCreated {
            if (mediaFile != null) {
                val downloaded = MediaFileUtils.downloadMedia(
                    this@ImageDetailActivity, mediaFile!!.path, mediaFile!!.name, mediaType, null, mediaFile != null
                )
                showMessage(
                    if (downloaded) resources.getString(R.string.successfully_downloaded)
                    else resources.getString(R.string.download_failed_please_retry)
                )
            } else {
                MediaFileUtils.downloadMedia(
                    this@ImageDetailActivity, filePath, MediaFileUtils.getNameFromPath(filePath), mediaType, null, mediaFile != null
                )
            }
        }

        // Rerun so download visibility reflects FileDownloadManager's answer after the attempt.
        withContext(Dispatchers.Main) {
            updateButtons()
        }
    }

    private fun updateButtons() {
        when {
            // TextUtils.equals returns false for a null pageSource instead of throwing.
            TextUtils.equals(pageSource, "download") -> {
                binding.deleteButton.visibility = View.VISIBLE
                binding.downloadButton.visibility = View.GONE
            }
            else -> {
                binding.deleteButton.visibility = View.GONE
                // Download is offered only for MediaFile items whose name FileDownloadManager
                // accepts.
                binding.downloadButton.visibility = if (mediaFile == null) {
                    View.GONE
                } else {
                    val canDownload = FileDownloadManager.checkMediaFileCanDownload(fileName)
                    if (canDownload) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun showMessage(msg: String) {
        // Posting through MainScope lets this be called from any thread, since Toast needs the
        // main thread.
        MainScope().launch {
            Toast.makeText(this@ImageDetailActivity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun resetDownloadAndGoBack() {
        // Uses the same name key as downloadWhenCreated: the MediaFile's own name, or else the
        // name derived from filePath.
        if (mediaFile == null) {
            MediaFileUtils.resetDownloadState(MediaFileUtils.getNameFromPath(filePath))
        } else {
            MediaFileUtils.resetDownloadState(mediaFile!!.name)
        }

        // Navigation must happen on the main thread, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            onBackPressed()
        }
    }
}
