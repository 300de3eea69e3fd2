package app.ui.input;

import inputlayout.InputLayout;

import inputevents.Dismissable;
import inputevents.InputEvent;
import inputevents.LayoutContext;

import inputstate.StateValue;

/**
 * Base for input handlers. Subclasses supply the state value and the layout. The other hooks
 * default to no-ops or to checks on Dismissable.
 */
public abstract class InputHandler {
    public abstract StateValue getStateValue();

    public boolean isDismissable() {
        return this instanceof Dismissable;
    }

    public void reset() {}

    /**
     * Ignores the argument. Only Dismissable handlers count as compatible, whatever the state
     * value is.
     */
    public boolean isCompatible(StateValue stateValue) {
        return this instanceof Dismissable;
    }

    public void onInput(InputEvent event) {}

    public void onTextChanged(CharSequence text) {}

    public abstract InputLayout createLayout(LayoutContext context);
}
