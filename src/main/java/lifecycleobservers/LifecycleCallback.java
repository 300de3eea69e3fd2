package lifecycleobservers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.hilt.FragmentContextWrapper;

/**
 * Lifecycle observer whose variant picks what it does; variant 4 drops a fragment context
 * wrapper's cached inflaters when the fragment is destroyed, so the wrapper keeps no view
 * hierarchy alive.
 */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final int variant;
    public final Object target;

    public LifecycleCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.variant) {
            case 4:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    FragmentContextWrapper wrapper = (FragmentContextWrapper) this.target;
                    wrapper.baseInflater = null;
                    wrapper.inflater = null;
                }
                return;
        }
    }
}
