/*
 * Holds one static value, built once at class load from the shared PreviewBody instance.
 */
package app.ui.forms;

public abstract class ButtonStyles {

    public static final L0.b primaryButtonStyle;

    static {
        L0.b composableLambda = new L0.b(false, 355975192, PreviewBody.INSTANCE);
        new L0.b(false, -549453615, PreviewComposables.EmptyPreview);
        primaryButtonStyle = composableLambda;
    }
}
