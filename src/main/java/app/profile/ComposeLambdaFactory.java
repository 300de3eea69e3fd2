/*
 * Supplies the bodies for composable lambdas, with kind choosing the body. Each body takes a
 * Composer and an integer change mask. Kind 0 emits a Text of a single space, and the other kinds
 * draw nothing. The four shared instances cover kinds 0 to 3 for ComposeLambdas. A kind above 3,
 * or a negative one, runs the default branch, the same as kind 3.
 */
package app.profile;

import app.compat.calls.Text;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeLambdaFactory implements Function2 {
  public static final ComposeLambdaFactory LAMBDA_0 = new ComposeLambdaFactory(0);
  public static final ComposeLambdaFactory LAMBDA_1 = new ComposeLambdaFactory(1);
  public static final ComposeLambdaFactory LAMBDA_2 = new ComposeLambdaFactory(2);
  public static final ComposeLambdaFactory LAMBDA_3 = new ComposeLambdaFactory(3);

  public final int kind;

  public ComposeLambdaFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the mask are 2 and the composer reports skipping, the group is
        // skipped instead of redrawn. For example, mask 6 gives 6 & 3 = 2, so it may skip, while
        // mask 7 gives 3 and always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          Text.Text(" ", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) obj;
        // Kinds 1 to 3 only honour the skip request; with nothing to draw, a pass that does not
        // skip simply returns Unit.
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl2 = (ComposerImpl) composer2;
          if (composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
          }
        }
        return Unit.INSTANCE;
      case 2:
        Composer composer3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl3 = (ComposerImpl) composer3;
          if (composerImpl3.getSkipping()) {
            composerImpl3.skipToGroupEnd();
          }
        }
        return Unit.INSTANCE;
      default:
        Composer composer4 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl4 = (ComposerImpl) composer4;
          if (composerImpl4.getSkipping()) {
            composerImpl4.skipToGroupEnd();
          }
        }
        return Unit.INSTANCE;
    }
  }
}
