/*
 * Encodes a ValueWrapper by writing its ImmutableArray value as the field named format, whose
 * descriptor carries ProtobufTag 1 on BoundingBox.
 */
package app.core;

import app.support.ComposeRegistry;
import app.task.ComposeGroups;

import java.io.IOException;

public final class ProtoFormatEncoder implements encoding.PromoHandler {
  public static final ProtoFormatEncoder INSTANCE = new ProtoFormatEncoder();
  public static final encoding.FieldDescriptor FORMAT_DESCRIPTOR = new encoding.FieldDescriptor("format", ComposeRegistry.wrap(ComposeGroups.field(BoundingBox.class, new ProtobufTag(1))));

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // Either cast throws ClassCastException when given another type.
    ValueWrapper valueWrapper = (ValueWrapper) object;
    encoding.CastArgs encoder = (encoding.CastArgs) context;
    ImmutableArray immutableList = valueWrapper.value;
    encoder.writeField(FORMAT_DESCRIPTOR, immutableList);
  }
}
