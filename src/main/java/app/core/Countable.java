/*
 * Declares one method, count, returning an int that implementers supply.
 */
package app.core;

public interface Countable {
    int count();
}
