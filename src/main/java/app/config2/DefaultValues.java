/*
 * Declares a shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.config2;

public interface DefaultValues {

    int DEFAULT_VALUE = 0;
}
