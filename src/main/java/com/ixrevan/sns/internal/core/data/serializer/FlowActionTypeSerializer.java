package com.ixrevan.sns.internal.core.data.serializer;

import factories.DescriptorFactory;

import descriptor.Descriptor;

import app.codec.MessageDecoder;
import app.codec.MessageEncoder;

import kotlinx.serialization.KSerializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

/**
 * Encodes a FlowActionType as its string value and decodes it back through the companion lookup.
 */
public final class FlowActionTypeSerializer implements KSerializer {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    public static final Descriptor descriptor = DescriptorFactory.createDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer");

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(MessageEncoder encoder, Object value) {
        writeFlowActionType(encoder, (FlowActionType) value);
    }

    @Override
    public FlowActionType deserialize(MessageDecoder decoder) {
        // The result for an unknown string depends on FlowActionType.Companion.get.
        return FlowActionType.Companion.get(decoder.readString());
    }

    public void writeFlowActionType(MessageEncoder encoder, FlowActionType actionType) {
        // Serialization and deserialization must use the same string value for round-trips to
        // hold.
        encoder.writeString(actionType.getValue());
    }
}
