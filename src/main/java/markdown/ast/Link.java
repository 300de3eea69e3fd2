/*
 * Link node with a mutable destination and title. describe fills the braces in toString, for
 * example Link{destination=/x, title=null}.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Link extends Node {
    public String destination;
    public String title;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }

    @Override
    public final String describe() {
        return "destination=" + destination + ", title=" + title;
    }
}
