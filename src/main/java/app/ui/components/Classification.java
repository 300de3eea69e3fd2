package app.ui.components;

/**
 * Enum representing classification modes, each mapped to an integer code.
 */
public enum Classification implements ChatViewModelContract {

    /**
     * Represents an unknown or unclassified state
     */
    UNKNOWN_CLASSIFICATIONS(0),

    /**
     * Represents disabled classifications
     */
    NO_CLASSIFICATIONS(1),

    /**
     * Represents enabled classifications
     */
    ALL_CLASSIFICATIONS(2);

    // The integer code associated with this classification
    public final int code;

    /**
     * Codes follow declaration order, 0 to 2; callers reading the code depend on these exact
     * values.
     */
    Classification(int code) {
        this.code = code;
    }

    /**
     * Returns the integer code associated with this classification.
     */
    @Override
    public int getCode() {
        // The code is fixed per constant, so it can be stored or sent and mapped back without
        // using the ordinal.
        return this.code;
    }
}
