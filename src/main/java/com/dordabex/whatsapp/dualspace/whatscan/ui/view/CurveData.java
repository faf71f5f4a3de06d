package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** One cubic curve of a shape. */
public class CurveData {
}
