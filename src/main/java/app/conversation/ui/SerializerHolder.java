/*
 * Returns GeneratedSerializer.INSTANCE as the Mh.b serializer instead of creating one.
 */
package app.conversation.ui;

public final class SerializerHolder {
    public final Mh.b serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
