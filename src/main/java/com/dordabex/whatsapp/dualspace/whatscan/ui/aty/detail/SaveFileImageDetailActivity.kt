/*
 * Shows one saved image full screen and wires its toolbar buttons to delete, share, forward and
 * close actions. initView reads a FileData from the intent extra "file_data" and loads its
 * filePath into iv_image with Glide, while initData attaches a listener, built with this activity,
 * to each button and to the content area, and watches the view model's deleteStatus. When that
 * value turns true, the screen closes and a FileDeletedEvent carrying the file id is posted on the
 * default EventBus.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityImageDetailBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDeletedEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ForwardFilesClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageButtonsToggleListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageCloseClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ImageShareClickListener
import org.greenrobot.eventbus.EventBus

class SaveFileImageDetailActivity : BaseActivity<ActivityImageDetailBinding, SaveFilesMediaDetailVM>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only from the intent in initView; the delete observer reads it for the id it posts, and
     * skips posting while it is null.
     */
    var fileData: FileData? = null


    override fun getViewModelClass(): Class<SaveFilesMediaDetailVM> {
        return SaveFilesMediaDetailVM::class.java
    }

    override fun inflateBinding(): ActivityImageDetailBinding {
        return ActivityImageDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.contentLayout.setOnClickListener(ImageButtonsToggleListener(this))

        binding.backButton.setOnClickListener(ImageCloseClickListener(this))

        binding.shareButton.setOnClickListener(ImageShareClickListener(this))
        binding.forwardButton.setOnClickListener(ForwardFilesClickListener(this))
        binding.deleteButton.setOnClickListener(ImageDeleteClickListener(this))

        // deleteStatus starts as false, so the first value delivered on observe does nothing; only
        // a true value closes the screen and posts the event.
        viewModel.deleteStatus.observe(this) { success ->
            if (success) {
                onBackPressed()
                fileData?.let {
                    EventBus.getDefault().post(FileDeletedEvent(it.id))
                }
            }
        }
    }

    override fun initView() {
        if (intent.hasExtra("file_data")) {
            fileData = intent.getSerializableExtra("file_data") as FileData
        }

        if (fileData == null) {
            onBackPressed()
        }
        Glide.with(this)
            .load(fileData!!.filePath)
            .into(findViewById<ImageView>(R.id.iv_image)!!)

        // The download button is hidden every time this screen opens.
        binding.downloadButton.visibility = View.GONE
    }

}
