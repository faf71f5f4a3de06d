package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What a request gave. */
public class RequestResult {
}
