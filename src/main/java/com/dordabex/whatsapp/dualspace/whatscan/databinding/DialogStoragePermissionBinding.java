/*
 * Gives the storage permission dialog typed access to its title, its message and its two answer
 * buttons. inflate builds R.layout.dialog_storage_permission without a parent and checks the four
 * TextViews one after another. It calls the constructor only when each of them was found. The
 * constructor stores them and the root in final fields, which getRoot and callers read from then
 * on.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Holds the title and message TextViews of the storage permission dialog, its two answer buttons,
 * plus the root.
 */
public final class DialogStoragePermissionBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView noThanks;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView yesINeed;

    /**
     * The two buttons follow the text views, noThanks before yesINeed; all four are TextViews, so
     * a swapped argument would still compile.
     */
    public DialogStoragePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView noThanks, @NonNull TextView yesINeed) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.noThanks = noThanks;
        this.yesINeed = yesINeed;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates R.layout.dialog_storage_permission; a missing view throws a NullPointerException
     * naming its ID.
     */
    @NonNull
    public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_storage_permission, null, false);
        // id is reassigned before each lookup, so the throw names the first view that came back
        // null; if no_thanks is missing, id is R.id.no_thanks and yes_i_need is never looked up.
        int id = R.id.title_text;
        TextView titleText = (TextView) rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.message_text;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText != null) {
                id = R.id.no_thanks;
                TextView noThanks = (TextView) rootView.findViewById(id);
                if (noThanks != null) {
                    id = R.id.yes_i_need;
                    TextView yesINeed = (TextView) rootView.findViewById(id);
                    if (yesINeed != null) {
                        // Reached only when all four lookups succeeded; the root must be a
                        // ConstraintLayout for this cast.
                        return new DialogStoragePermissionBinding((ConstraintLayout) rootView, titleText, messageText, noThanks, yesINeed);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
