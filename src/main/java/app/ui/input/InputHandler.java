/*
 * Base for input handlers: subclasses supply getStateValue and createLayout, while isDismissable
 * and isCompatible both return true exactly when the handler implements Dismissable, whatever
 * block node is passed; reset, onInput and onTextChanged do nothing until overridden.
 */
package app.ui.input;

import markdown.parser.ParseResult;

import inputevents.Dismissable;
import markdown.reference.LazyValue;
import markdown.reference.ParserState;

import markdown.ast.BlockNode;

public abstract class InputHandler {
    public abstract BlockNode getStateValue();

    public boolean isDismissable() {
        return this instanceof Dismissable;
    }

    public void reset() {}

    public boolean isCompatible(BlockNode stateValue) {
        return this instanceof Dismissable;
    }

    public void onInput(LazyValue event) {}

    public void onTextChanged(CharSequence text) {}

    public abstract ParseResult createLayout(ParserState context);
}
