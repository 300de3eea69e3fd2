/*
 * Companion whose serializer() always returns the RideSerializer singleton instance.
 */
package app.conversation.ui;

import kotlinx.serialization.KSerializer;

public final class RideSerializerCompanion {
    public final KSerializer serializer() {
        return RideSerializer.INSTANCE;
    }
}
