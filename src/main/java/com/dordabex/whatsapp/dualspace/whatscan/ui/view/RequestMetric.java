package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Measurements of one request. */
public class RequestMetric {
}
