package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Sees each request the client sends. */
public interface Interceptor {
}
