package app.subscriptions;

import app.navigation.NavigateTo;

import f4.I_2;

import androidx.navigation.NavOptions;

import f4.K_2;

public abstract class SubscriptionsFaqRoutes {

    public static final NavigateTo route;

    // Builds the navigation options for the FAQ route.
    static {
        K_2 options = new K_2();
        // Sets the first flag, which is copied into the builder just below.
        options.b = true;
        boolean flag = options.b;
        I_2 builder = options.a;
        builder.a = flag;
        builder.b = false;
        String targetRoute = options.d;
        // With a target route, popping is keyed by route and the id is reset to -1; otherwise the
        // id-based overload is used.
        if (targetRoute != null) {
            boolean e = options.e;
            boolean f = options.f;
            builder.d = targetRoute;
            builder.c = -1;
            builder.e = e;
            builder.f = f;
        } else {
            builder.b(options.c, options.e, options.f);
        }
        NavOptions navOptions = builder.a();
        // Every navigation to this route shares these options, which are built once when the class
        // loads.
        route = new NavigateTo("subscriptionsFaqRoute", navOptions, null);
    }
}
