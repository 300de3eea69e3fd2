/*
 * Holds two composable lambda singletons, built once in the static initializer and shared by every
 * caller.
 */
package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonLambdas {
    public final static ComposableLambdaImpl Fixed;
    public final static ComposableLambdaImpl Variant;

    static {
        new ComposableLambdaImpl(1851611647, false, ContentWrapperFactory.Zero);
        final ComposableLambdaImpl c2 = new ComposableLambdaImpl(1906248347, false, ContentWrapperFactory.One);
        // Variant wraps ScreenContentFactory.Tertiary, which draws a peach icon. Fixed wraps
        // ContentWrapperFactory.One, whose body only runs the skip check.
        final ComposableLambdaImpl c3 = new ComposableLambdaImpl(-1452444046, false, ScreenContentFactory.Tertiary);
        Fixed = c2;
        Variant = c3;
    }
}
