package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A message or a builder of one. */
public interface MessageOrBuilder {
}
