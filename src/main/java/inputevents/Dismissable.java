package inputevents;

/**
 * Marks the block parser of a markdown document itself: the root block, which holds other blocks
 * and accepts any child, as app.ui.input.InputHandler's defaults read it.
 */
public interface Dismissable {
}
