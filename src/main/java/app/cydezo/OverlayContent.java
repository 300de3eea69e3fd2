/*
 * A three-argument composable body for a column scope that emits nothing. When (i & 17) == 16 and
 * the composer is skipping, it calls skipToGroupEnd; otherwise it returns at once. Example: i = 16
 * gives 16 & 17 = 16, so the skip check runs, while i = 17 gives 17, so it does not.
 */
package app.cydezo;

public final class OverlayContent implements kotlin.jvm.functions.Function3 {
    public static final OverlayContent INSTANCE = new OverlayContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.layout.ColumnScope columnScope, androidx.compose.runtime.Composer composer, int i) {
        if ((i & 17) == 16) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
    }
}
