/*
 * Callback contract that receives a list of MonitorEvent objects together with an
 * EventResultCallback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.List;

public interface EventBatchListener {
    void onEvents(List<MonitorEvent> events, EventResultCallback callback);
}
