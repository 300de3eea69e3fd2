/*
 * Builds two static values at class load by wrapping DefaultPreview and FilledPreview in L0.b,
 * each with false and a fixed number.
 */
package app.ui.forms;

public abstract class PreviewStyles {

    public static final L0.b previewStyleActive;
    public static final L0.b previewStyleInactive;

    static {
        previewStyleActive = new L0.b(false, -1637270233, PreviewComposables.DefaultPreview);
        previewStyleInactive = new L0.b(false, 2036960162, PreviewComposables.FilledPreview);
    }
}
