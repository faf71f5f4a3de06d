/*
 * Holds one colour string in a public mutable field that starts null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A colour given by name or value, e.g. "transparent". */
public class ColorInfo {
    public String color;
}
