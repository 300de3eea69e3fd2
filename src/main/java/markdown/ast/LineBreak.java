package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Inline node with no fields. All of its state lives in Node's tree links.
 */
public final class LineBreak extends Node {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
