/*
 * Holds one shared integer constant, DEFAULT, whose value is zero.
 */
package app.constants;

public interface CommonConstants {
    int DEFAULT = 0;
}
