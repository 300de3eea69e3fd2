package app.ui.payment;

import java.net.URLEncoder;

import tormevan.app.ui.screens.subscriptions.SubscriptionArgs;

import app.navigation.NavigateTo;
import app.navigation.options.NavOptions;
import app.navigation.options.NavOptionsBuilder;
import app.serialization.ArgsDecoder;
import app.serialization.JsonConfig;
import app.text.StringReplacer;

public abstract class SubscriptionsNavigation {
    public static final int STABILITY = 0;

    /**
     * Builds the subscriptions route with launchSingleTop set, restoreState cleared and a popUpTo
     * of -1. Serialization failures propagate unchecked to the caller.
     */
    public static final NavigateTo buildSubscriptionsRoute(SubscriptionArgs subscriptionArgs) {
        try {
            JsonConfig config = new JsonConfig(0);
            // The serialized arguments get '%' and '+' escaped before being URL encoded into the route.
            String route = StringReplacer.replace("subscriptionsRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringReplacer.replace(StringReplacer.replace(new ArgsDecoder(config).forClass(SubscriptionArgs.class).encode(subscriptionArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            NavOptionsBuilder builder = new NavOptionsBuilder();
            builder.launchSingleTop = true;
            builder.restoreState = false;
            // The -1 destination and both false flags are passed through unchanged, so nothing
            // here is saved or made inclusive.
            builder.popUpTo(-1, false, false);
            NavOptions navOptions = builder.build();
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves this method unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
