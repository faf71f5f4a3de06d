package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A member a TypeFilter is asked about. */
public class FilterItem {
}
