package app.di3;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment of the activity, on the app component and the activity's
 * entry point.
 */
public final class FragmentBuilder
implements FragmentComponentBuilder {
    public final AppComponent component;
    public final AppEntryPoint binding;
    public Fragment fragment;

    public FragmentBuilder(AppComponent component, AppEntryPoint binding) {
        this.component = component;
        this.binding = binding;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = (Fragment)Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * The fragment must have been set.
     */
    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new ComponentBinding(this.component, this.binding);
    }
}
