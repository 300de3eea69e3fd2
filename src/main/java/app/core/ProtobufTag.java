/*
 * An annotation-style value that holds a protobuf tag number. Its equality, hash and text form
 * each combine the tag with IntEncoding.DEFAULT.
 */
package app.core;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    /**
     * Reports the ProtobufAnnotation interface as the annotation type, not this class.
     */
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only another ProtobufTag is compared by tag. Any other
            // implementation compares unequal.
            return (obj instanceof ProtobufTag) && this.tag == ((ProtobufTag) obj).tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
        }
        return true;
    }

    public final int hashCode() {
        // Equal tags give equal hashes, matching equals. For example, tag 1 contributes 1 ^
        // 0xde0d66 = 0xde0d67, to which the encoding's mixed hash is added.
        int encodingHash = IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e;
        return (this.tag ^ 0xde0d66) + encodingHash;
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
