package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What the user chose in a dialog. */
public class DialogResult {
}
