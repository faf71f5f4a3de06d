package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The outcome of checking whether a decoder can be reused for a new format. */
public class ReuseEvaluation {
}
