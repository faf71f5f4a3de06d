/*
 * Drives a feedback screen where the user picks one of six problem options and can type free text.
 * initView wires the back, option, text-change, touch and submit listeners. updateOptionSelection
 * records the choice, redraws all six option icons, picks the submit background and shows the text
 * box only for option 6. The text watcher separately restyles the input and submit whenever the
 * text becomes empty or non-empty. initData adds a window-wide layout listener and a touch
 * listener on the scroll view, and uses binding like initView does.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityFeedBackBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.EditTextTouchListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FeedBackOutsideTouchListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FeedbackSubmitClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.KeyboardHeightLayoutListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PopupHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption1ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption2ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption3ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption4ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption5ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ProblemOption6ClickListener

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding, FeedBackVM>() {
    var lastViewId = 0
    /**
     * Holds -1 until updateOptionSelection first runs; the shown code then uses ids 1 to 6.
     */
    var selectedOption: Int = -1

    companion object {
        const val OPTION_NONE: Int = 0
    }

    override fun inflateBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<FeedBackVM> {
        return FeedBackVM::class.java
    }


    /**
     * Setting a touch listener on the edit text below triggers the lint warning about touch
     * handling without performClick, and this annotation silences it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.ivBack.setOnClickListener(BackClickListener(this))

        binding.doesNotRecoverTextMessage.setOnClickListener(ProblemOption1ClickListener(this))
        binding.doesNotRecoverMediaFiles.setOnClickListener(ProblemOption2ClickListener(this))
        binding.itHasStoppedWorking.setOnClickListener(ProblemOption3ClickListener(this))
        binding.notificationPermissionCannotBeFound.setOnClickListener(ProblemOption4ClickListener(this))
        binding.cannotChooseOtherApps.setOnClickListener(ProblemOption5ClickListener(this))
        binding.others.setOnClickListener(ProblemOption6ClickListener(this))

        binding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, so clearing the box returns both input and submit to the empty
            // look. It does not check selectedOption, so typing replaces whatever submit
            // background updateOptionSelection chose.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.feedbackEdit.setBackgroundResource(R.drawable.bg_feedback_input_empty)
                    binding.submit.setBackgroundResource(R.drawable.bg_feedback_submit_empty)
                } else {
                    binding.feedbackEdit.setBackgroundResource(R.drawable.bg_feedback_input_not_empty)
                    binding.submit
                        .setBackgroundResource(R.drawable.bg_feedback_submit_empty_not)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.feedbackEdit.setOnTouchListener(EditTextTouchListener)
        binding.submit.setOnClickListener(FeedbackSubmitClickListener(this))
    }

    /**
     * Can be called with any Int, and every call restyles all six options from scratch, so
     * repeated or duplicate calls are harmless.
     */
    fun updateOptionSelection(optionId: Int) {
        selectedOption = optionId

        // Each view gets radio_on only when its own number equals optionId and button_check_off
        // otherwise. Ids 1 to 6 therefore mark exactly one option, and any other value, such as
        // -1, leaves all six unmarked.
        var iconResId = if (optionId == 1) R.drawable.radio_on else R.drawable.button_check_off
        PopupHelper.setTextViewDrawable(
            resources,
            iconResId,
            binding.doesNotRecoverTextMessage,
            true
        )
        iconResId = if (optionId == 2) R.drawable.radio_on else R.drawable.button_check_off

        PopupHelper.setTextViewDrawable(
            resources,
            iconResId,
            binding.doesNotRecoverMediaFiles,
            true
        )
        iconResId = if (optionId == 3) R.drawable.radio_on else R.drawable.button_check_off
        PopupHelper
            .setTextViewDrawable(resources, iconResId, binding.itHasStoppedWorking, true)
        iconResId = if (optionId == 4) R.drawable.radio_on else R.drawable.button_check_off
        PopupHelper.setTextViewDrawable(
            resources,
            iconResId,
            binding.notificationPermissionCannotBeFound,
            true
        )
        iconResId = if (optionId == 5) R.drawable.radio_on else R.drawable.button_check_off
        PopupHelper
            .setTextViewDrawable(resources, iconResId, binding.cannotChooseOtherApps, true)

        iconResId = if (optionId == 6) R.drawable.radio_on else R.drawable.button_check_off
        PopupHelper.setTextViewDrawable(
            resources,
            iconResId,
            binding.others,
            true
        )

        // Options 1 to 5 get the ready background at once, while option 6 needs non-blank text.
        // For example, text "   " trims to empty, so submit keeps the empty background.
        if (selectedOption != 6) {
            binding.submit.setBackgroundResource(R.drawable.bg_feedback_submit_empty_not)
        } else if (binding.feedbackEdit.getText().toString().trim { it.isWhitespace() }
                .isEmpty()) {
            binding.submit.setBackgroundResource(R.drawable.bg_feedback_submit_empty)
        } else {
            binding.submit.setBackgroundResource(R.drawable.bg_feedback_submit_empty_not)
        }

        // Clickable is set true in every branch, including option 6 with blank text, so only the
        // background signals readiness.
        binding.submit.isClickable = true
        // GONE hides the box but keeps its text, so re-selecting 6 brings back earlier input,
        // which the check above has already counted.
        if (optionId == 6) {
            binding.feedbackEdit.visibility = View.VISIBLE
        } else {
            binding.feedbackEdit.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // A global layout listener on the decor view is called after each layout pass of the whole
        // window, including size changes.
        val contentView = window.decorView
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightLayoutListener(
                this
            )
        )
        binding.srcollView.setOnTouchListener(FeedBackOutsideTouchListener(this))
    }

}
