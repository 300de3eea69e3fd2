/*
 * Wraps the shared DefaultActionHandler once, when the class loads, in a composable lambda with a
 * fixed key for reuse.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultActionHolder {

    public static final ComposableLambdaImpl defaultAction;

    static {
        DefaultActionHandler handler = DefaultActionHandler.INSTANCE;
        defaultAction = new ComposableLambdaImpl(-1298855658, false, handler);
    }
}
