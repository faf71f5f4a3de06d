package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** One stored result. */
public class CacheEntry {
}
