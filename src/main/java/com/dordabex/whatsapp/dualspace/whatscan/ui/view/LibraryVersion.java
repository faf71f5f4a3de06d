package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A library's version, as registered with the container. */
public class LibraryVersion {
}
