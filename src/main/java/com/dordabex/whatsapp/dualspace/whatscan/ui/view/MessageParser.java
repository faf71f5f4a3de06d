/*
 * Its single method reads a T from CodedInput, resolving extensions through the given registry.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface MessageParser<T> {
    /** Parses a message from input; on failure the exception carries what was read so far. */
    T parsePartialFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException;
}
