/*
 * Single-method callback interface; implementations receive a value and a long index.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface AdTaskHandler {
    /** Handles the given settings at the given index. */
    void handle(com.bytedance.sdk.openadsdk.d.p.k settings, long index);
}
