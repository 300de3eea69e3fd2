/*
 * Effect result whose dispose does nothing, for effects that need no cleanup.
 */
package permission;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    public void dispose() {
    }
}
