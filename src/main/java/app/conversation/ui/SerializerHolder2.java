package app.conversation.ui;

import kotlinx.serialization.KSerializer;

/**
 * Gives out the shared ItemSerializer instance rather than building a new serializer per call.
 */
public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
