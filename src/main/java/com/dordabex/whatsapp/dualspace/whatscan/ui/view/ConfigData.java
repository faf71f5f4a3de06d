package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The config a request returned. */
public class ConfigData {
}
