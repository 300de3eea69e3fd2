/*
 * Renders a composable content lambda with the inverse of a shared Boolean state: on each
 * invocation it reads the MutableState, negates it and passes the result as content's first
 * argument. Because the state is read inside the call, Compose ties this scope to it, so a change
 * to the state runs the lambda again.
 */
package app.map2;

public final class ToggleStateContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final androidx.compose.runtime.MutableState state;

    public ToggleStateContent(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.content = composableLambda;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants run identical code, so the variant value does not change the output.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // If the caller's mask says nothing changed and the composer is skipping, the
                // previous output is kept and content is not called.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Unboxing throws if the state holds null; true becomes false and false becomes
                // true.
                Boolean isEnabled = !((Boolean) this.state.getValue()).booleanValue();
                Integer i = 48;
                // The changed value handed to content is a constant, the same on every call.
                this.content.invoke(isEnabled, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                Boolean isEnabled = !((Boolean) this.state.getValue()).booleanValue();
                Integer i = 48;
                this.content.invoke(isEnabled, composer, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
