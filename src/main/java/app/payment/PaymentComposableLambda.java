/*
 * Composable body that emits no content; when the low two bits of the changed flags equal 2 and
 * the composer is skipping, it skips to the end of its group. ActionSingletons wraps INSTANCE.
 */
package app.payment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PaymentComposableLambda implements Function2 {
    public static final PaymentComposableLambda INSTANCE = new PaymentComposableLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
