/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.help.topic;

public interface Item {
}
