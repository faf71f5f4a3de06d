package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What a successful load gave. */
public class LoadResult {
}
