/*
 * Binds the rename dialog's title text and name input field. inflate builds
 * R.layout.dialog_rename_user without a parent and checks three views in order: title_text,
 * name_input and limit_text. Only when all three are found does it call the constructor, which
 * keeps the root, the title and the input in final fields. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CustomEditText;

public final class DialogRenameUserBinding implements ViewBinding {
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    public DialogRenameUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull CustomEditText nameInput, @NonNull TextView limitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.nameInput = nameInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRenameUserBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rename_user, null, false);
        int id;
        // The labeled block lets each failed lookup jump with break to the single throw, while id
        // still holds that view's ID; for example, if titleText was found but name_input is
        // missing, id equals R.id.name_input and limit_text is never searched.
        missingId: {
            id = R.id.title_text;
            TextView titleText = root.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.name_input;
            CustomEditText nameInput = root.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.limit_text;
            TextView limitText = root.findViewById(id);
            if (limitText == null) {
                break missingId;
            }
            // Reached only after all three views were found; the layout's top element must be a
            // ConstraintLayout for this cast to succeed.
            return new DialogRenameUserBinding((ConstraintLayout) root, titleText, nameInput, limitText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
