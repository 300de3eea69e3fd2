/*
 * Implements WildcardType with exactly one upper bound and at most one lower bound, both
 * canonicalized at construction. Equality goes through Types.equals, and toString prints the Java
 * wildcard syntax.
 */
package reflect.types;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Only Java's wildcard shapes are accepted, so more than one lower bound, or any number of
        // upper bounds other than one, is rejected.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        // A lower bound, as in ? super T, is allowed only when the upper bound is Object. For
        // example, upper [Object] with lower [Integer] is stored as lowerBound Integer.
        if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            Util.validate(lowerBounds[0]);
            if (upperBounds[0] == Object.class) {
                this.lowerBound = Util.canonicalize(lowerBounds[0]);
                this.upperBound = Object.class;
                return;
            }
            throw new IllegalArgumentException();
        }
        upperBounds[0].getClass();
        Util.validate(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = Util.canonicalize(upperBounds[0]);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && Types.equals(this, (WildcardType) obj);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        return Util.EMPTY_TYPE_ARRAY;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public final int hashCode() {
        Type type = this.lowerBound;
        // Adds 31 to each component hash before the XOR, and a missing lower bound contributes 1.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + Util.typeToString(type);
        }
        // An Object upper bound with no lower bound prints as a bare ?.
        if (this.upperBound == Object.class) {
            return "?";
        }
        return "? extends " + Util.typeToString(this.upperBound);
    }
}
