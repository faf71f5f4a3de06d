package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The extensions known while parsing. */
public class ExtensionRegistry {
}
