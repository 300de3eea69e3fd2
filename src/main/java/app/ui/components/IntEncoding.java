/*
 * Defines three integer encoding modes, of which ProtobufTag always reports DEFAULT.
 */
package app.ui.components;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
