package app.ui.payment;

/**
 * Hand-built implementation of the CastTarget annotation carrying only a tag.
 */
public final class ArityLambda implements CastTarget {
    public final int tag;

    public ArityLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return CastTarget.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ArityLambda) {
            // other is known to be an ArityLambda here, so this cast is safe.
            ArityLambda o = (ArityLambda) other;
            if (this.tag == o.tag) {
                // Only the default encoding exists, so the tag decides
                IntEncoding encoding = IntEncoding.DEFAULT;
                if (encoding.equals(IntEncoding.DEFAULT)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal tags give equal hashes, which keeps this consistent with equals.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 14552422);
    }

    @Override
    public final String toString() {
        // Renders in annotation form with the tag and the default encoding.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
