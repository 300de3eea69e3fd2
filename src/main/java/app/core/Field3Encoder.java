/*
 * Singleton PromoHandler whose class initializer registers, through ComposeGroups, three nested
 * BoundingBox fields: the innermost carries ProtobufTag 1 and the enclosing ones are tagged 2 and
 * 3.
 */
package app.core;

import app.task.ComposeGroups;

public final class Field3Encoder implements encoding.PromoHandler {
  public static final Field3Encoder INSTANCE = new Field3Encoder();

  static {
    Class<BoundingBox> clazz = BoundingBox.class;
    Class<BoundingBox> clazz2 = BoundingBox.class;
    ComposeGroups.register(ComposeGroups.field(BoundingBox.class, ComposeGroups.tagged(ComposeGroups.field(clazz2, ComposeGroups.tagged(ComposeGroups.field(clazz, new ProtobufTag(1)), 2)), 3)));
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
