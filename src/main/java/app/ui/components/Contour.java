package app.ui.components;

/**
 * Enum representing contour modes. Each enum constant has an associated integer code.
 *
 * @see ChatViewModelContract
 */
public enum Contour implements ChatViewModelContract {

    /**
     * Represents an unknown or undefined contour state.
     */
    UNKNOWN_CONTOURS(0),

    /**
     * Represents a state where contours are disabled.
     */
    NO_CONTOURS(1),

    /**
     * Represents a state where all contours are enabled.
     */
    ALL_CONTOURS(2);

    public final int code;

    /**
     * The codes are 0 to 2 in declaration order, matching the code layout of Classification.
     */
    Contour(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        // The stored code is returned rather than the ordinal, so reordering constants would not
        // change it.
        return this.code;
    }
}
