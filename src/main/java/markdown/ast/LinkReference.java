/*
 * Node storing a reference's label, destination and title. It adds no describe text, so toString
 * shows empty braces.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class LinkReference extends Node {
    public String destination;
    public String label;
    public String title;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
