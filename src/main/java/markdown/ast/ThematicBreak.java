package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Block node with no fields. Only its type carries meaning.
 */
public final class ThematicBreak extends BlockNode {

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }

}
