/*
 * Exposes the shared ModelSerializer.INSTANCE as this holder's KSerializer.
 */
package app.conversation.ui;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerHolder {

    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
