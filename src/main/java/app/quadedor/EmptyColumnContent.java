package app.quadedor;

import layout.ColumnScope2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import lambdas.ComposeLambda3;

/**
 * Column content that draws nothing; it only lets the composer skip its group when allowed.
 */
public final class EmptyColumnContent implements ComposeLambda3 {
    public static final EmptyColumnContent INSTANCE = new EmptyColumnContent();

    @Override
    public final Object invoke(Object columnScope, Object composer, Object flags) {
        ColumnScope2 scope = (ColumnScope2) columnScope;
        Composer currentComposer = (Composer) composer;
        // Skip only when the flags say no parameter changed and the composer is currently
        // skipping.
        if ((((Number) flags).intValue() & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) currentComposer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
