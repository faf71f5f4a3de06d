package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Thrown when decoding fails. */
public class DecodingException extends Exception {
}
