/*
 * A stateless Painter singleton whose getPainter returns null. equals treats every EmptyPainter as
 * equal and hashCode returns one fixed constant, so any instance matches INSTANCE in sets and
 * maps.
 */
package app.ui.screens2;

import image.ImageResourceHandle;

public final class EmptyPainter extends Painter {
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPainter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1515560141;
    }

    @Override
    public final String toString() {
        return "Empty";
    }

    @Override // app.ui.screens2.Painter
    public final ImageResourceHandle getPainter() {
        return null;
    }
}
