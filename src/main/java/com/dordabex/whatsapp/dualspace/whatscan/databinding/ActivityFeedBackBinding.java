/*
 * Gives the feedback screen typed access to its views. inflate builds the layout without a parent
 * and passes each view, found by its id, to the constructor, which only stores it. The option
 * texts, the free-text box and submit then become fields the activity can wire up.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Views of R.layout.activity_feed_back: six options, the text box of the sixth ("others") and
 * submit, in a scroll view under the back button.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ScrollView srcollView;
    @NonNull
    public final TextView doesNotRecoverTextMessage;
    @NonNull
    public final TextView doesNotRecoverMediaFiles;
    @NonNull
    public final TextView itHasStoppedWorking;
    @NonNull
    public final TextView notificationPermissionCannotBeFound;
    @NonNull
    public final TextView cannotChooseOtherApps;
    @NonNull
    public final TextView others;
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final TextView submit;

    /**
     * Stores the views exactly as given and does no lookup or check of its own, so each argument
     * must already be the right view.
     */
    public ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ScrollView srcollView, @NonNull TextView doesNotRecoverTextMessage, @NonNull TextView doesNotRecoverMediaFiles, @NonNull TextView itHasStoppedWorking, @NonNull TextView notificationPermissionCannotBeFound, @NonNull TextView cannotChooseOtherApps, @NonNull TextView others, @NonNull EditText feedbackEdit, @NonNull TextView submit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.srcollView = srcollView;
        this.doesNotRecoverTextMessage = doesNotRecoverTextMessage;
        this.doesNotRecoverMediaFiles = doesNotRecoverMediaFiles;
        this.itHasStoppedWorking = itHasStoppedWorking;
        this.notificationPermissionCannotBeFound = notificationPermissionCannotBeFound;
        this.cannotChooseOtherApps = cannotChooseOtherApps;
        this.others = others;
        this.feedbackEdit = feedbackEdit;
        this.submit = submit;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the top of the view tree, which is the view to attach; every other field lies
        // below it.
        return this.rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, nothing is added to any view yet, and the root
        // keeps only the layout attributes it can apply without a parent.
        View root = inflater.inflate(R.layout.activity_feed_back, null, false);
        // The arguments follow the constructor's order exactly. Swapping two of the same type,
        // such as two of the TextViews, would still compile but would bind the wrong views.
        return new ActivityFeedBackBinding((LinearLayout) root, root.findViewById(R.id.iv_back), root.findViewById(R.id.srcoll_view), root.findViewById(R.id.does_not_recover_text_message), root.findViewById(R.id.does_not_recover_media_files), root.findViewById(R.id.it_has_stopped_working), root.findViewById(R.id.notification_permission_cannot_be_found), root.findViewById(R.id.cannot_choose_other_apps), root.findViewById(R.id.others), root.findViewById(R.id.feedback_edit), root.findViewById(R.id.submit));
    }
}
