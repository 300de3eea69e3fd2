package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Has no fields, so any emphasized content can only be held as child nodes.
 */
public final class Emphasis extends Node {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
