/*
 * View action carrying the new checked state of a set-as-default checkbox, compared by value.
 */
package app.payment.ui;

import app.ui.payment.ViewAction;

public final class SetAsDefaultChecked extends ViewAction {
    public final boolean checked;

    public SetAsDefaultChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetAsDefaultChecked)) return false;
        return checked == ((SetAsDefaultChecked) other).checked;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(checked);
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, so logs show SetAsDefaultCheckboxChanged.
        return "SetAsDefaultCheckboxChanged(isChecked=" + checked + ")";
    }
}
