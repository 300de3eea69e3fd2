/*
 * Declares a single method that reports a count as an int.
 */
package app.ui.payment;

public interface CountProvider {
    int getCount();
}
