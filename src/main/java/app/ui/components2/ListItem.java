/*
 * Contract for list entries that expose a display string through getText.
 */
package app.ui.components2;

public interface ListItem {
   String getText();
}
