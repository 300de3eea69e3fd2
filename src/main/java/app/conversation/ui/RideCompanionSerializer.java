/*
 * Companion whose serializer() always returns the ModeSerializer singleton instance.
 */
package app.conversation.ui;

import kotlinx.serialization.KSerializer;

public final class RideCompanionSerializer {
    public final KSerializer serializer() {
        return ModeSerializer.INSTANCE;
    }
}
