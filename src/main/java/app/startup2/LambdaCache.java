/*
 * Holds two ComposableLambdaImpl objects built once at class load: one wraps
 * ComposableLambda.PREVIEW_KIND, the other TitleComposable.INSTANCE.
 */
package app.startup2;

import composition.ComposableLambdaImpl;

public abstract class LambdaCache
{
    public static final ComposableLambdaImpl lambdaNoAnim;

    public static final ComposableLambdaImpl lambdaAnim;

    static
    {
        lambdaNoAnim = new ComposableLambdaImpl( false, -633232380, ComposableLambda.PREVIEW_KIND );

        lambdaAnim = new ComposableLambdaImpl( false, 629401301, TitleComposable.INSTANCE );
    }
}
