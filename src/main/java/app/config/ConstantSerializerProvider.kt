/*
 * Serializer provider that ignores type arguments and always returns the one serializer it wraps;
 * two instances are equal when their serializers are equal.
 */
package app.config

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class ConstantSerializerProvider(@JvmField val serializer: kotlinx.serialization.KSerializer<*>) : ListProcessor() {
    override fun buildResult(types: List<*>): kotlinx.serialization.KSerializer<*> = serializer

    override fun equals(other: Any?): Boolean =
        other is ConstantSerializerProvider && other.serializer == serializer

    override fun hashCode(): Int = serializer.hashCode()
}
