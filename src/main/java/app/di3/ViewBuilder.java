package app.di3;

import android.view.View;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one view of the activity. No view takes injected members, so the
 * component only holds the components above it.
 */
public final class ViewBuilder
implements ViewComponentBuilder {
    public final AppComponent component;
    public final AppEntryPoint binding;
    public View view;

    public ViewBuilder(AppComponent component, AppEntryPoint binding) {
        this.component = component;
        this.binding = binding;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        this.view = (View)Preconditions.checkNotNull(view);
        return this;
    }

    /**
     * The view must have been set.
     */
    @Override
    public final ViewComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewScope(this.component, this.binding);
    }

    /**
     * The component of a view: the app component and the activity's entry point.
     */
    public static final class ViewScope
    implements ViewComponent {
        public final AppComponent component;
        public final AppEntryPoint binding;

        public ViewScope(AppComponent component, AppEntryPoint binding) {
            this.component = component;
            this.binding = binding;
        }
    }
}
