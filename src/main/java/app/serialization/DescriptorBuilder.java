/*
 * Fills a descriptor builder for a sealed serializer, acting as a Function1 callback that receives
 * the builder. Kind 0 adds a type element and a value element. The value element's nested
 * descriptor is built by a second DescriptorBuilder of kind 1. That builder adds one element per
 * name-to-serializer entry of the same serializer. Kind 0 then copies the serializer's annotations
 * onto the builder.
 */
package app.serialization;

import O7.Z2_2;

import Qh.p0_2;

import Zg.z_2;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DescriptorBuilder implements Function1 {
    // 0 builds the sealed descriptor, any other value adds one element per subclass serializer.
    public final int kind;
    public final SealedSerializer target;

    public DescriptorBuilder(SealedSerializer serializer, int kind) {
        this.kind = kind;
        this.target = serializer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Oh.a_2 builder = (Oh.a_2) obj;
                Oh.a_2.a(builder, "type", p0_2.b);
                SealedSerializer serializer = this.target;
                // The value descriptor's name wraps the base class's g() result in
                // kotlinx.serialization.Sealed<>.
                Oh.a_2.a(builder, "value", Z2_2.b("kotlinx.serialization.Sealed<" + serializer.baseClass.g() + ">", Oh.k_2.b, new Oh.g_2[0], new DescriptorBuilder(serializer, 1)));
                builder.b_4 = serializer.annotations;
                return z_2.a;
            default:
                for (Map.Entry entry : (Set<Map.Entry>) this.target.serializersByName.entrySet()) {
                    Oh.a_2.a((Oh.a_2) obj, (String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return z_2.a;
        }
    }
}
