/*
 * Holds four composable lambdas built once when the class loads. Each is a ComposableLambdaImpl
 * with its own fixed key, the false flag, and the matching ComposeLambdaFactory singleton.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdas {
  public static final ComposableLambdaImpl lambdaA = new ComposableLambdaImpl(1264215672, false, ComposeLambdaFactory.LAMBDA_0);

  public static final ComposableLambdaImpl lambdaB = new ComposableLambdaImpl(1787686139, false, ComposeLambdaFactory.LAMBDA_1);

  public static final ComposableLambdaImpl lambdaC = new ComposableLambdaImpl(1051146071, false, ComposeLambdaFactory.LAMBDA_2);

  public static final ComposableLambdaImpl lambdaD = new ComposableLambdaImpl(-1428047178, false, ComposeLambdaFactory.LAMBDA_3);
}
