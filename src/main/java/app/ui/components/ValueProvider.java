/*
 * Single-method interface that supplies an int through getValue.
 */
package app.ui.components;

public interface ValueProvider {
  int getValue();
}
