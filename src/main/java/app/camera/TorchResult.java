package app.camera;

/**
 * Empty marker returned by TorchToggle; carries no data. It is the torch effect's
 * DisposableEffect result, whose disposal has nothing to undo.
 */
public final class TorchResult implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
