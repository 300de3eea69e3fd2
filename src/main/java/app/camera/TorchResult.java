package app.camera;

/**
 * Empty marker returned by TorchToggle; carries no data.
 */
public final class TorchResult {
}
