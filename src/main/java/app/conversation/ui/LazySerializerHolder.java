/*
 * Exposes the serializer held in the Lazy LazySerializers.INSTANCE, read through getValue on each
 * call.
 */
package app.conversation.ui;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LazySerializers.INSTANCE).getValue();
    }
}
