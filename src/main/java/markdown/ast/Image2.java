/*
 * Immutable image node whose destination and title are set once in the constructor. describe feeds
 * toString, so an image of a.png with no title prints Image2{destination=a.png, title=null}.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Image2 extends Node {
    public final String destination;
    public final String title;

    public Image2(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }

    @Override
    public final String describe() {
        return "destination=" + destination + ", title=" + title;
    }
}
