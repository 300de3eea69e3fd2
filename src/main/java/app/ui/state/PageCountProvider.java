package app.ui.state;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The page count of an item pager: one page per item, or, when the pager loops, as many pages as
 * an Int holds, so that the items repeat on either side of the page it starts on.
 */
public final class PageCountProvider implements Function0 {
    public final boolean looping;
    public final List items;

    public PageCountProvider(boolean looping, List items) {
        this.looping = looping;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return looping ? Integer.MAX_VALUE : items.size();
    }
}
