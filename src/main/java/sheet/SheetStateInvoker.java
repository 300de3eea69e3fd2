/*
 * Stateless composable body that emits nothing and at most skips to its group's end.
 */
package sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SheetStateInvoker implements Function2 {

    public static final SheetStateInvoker INSTANCE = new SheetStateInvoker();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two changed bits equal 2 and the composer reports skipping; for
        // example, changed 6 gives 6 & 3 = 2. The composer must be a ComposerImpl or the cast
        // throws.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
