/*
 * Column content that draws nothing. It only tells the composer to skip to the end of its group
 * when the changed flags signal no change and the composer is currently skipping; in every other
 * case it returns Unit at once.
 */
package app.quadedor;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class EmptyColumnContent implements Function3 {
    public static final EmptyColumnContent INSTANCE = new EmptyColumnContent();

    @Override
    public final Object invoke(Object columnScope, Object composer, Object flags) {
        ColumnScope scope = (ColumnScope) columnScope;
        Composer currentComposer = (Composer) composer;
        if ((((Number) flags).intValue() & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
