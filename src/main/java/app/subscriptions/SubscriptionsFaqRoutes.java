/*
 * Creates, once at class load, a single NavigateTo for the subscriptionsFaqRoute destination. Its
 * options launch the screen single-top and never restore state.
 */
package app.subscriptions;

import app.navigation.NavigateTo;

import androidx.navigation.NavOptionsBuilder;

import androidx.navigation.NavOptions;


public abstract class SubscriptionsFaqRoutes {

    public static final NavigateTo route;

    // Builds the navigation options for the FAQ route.
    static {
        NavOptionsBuilder options = new NavOptionsBuilder();
        options.setLaunchSingleTop(true);
        // The flag is read back from the builder, so the final options copy what was set here,
        // which is true.
        boolean flag = options.getLaunchSingleTop();
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(flag);
        builder.setRestoreState(false);
        // Nothing sets a pop-up target on options, so this returns null and the else branch passes
        // the default id. Both branches pass false for inclusive and saveState.
        String targetRoute = options.getPopUpToRoute();
        if (targetRoute != null) {
            builder.setPopUpTo(targetRoute, false, false);
        } else {
            builder.setPopUpTo(options.getPopUpToId(), false, false);
        }
        NavOptions navOptions = builder.build();
        route = new NavigateTo("subscriptionsFaqRoute", navOptions, null);
    }
}
