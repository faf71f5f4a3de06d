/*
 * An abstract parser base for T. It declares nothing beyond MessageParser.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public abstract class BaseParser<T> implements MessageParser<T> {
}
