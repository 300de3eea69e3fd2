/*
 * A shared no-argument function that always returns null; CombineFlow and ZipFlow pass its
 * INSTANCE to FlowMerge.merge.
 */
package app.ui.state;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
