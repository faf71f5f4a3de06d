package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The value an event carries. */
public class EventPayload {
}
