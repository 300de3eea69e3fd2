/*
 * Annotation type with no members, which ProtobufTag implements as a runtime instance.
 */
package app.ui.components;

public @interface Protobuf {
}
