package markdown.ast;

import app.core2.NavigationHolder;

/**
 * A separate type from Emphasis, so visitors can handle the two differently.
 */
public final class StrongEmphasis extends Node {

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }

}
