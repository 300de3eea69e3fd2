package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Has no start number of its own. ListItem carries the startNumber field.
 */
public final class OrderedList extends BlockNode {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
