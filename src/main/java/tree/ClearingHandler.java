/*
 * Handler that drops all pending children and resets the pending node to an empty ElementNode,
 * ignoring output; it routes no names, since resolveRoute returns null for every string.
 */
package tree;

import app.core.LegalDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import render.Output;

public final class ClearingHandler extends LegalDialogUtils {
    @Override
    public void setUpContent(Output output, PendingState pendingState) {
        ArrayList arrayList = pendingState.children;
        arrayList.clear();
        Map map = Collections.EMPTY_MAP;
        pendingState.node = new ElementNode("", 0, map, null);
    }

    @Override
    public NodeHandler resolveRoute(String str) {
        return null;
    }
}
