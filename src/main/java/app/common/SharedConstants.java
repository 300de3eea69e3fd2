/*
 * Declares one interface constant, DEFAULT_VALUE, fixed at zero.
 */
package app.common;

public interface SharedConstants {
    int DEFAULT_VALUE = 0;
}
