/*
 * Routes pending children to handlers looked up by name in a Map, then passes the pending element
 * tree to a ComponentAdapter and resets the pending state. Children are visited in list order, and
 * a child is skipped when inactive or when its name has no entry. After dispatch the children list
 * is cleared, the node chain is followed up to its root, and the root's children go to
 * walkFragmentTree.
 */
package tree;

import app.core.LegalDialogUtils;

import app.support2.ComponentAdapter;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import render.Output;

public final class MapHandler extends LegalDialogUtils {
    public final Map handlers;

    public MapHandler(Map handlers) {
        this.handlers = handlers;
    }

    @Override
    public void setUpContent(Output output, PendingState pendingState) {
        Iterator iterator;
        ArrayList children = pendingState.children;
        // Iteration runs through an unmodifiable view, so this iterator cannot remove entries; an
        // empty list uses the shared empty iterator.
        if (children.size() > 0) {
            iterator = DesugarCollections.unmodifiableList(children).iterator();
        } else {
            iterator = Collections.EMPTY_LIST.iterator();
        }
        while (iterator.hasNext()) {
            ChildItem childItem = (ChildItem) iterator.next();
            if (childItem.isActive()) {
                // name must be a String; a missing key, or one mapped to null, gives null and the
                // child is skipped.
                NodeHandler handler = resolveRoute((String) childItem.name);
                if (handler != null) {
                    handler.handle(output, this, childItem);
                }
            }
        }
        children.clear();
        final ComponentAdapter componentAdapter = new ComponentAdapter(this, output);
        ElementNode node = pendingState.node;
        // Walk up to the root node before handing its children over.
        while (true) {
            ElementNode parent = node.parent;
            if (parent != null) {
                node = parent;
            } else {
                ArrayList list = node.children;
                // A root whose children list is null is treated as having no children.
                componentAdapter.walkFragmentTree(list == null ? Collections.EMPTY_LIST : DesugarCollections.unmodifiableList(list));
                Map map = Collections.EMPTY_MAP;
                // Leaves pendingState with a fresh empty root and no children, so the next call
                // starts from nothing.
                pendingState.node = new ElementNode("", 0, map, null);
                ArrayList list2 = pendingState.children;
                list2.clear();
                pendingState.node = new ElementNode("", 0, map, null);
                return;
            }
        }
    }

    @Override
    public NodeHandler resolveRoute(String str) {
        return (NodeHandler) this.handlers.get(str);
    }
}
