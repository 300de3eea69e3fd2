/*
 * Builds the subscriptions navigation target: the arguments are serialized to JSON with Moshi,
 * escaped and URL encoded into the route template, and paired with single-top options that pop up
 * to destination -1 without inclusive removal or state saving.
 */
package app.ui.payment;

import java.net.URLEncoder;

import tormevan.app.ui.screens.subscriptions.SubscriptionArgs;

import app.navigation.NavigateTo;
import androidx.navigation.NavOptions;
import com.squareup.moshi.Moshi;
import kotlin.text.StringsKt;

public abstract class SubscriptionsNavigation {
    public static final int STABILITY = 0;

    public static final NavigateTo buildSubscriptionsRoute(SubscriptionArgs subscriptionArgs) {
        // For example, a serialized 50% becomes 50%25 after escaping and 50%2525 once URL encoded.
        try {
            Moshi.Builder config = new Moshi.Builder();
            // The serialized arguments get '%' and '+' escaped before being URL encoded into the route.
            String route = StringsKt.replace("subscriptionsRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(config.build().adapter(SubscriptionArgs.class).toJson(subscriptionArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            NavOptions.Builder builder = new NavOptions.Builder();
            builder.setLaunchSingleTop(true);
            builder.setRestoreState(false);
            builder.setPopUpTo(-1, false, false);
            NavOptions navOptions = builder.build();
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the caught throwable, such as URLEncoder's checked
        // UnsupportedEncodingException, leaves unchanged.
        throw (T) thrown;
    }
}
