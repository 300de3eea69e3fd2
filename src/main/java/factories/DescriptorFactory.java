package factories;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Descriptors of the serializers that write their value as one string (the identity check's date
 * serializer): a primitive STRING descriptor under the serializer's name.
 */
public final class DescriptorFactory {

    private DescriptorFactory() {
    }

    public static SerialDescriptor createDescriptor(String serialName) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }
}
