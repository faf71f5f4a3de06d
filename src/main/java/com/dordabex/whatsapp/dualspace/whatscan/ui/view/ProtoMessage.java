package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

/** A protocol buffer message. */
public interface ProtoMessage {
    BuilderApi toBuilder();

    BuilderApi newBuilderForType();

    int getSerializedSize();

    void writeTo(CodedOutput output) throws IOException;

    boolean isInitialized();

    interface BuilderApi {
        ProtoMessage build();

        BuilderApi mergeFromCoded(CodedInput input, ExtensionRegistry registry) throws IOException;
    }
}
