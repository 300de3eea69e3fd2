/*
 * Serializes FlowActionType as its string value and decodes a string back through the type's
 * companion lookup, so the same text is used in both directions.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import factories.DescriptorFactory;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

public final class FlowActionTypeSerializer implements KSerializer {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    /**
     * The descriptor is built once from the class's fully qualified name and shared by the
     * singleton.
     */
    public static final SerialDescriptor descriptor = DescriptorFactory.createDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer");

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a FlowActionType fails the cast with ClassCastException.
        writeFlowActionType(encoder, (FlowActionType) value);
    }

    @Override
    public FlowActionType deserialize(Decoder decoder) {
        // Decoded text is passed to the lookup as is, so round-tripping depends on get accepting
        // the same strings that getValue produces.
        return FlowActionType.Companion.get(decoder.decodeString());
    }

    public void writeFlowActionType(Encoder encoder, FlowActionType actionType) {
        encoder.encodeString(actionType.getValue());
    }
}
