/*
 * Holds one ComposableLambdaImpl, built once when the class loads, that wraps
 * ComposableLambda.DEFAULT_KIND.
 */
package app.startup2;

import composition.ComposableLambdaImpl;

public abstract class ClosedLambdaCache
{
    public static final ComposableLambdaImpl closedLambda;

    static
    {
        closedLambda = new ComposableLambdaImpl( false, -572610879, ComposableLambda.DEFAULT_KIND );
    }
}
