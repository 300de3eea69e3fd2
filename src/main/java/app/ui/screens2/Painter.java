/*
 * Abstract source of an ImageResourceHandle; EmptyPainter's version returns null.
 */
package app.ui.screens2;

import image.ImageResourceHandle;

public abstract class Painter {
    public abstract ImageResourceHandle getPainter();
}
