/*
 * Compose effect result that unregisters a stored lifecycle observer from its Lifecycle when the
 * effect is disposed. The constructor only stores its arguments. variant is read only by dispose,
 * and neither class method registers anything.
 */
package permission;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final int variant;
    public final Lifecycle registry;
    public final androidx.lifecycle.LifecycleObserver observer;

    /**
     * dispose passes observer to registry.removeObserver, so the two arguments should be the pair
     * that was registered together.
     */
    public LifecycleObserverDisposable(Lifecycle registry, androidx.lifecycle.LifecycleObserver observer, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.observer = observer;
    }

    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    public void dispose() {
        // Every variant removes the observer from the registry.
        switch (this.variant) {
            case 0:
                this.registry.removeObserver(this.observer);
                return;
            default:
                this.registry.removeObserver(this.observer);
                return;
        }
    }
}
