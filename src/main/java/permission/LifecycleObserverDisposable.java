package permission;

import D0.G_2;

import androidx.lifecycle.x_2;

/**
 * Disposes by removing the observer from the registry it was registered with.
 */
public final class LifecycleObserverDisposable implements G_2 {
    public final int variant;
    public final x_2 registry;
    public final androidx.lifecycle.G_2 observer;

    public LifecycleObserverDisposable(x_2 registry, androidx.lifecycle.G_2 observer, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.observer = observer;
    }

    /**
     * Variant does not change behaviour, since both branches do the same removal.
     */
    public void dispose() {
        // Every variant removes the observer from the registry.
        switch (this.variant) {
            case 0:
                this.registry.c(this.observer);
                return;
            default:
                this.registry.c(this.observer);
                return;
        }
    }
}
