/*
 * Base of a doubly linked document tree: each node points to its parent, its first and last child,
 * and its previous and next sibling. appendChild and unlink keep these pointers consistent. accept
 * hands each concrete node to a visitor, whose dispatch overload is chosen by the node's static
 * type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public abstract class Node {
    public Node parent = null;
    public Node firstChild = null;
    public Node lastChild = null;
    public Node prev = null;
    public Node next = null;

    public abstract void accept(MarkdownVisitor v);

    public final void appendChild(Node child) {
        // Detaching first means that appending a node which already has a parent moves it rather
        // than linking it twice. If setParent then throws, the child stays detached.
        child.unlink();
        child.setParent(this);
        if (lastChild != null) {
            lastChild.next = child;
            child.prev = lastChild;
            lastChild = child;
        } else {
            firstChild = child;
            lastChild = child;
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public String describe() {
        return "";
    }

    /**
     * Detaches this node from its parent and siblings.
     */
    public final void unlink() {
        // Removing the only child sets both parent.firstChild and parent.lastChild to null.
        if (prev != null) {
            prev.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.prev = prev;
        } else if (parent != null) {
            parent.lastChild = prev;
        }
        parent = null;
        next = null;
        prev = null;
    }

    @Override
    public final String toString() {
        // For example, Text{literal=hi}.
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
