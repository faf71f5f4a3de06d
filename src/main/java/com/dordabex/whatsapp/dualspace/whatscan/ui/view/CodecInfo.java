/*
 * A bare holder of a codec name, in a public mutable field that starts null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A codec, by name. */
public class CodecInfo {
    public String name;
}
