/*
 * Gives typed access to the switch-WhatsApp dialog's views. inflate builds the layout detached and
 * passes each view it finds by id to the constructor. The root itself becomes llDialog, so it
 * needs no id lookup of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for R.layout.dialog_switch_whatsapp. llDialog is the full-screen backdrop and
 * switchWhatsapp the card on it; the rows hold radioFirst, radioSecond and radioThird in order.
 */
public final class DialogSwitchWhatsappBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llDialog;
    @NonNull
    public final LinearLayout switchWhatsapp;
    @NonNull
    public final LinearLayout llWhatsapp;
    @NonNull
    public final LinearLayout llWhatsappBusiness;
    @NonNull
    public final LinearLayout llGbWhatsapp;
    @NonNull
    public final ImageView radioFirst;
    @NonNull
    public final ImageView radioSecond;
    @NonNull
    public final ImageView radioThird;

    public DialogSwitchWhatsappBinding(@NonNull LinearLayout llDialog, @NonNull LinearLayout switchWhatsapp, @NonNull LinearLayout llWhatsapp, @NonNull LinearLayout llWhatsappBusiness, @NonNull LinearLayout llGbWhatsapp, @NonNull ImageView radioFirst, @NonNull ImageView radioSecond, @NonNull ImageView radioThird) {
        this.llDialog = llDialog;
        this.switchWhatsapp = switchWhatsapp;
        this.llWhatsapp = llWhatsapp;
        this.llWhatsappBusiness = llWhatsappBusiness;
        this.llGbWhatsapp = llGbWhatsapp;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns llDialog rather than the card, so the view to show is the backdrop with the card
        // inside it.
        return this.llDialog;
    }

    @NonNull
    public static DialogSwitchWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root.
        View root = inflater.inflate(R.layout.dialog_switch_whatsapp, null, false);
        // The root is cast to LinearLayout and becomes llDialog. The rest follow the constructor's
        // order, where any of the LinearLayouts, or any of the three ImageViews, could be swapped
        // without a compile error.
        return new DialogSwitchWhatsappBinding((LinearLayout) root, root.findViewById(R.id.switch_whatsapp),
                root.findViewById(R.id.ll_whatsapp), root.findViewById(R.id.ll_whatsapp_business),
                root.findViewById(R.id.ll_gb_whatsapp), root.findViewById(R.id.radio_first),
                root.findViewById(R.id.radio_second), root.findViewById(R.id.radio_third));
    }
}
