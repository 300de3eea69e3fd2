package app.core;

import java.net.URLEncoder;

import animation.FadeSpec;
import app.navigation.NavigateTo;
import app.ui.FadeDuration;
import failures.RouteException;
import json.ArgsDecoder;
import json.JsonConfig;
import reasons.RouteErrorCause;
import tormevan.app.ui.screens.rateride.RateRideArgs;
import routing.NavOptions;
import text.StringUtils;

public abstract class RouteFactories {
    public static final FadeSpec createFadeSpec(long j, float f) {
        return new FadeSpec(f, new FadeDuration(j));
    }

    /**
     * The passed RouteException is not used. Only the cause and the message reach the new
     * exception.
     */
    public static final Exception createRouteException(RouteErrorCause routeErrorCause, String str, RouteException routeException) {
        return new RouteException(routeErrorCause, str);
    }

    public static final NavigateTo buildRateRideRoute(RateRideArgs rateRideArgs, NavOptions navOptions) {
        try {
            JsonConfig jsonConfig = new JsonConfig(0);
            // The encoded args have "%" and "+" escaped before URL encoding, so a later decode
            // gives back the literal characters. For example, "a+b%" becomes "a%2Bb%25", which is
            // then encoded again.
            String route = StringUtils.replace("rateRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringUtils.replace(StringUtils.replace(new ArgsDecoder(jsonConfig).forClass(RateRideArgs.class).encode(rateRideArgs), "%", "%25", false),
                    "+", "%2B", false), "utf-8"), false);
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables leave a method that declares none.
        throw (T) thrown;
    }
}
