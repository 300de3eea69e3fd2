package app.profile;

import lambdas.ComposableBlock;

/**
 * Shared composable blocks, each one paired with a ComposeLambdaFactory instance.
 */
public abstract class ComposeLambdas {
  /**
   * Each integer key stays fixed to its lambda. Reordering or changing a key alters group identity
   * between compositions.
   */
  public static final ComposableBlock lambdaA = new ComposableBlock(false, 1264215672, ComposeLambdaFactory.LAMBDA_0);

  public static final ComposableBlock lambdaB = new ComposableBlock(false, 1787686139, ComposeLambdaFactory.LAMBDA_1);

  public static final ComposableBlock lambdaC = new ComposableBlock(false, 1051146071, ComposeLambdaFactory.LAMBDA_2);

  public static final ComposableBlock lambdaD = new ComposableBlock(false, -1428047178, ComposeLambdaFactory.LAMBDA_3);
}
