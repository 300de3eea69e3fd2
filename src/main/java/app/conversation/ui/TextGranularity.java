/*
 * Serializable enum of four text granularities, from None to Sentences. Its serializer is built
 * lazily by SerializerSupplier and cached in serializerLazy, which the Companion reads.
 */
package app.conversation.ui;

import kotlinx.serialization.Serializable;
import app.core.LazyCompanion;

@Serializable
public enum TextGranularity {
    None,
    Characters,
    Words,
    Sentences;

    public static final TextGranularityCompanion Companion = new TextGranularityCompanion();
    public static final Object serializerLazy = LazyCompanion.lazy(2, new SerializerSupplier(1));
}
