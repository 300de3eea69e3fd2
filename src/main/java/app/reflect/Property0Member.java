/*
 * Property member read without any receiver, also usable as a no-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Property0Member extends ReflectMember, Function0 {
    Object get();
}
