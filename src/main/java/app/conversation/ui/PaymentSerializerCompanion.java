/*
 * Hands out the single shared PaymentSerializer instance as this type's KSerializer.
 */
package app.conversation.ui;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializerCompanion {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
