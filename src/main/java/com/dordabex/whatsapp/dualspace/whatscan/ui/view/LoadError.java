package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Why a load failed. */
public class LoadError {
}
