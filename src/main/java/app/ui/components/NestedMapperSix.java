/*
 * When the class loads, registers a ComposeRegistry binding chain for TargetType that starts from
 * IndexedMapper(1) and wraps it with indices 2 through 6 in turn, each wrapped again by bind. The
 * class also provides a singleton handler.
 */
package app.ui.components;

import app.task.ComposeGroups;

public final class NestedMapperSix implements promo.PromoHandler {

  public static final NestedMapperSix INSTANCE = new NestedMapperSix();

  static {
    // The chain is built inside out: the innermost bind wraps IndexedMapper(1), and each withIndex
    // call adds the next index.
    ComposeGroups.register(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, new IndexedMapper(1)), 2)), 3)), 4)), 5)), 6)));
  }

  /**
   * Every call throws: a null leftVal first casts rightVal to CastArgs and then throws
   * NullPointerException, and any other leftVal throws ClassCastException.
   */
  @Override
  public void accept(Object leftVal, Object rightVal) {
    if (leftVal == null) {
      promo.CastArgs args = (promo.CastArgs) rightVal;
      throw new NullPointerException();
    }
    throw new ClassCastException();
  }
}
