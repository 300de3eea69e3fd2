/*
 * Wraps the single ScreenContentLambda instance in a ComposableLambdaImpl once, during class
 * initialisation, and exposes it statically.
 */
package app.tutorial2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
   public static final ComposableLambdaImpl screenContentLambda;

   static {
      ScreenContentLambda content = ScreenContentLambda.INSTANCE;
      screenContentLambda = new ComposableLambdaImpl(-659284402, false, content);
   }
}
