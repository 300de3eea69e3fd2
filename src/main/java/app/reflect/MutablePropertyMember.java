/*
 * Property member read from a given receiver object, with a reset operation.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface MutablePropertyMember extends ReflectMember, Function1 {
    Object get(Object obj);

    void reset();
}
