/*
 * Handles the submit tap on the feedback screen. It reads the option selected in the activity,
 * logs a "feedback_choose" analytics event for it, shows a thank-you message and closes the
 * activity. A tap without a valid choice is silently ignored.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityFeedBackBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

import kotlin.text.StringsKt;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

  public final FeedBackActivity activity;

  public FeedbackSubmitClickListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    NullChecks.checkParameter(activity, "this$0");
    // A selected option of -1 makes the whole click a no-op: no event, no message, and the
    // activity stays open.
    if (activity.getSelectedOption() != -1) {
      // option 6 ("others") needs a non-blank text
      if (activity.getSelectedOption() != 6 ||
        !StringsKt.trim(((ActivityFeedBackBinding) activity.getBinding()).feedbackEdit.getText().toString()).toString().isEmpty()) {
        // Options 1 to 5 each log one fixed value. Any other value that passed the checks logs
        // nothing here but still gets the thank-you message and finish.
        switch (activity.getSelectedOption()) {
          case 1:
            Analytics.logEvent("feedback_choose", "no_two_device");
            break;
          case 2:
            Analytics.logEvent("feedback_choose", "cannot_scan");
            break;
          case 3:
            Analytics.logEvent("feedback_choose", "donot_how");
            break;
          case 4:
            Analytics.logEvent("feedback_choose", "logout_auto");
            break;
          case 5:
            Analytics.logEvent("feedback_choose", "no_more_functions");
            break;
          case 6:
            Analytics.logEvent("feedback_choose", "others");
            // The text is logged as typed, untrimmed, although only its trimmed form was checked
            // for being blank.
            Analytics.logEvent("feedback_content", ((ActivityFeedBackBinding) activity.getBinding()).feedbackEdit.getText().toString());
            break;
        }
        String string = activity.getResources().getString(R.string.thanks_feedback);
        NullChecks.checkExpression(string, "resources.getString(R.string.thanks_feedback)");
        NullChecks.checkParameter(string, "msg");
        // The thanks string is handed to a MessageTask launched on the default coroutine scope,
        // and the activity is finished right after launching it.
        CoroutineLauncher.launchDefault(CoroutineLauncher.defaultScope(), null, null, new MessageTask(string, 0, null), 3, null);
        activity.finish();
      }
    }
  }
}
