/*
 * Singleton PromoHandler whose class initializer registers, through ComposeGroups, a BoundingBox
 * field tagged 2 wrapping a BoundingBox field carrying ProtobufTag 1.
 */
package app.core;

import app.task.ComposeGroups;

public final class Field2AltEncoder implements encoding.PromoHandler {
  public static final Field2AltEncoder INSTANCE = new Field2AltEncoder();

  static {
    Class<BoundingBox> clazz = BoundingBox.class;
    ComposeGroups.register(ComposeGroups.field(BoundingBox.class, ComposeGroups.tagged(ComposeGroups.field(clazz, new ProtobufTag(1)), 2)));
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
