/*
 * Four item states; only Processing and Completed carry isTerminal set to true.
 */
package app.settings;

public enum ItemState {
    Enabled(false),
    Disabled(false),
    Processing(true),
    Completed(true);

    public final boolean isTerminal;

    ItemState(boolean isTerminal) {
        this.isTerminal = isTerminal;
    }
}
