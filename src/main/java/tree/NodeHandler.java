/*
 * Base for handlers that process a tagged element and expose children; visitChildren walks an
 * ElementNode's children depth-first, giving each active child to the handler its name resolves
 * to.
 */
package tree;

import app.core.LegalDialogUtils;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import render.Output;

public abstract class NodeHandler {
    public static void visitChildren(Output output, LegalDialogUtils legalDialogUtils, ElementNode elementNode) {
        ArrayList children = elementNode.children;
        // A null children list yields no iterations.
        Iterator iterator = (children == null ? Collections.EMPTY_LIST : DesugarCollections.unmodifiableList(children)).iterator();
        while (iterator.hasNext()) {
            ElementNode child = (ElementNode) iterator.next();
            // Inactive children are skipped together with their whole subtree.
            if (child.isActive()) {
                NodeHandler handler = legalDialogUtils.resolveRoute((String) child.name);
                if (handler != null) {
                    handler.handle(output, legalDialogUtils, child);
                } else {
                    visitChildren(output, legalDialogUtils, child);
                }
            }
        }
    }

    public abstract void handle(Output output, LegalDialogUtils legalDialogUtils, Tag tag);

    public abstract Collection getChildren();
}
