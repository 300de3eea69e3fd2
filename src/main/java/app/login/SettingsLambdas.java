/*
 * Holds a static composable lambda that wraps ImageContent and is built once when the class loads.
 */
package app.login;

import lambda.ComposableLambda;

public abstract class SettingsLambdas {
    public static final ComposableLambda lambda1;

    static {
        lambda1 = new ComposableLambda(false, 1301910251, ImageContent.INSTANCE);
        new ComposableLambda(false, -136114231, SettingsContent.INSTANCE);
    }
}
