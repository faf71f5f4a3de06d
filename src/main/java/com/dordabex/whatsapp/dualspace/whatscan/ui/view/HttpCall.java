package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** One call of a request. */
public interface HttpCall {
}
