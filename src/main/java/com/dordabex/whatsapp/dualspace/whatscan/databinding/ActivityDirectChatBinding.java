/*
 * Holds the direct chat screen's views so the activity can reach them as typed fields. inflate
 * builds the whole view tree and looks each view up by its id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Views of R.layout.activity_direct_chat: back, the phone number (with its country code), the
 * message and send.
 */
public final class ActivityDirectChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View back;
    @NonNull
    public final EditText number;
    @NonNull
    public final EditText message;
    @NonNull
    public final View send;

    public ActivityDirectChatBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull EditText number, @NonNull EditText message, @NonNull View send) {
        this.rootView = rootView;
        this.back = back;
        this.number = number;
        this.message = message;
        this.send = send;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches the root itself.
        View root = inflater.inflate(R.layout.activity_direct_chat, null, false);
        // The root is cast to LinearLayout, so the layout's root element must be one. The other
        // views are matched to the constructor's parameters in order.
        return new ActivityDirectChatBinding((LinearLayout) root, root.findViewById(R.id.back),
                root.findViewById(R.id.number), root.findViewById(R.id.message),
                root.findViewById(R.id.send));
    }
}
