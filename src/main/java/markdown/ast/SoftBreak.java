package markdown.ast;

import app.core2.NavigationHolder;

/**
 * An inline node with no fields, kept separate from LineBreak so visitors can tell them apart.
 */
public final class SoftBreak extends Node {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
