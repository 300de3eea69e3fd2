/*
 * Holder whose equality, hash and text are fixed, so every instance behaves as the same state.
 */
package app.ui.util;

public final class ButtonState {
    public ButtonState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other ButtonState compares equal, which keeps equals consistent with the
            // constant hashCode.
            return (obj instanceof ButtonState) && false == false && true == true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 39578;
    }

    @Override
    public final String toString() {
        return "ButtonState(isLoading=false, isEnabled=true)";
    }
}
