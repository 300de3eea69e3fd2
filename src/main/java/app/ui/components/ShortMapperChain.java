/*
 * When the class loads, registers a ComposeRegistry binding for TargetType that wraps
 * IndexedMapper(1) with index 2 and binds it again. The class also provides a singleton handler.
 */
package app.ui.components;

import app.task.ComposeGroups;

public final class ShortMapperChain implements promo.PromoHandler {

  public static final ShortMapperChain INSTANCE = new ShortMapperChain();

  static {
    ComposeGroups.register(registry.ComposeRegistry.bind(TargetType.class, registry.ComposeRegistry.withIndex(registry.ComposeRegistry.bind(TargetType.class, new IndexedMapper(1)), 2)));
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
