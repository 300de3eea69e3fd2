/*
 * Singleton PromoHandler whose class initializer registers, through ComposeGroups, a chain of
 * nested BoundingBox fields tagged 1 through 5.
 */
package app.core;

import app.task.ComposeGroups;

public final class Field4Encoder implements encoding.PromoHandler {
  public static final Field4Encoder INSTANCE = new Field4Encoder();

  static {
    Class<BoundingBox> clazz = BoundingBox.class;
    Class<BoundingBox> clazz2 = BoundingBox.class;
    Class<BoundingBox> clazz3 = BoundingBox.class;
    Class<BoundingBox> clazz4 = BoundingBox.class;
    // The chain is built inside out: the innermost field carries ProtobufTag 1, and each enclosing
    // tagged call adds the next number, ending at 5 around the outer BoundingBox field.
    ComposeGroups.register(ComposeGroups.field(BoundingBox.class,
        ComposeGroups.tagged(ComposeGroups.field(clazz4,
        ComposeGroups.tagged(ComposeGroups.field(clazz3, ComposeGroups.tagged(ComposeGroups.field(clazz2, ComposeGroups.tagged(ComposeGroups.field(clazz, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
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
