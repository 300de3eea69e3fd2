package app.tutorial2;

import lambdas.ComposableLambda;

public abstract class LambdaHolder {
   public static final ComposableLambda screenContentLambda;

   static {
      ScreenContentLambda content = ScreenContentLambda.INSTANCE;
      // Wraps the shared instance once; the key stays constant across recompositions.
      screenContentLambda = new ComposableLambda(false, -659284402, content);
   }
}
