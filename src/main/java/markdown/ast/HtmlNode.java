package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Holds raw literal text. It extends Node directly, so any parent is accepted.
 */
public final class HtmlNode extends Node {
    public String literal;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
