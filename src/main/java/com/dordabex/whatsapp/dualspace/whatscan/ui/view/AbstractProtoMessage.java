/*
 * Abstract base for protocol messages; every builder must fill itself by merging fields read from
 * a coded input with an extension registry.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

/** Base of messages and their builders. */
public abstract class AbstractProtoMessage implements ProtoMessage {
    public abstract static class AbstractBuilder implements ProtoMessage.BuilderApi {
        public abstract AbstractBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) throws IOException;
    }
}
