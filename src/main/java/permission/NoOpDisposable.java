package permission;

import D0.G_2;

/**
 * Disposable whose dispose call does nothing, so it is always safe to call repeatedly.
 */
public final class NoOpDisposable implements G_2 {
    public void dispose() {
    }
}
