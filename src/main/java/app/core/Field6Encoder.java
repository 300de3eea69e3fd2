/*
 * Singleton PromoHandler whose class initializer registers, through ComposeGroups, a chain of
 * nested BoundingBox fields tagged 1 through 6.
 */
package app.core;

import app.task.ComposeGroups;

public final class Field6Encoder implements encoding.PromoHandler {
  public static final Field6Encoder INSTANCE = new Field6Encoder();

  static {
    Class<BoundingBox> clazz = BoundingBox.class;
    Class<BoundingBox> clazz2 = BoundingBox.class;
    Class<BoundingBox> clazz3 = BoundingBox.class;
    Class<BoundingBox> clazz4 = BoundingBox.class;
    Class<BoundingBox> clazz5 = BoundingBox.class;
    // The chain is built inside out: the innermost field carries ProtobufTag 1, and each of the
    // five enclosing tagged calls adds the next number, ending at 6 around the outer field.
    ComposeGroups.register(ComposeGroups.field(BoundingBox.class,
        ComposeGroups.tagged(ComposeGroups.field(clazz5,
        ComposeGroups.tagged(ComposeGroups.field(clazz4,
        ComposeGroups.tagged(ComposeGroups.field(clazz3, ComposeGroups.tagged(ComposeGroups.field(clazz2, ComposeGroups.tagged(ComposeGroups.field(clazz, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void encode(Object object, Object context) {
    if (object == null) {
      encoding.CastArgs encoder = (encoding.CastArgs) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
