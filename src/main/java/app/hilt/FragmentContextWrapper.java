/*
 * Context wrapper for a fragment that registers a LifecycleCallback on the fragment's lifecycle.
 * Layout inflater requests get one inflater cloned into this wrapper, and every other service
 * request goes to the base context.
 */
package app.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import lifecycleobservers.LifecycleCallback;

/**
 * A {@link ContextWrapper} for {@link Fragment} instances that hands out a {@link LayoutInflater}
 * cloned into this context.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater = null;
    public LayoutInflater inflater;


    public FragmentContextWrapper(Context context, Fragment fragment){
        super(Objects.requireNonNull(context));
        LifecycleCallback lifecycleCallback = new LifecycleCallback(4, this);
        baseInflater = null;
         fragment.getLifecycle().addObserver(lifecycleCallback);
    }

    /**
     * The given inflater's context becomes the base, and the inflater itself is kept as the source
     * to clone.
     */
    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(Objects.requireNonNull(inflater.getContext()));
        this.baseInflater = inflater;
          {
            fragment.getLifecycle().addObserver(
                 new LifecycleCallback(4, this));
          }
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Cloned once and then cached. When no inflater was supplied, the base context's inflater
        // is fetched first. cloneInContext(this) makes views inflated through it see this wrapper
        // as their context.
        if (this.inflater == null) {
            LayoutInflater layoutInflater = this.baseInflater;
            if (layoutInflater == null) {
                this.baseInflater = ((LayoutInflater) getBaseContext().getSystemService(name));
            }
            this.inflater = this.baseInflater.cloneInContext(this);
        }
        return this.inflater;
    }
}
