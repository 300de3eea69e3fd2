/*
 * Implements ParameterizedType with validated, canonicalized parts so its instances compare and
 * hash consistently with other ParameterizedType values through Types.equals. The constructor
 * checks the owner against the raw class's enclosing class, copies the argument array, and
 * canonicalizes each element in place. getActualTypeArguments returns a fresh copy each time, so
 * callers cannot change the stored array.
 */
package reflect.types;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Owner checks apply only when the raw type is a Class. A nested class such as Map.Entry
        // needs an owner whose raw type is exactly its enclosing class, Map, and a top-level class
        // must get a null owner.
        if (rawType instanceof Class) {
            Class enclosingClass = ((Class) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : Util.canonicalize(ownerType);
        this.rawType = Util.canonicalize(rawType);
        // Cloning first keeps the caller's varargs array unchanged by the in-place
        // canonicalization below.
        Type[] arguments = (Type[]) typeArguments.clone();
        this.typeArguments = arguments;
        for (int i = 0; i < arguments.length; i++) {
            // getClass() throws NullPointerException for a null argument before validation runs.
            arguments[i].getClass();
            Util.validate(this.typeArguments[i]);
            Type[] canonical = this.typeArguments;
            canonical[i] = Util.canonicalize(canonical[i]);
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && Types.equals(this, (ParameterizedType) obj);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    public final int hashCode() {
        // XORs the argument hash, the raw type hash and the owner hash, with 0 standing in when
        // there is no owner.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Set set = Util.sharedSet;
        Type type = this.ownerType;
        return hash ^ (type != null ? type.hashCode() : 0);
    }

    public final String toString() {
        Type[] arguments = this.typeArguments;
        // Presizes about 30 characters per name. With no arguments only the raw type prints; with
        // arguments A and B the result is raw<A, B>.
        StringBuilder sb = new StringBuilder((arguments.length + 1) * 30);
        sb.append(Util.typeToString(this.rawType));
        if (arguments.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(Util.typeToString(arguments[0]));
        for (int i = 1; i < arguments.length; i++) {
            sb.append(", ");
            sb.append(Util.typeToString(arguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
