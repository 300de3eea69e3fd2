/*
 * Keeps one shared ComposableLambdaImpl, created once at class load, wrapping
 * ComposeSupport.INSTANCE with tracking turned off.
 */
package app.payment.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl processingIndicator;

    static {
        ComposeSupport composeSupport = ComposeSupport.INSTANCE;
        processingIndicator = new ComposableLambdaImpl(2125430138, false, composeSupport);
    }
}
