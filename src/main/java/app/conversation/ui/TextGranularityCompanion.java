/*
 * Returns the TextGranularity serializer by reading the shared Lazy, so it is created on the first
 * call and reused afterwards.
 */
package app.conversation.ui;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class TextGranularityCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)TextGranularity.serializerLazy).getValue();
    }
}
