/*
 * A three-argument function whose invoke ignores every argument and always returns null; INSTANCE
 * is its single shared object.
 */
package app.flow3;

import kotlin.jvm.functions.Function3;

public final class NullResultFunction implements Function3 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        return null;
    }
}
