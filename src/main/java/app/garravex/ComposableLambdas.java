/*
 * Keeps one shared composable lambda whose body is ResetStateAction, created once at class load.
 */
package app.garravex;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl resetStateLambda = new ComposableLambdaImpl(37060221, false, ResetStateAction.INSTANCE);
}
