/*
 * Property member that is also a two-argument function, with no methods of its own.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Property2Member extends ReflectMember, Function2 {
}
