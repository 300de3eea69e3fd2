/*
 * Four visibility levels a callable reports, from PUBLIC to PRIVATE.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
