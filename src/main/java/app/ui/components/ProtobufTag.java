/*
 * Runtime instance of the Protobuf annotation that carries an int tag and always reports DEFAULT
 * as its integer encoding. Because of that fixed encoding, two instances compare equal exactly
 * when their tags match.
 */
package app.ui.components;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int i) {
        this.tag = i;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProtobufTag) {
            ProtobufTag protobuf = (ProtobufTag) obj;
            if (this.tag == protobuf.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Adds the tag XORed with one constant to the DEFAULT hash XORed with another; the second
        // term is the same for every instance, so equal tags give equal hashes.
        return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
