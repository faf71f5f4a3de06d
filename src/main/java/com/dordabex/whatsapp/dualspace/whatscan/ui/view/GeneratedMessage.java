/*
 * Abstract base for generated messages whose constructors do nothing; MessageBuilder adds copy and
 * merge operations.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Base of generated messages: they keep the fields they did not know as unknownFields. */
public abstract class GeneratedMessage extends AbstractProtoMessage {
    public GeneratedMessage() {
    }

    public GeneratedMessage(MessageBuilder builder) {
    }

    public abstract static class MessageBuilder extends AbstractProtoMessage.AbstractBuilder {
        /**
         * Holds the shared empty sequence until unknown fields are set.
         */
        public ByteSequence unknownFields = ByteSequence.EMPTY;

        public abstract MessageBuilder copyBuilder();

        public abstract MessageBuilder mergeMessage(GeneratedMessage message);
    }
}
