/*
 * Static helpers that build a solid-color BorderStroke, a GetPublicKeyCredentialDomException, and
 * a NavigateTo command whose route embeds RateRideArgs as encoded JSON.
 */
package app.core;

import java.net.URLEncoder;

import androidx.compose.foundation.BorderStroke;
import app.navigation.NavigateTo;
import app.compat.calls.Border;
import app.compat.calls.Brush;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import com.squareup.moshi.Moshi;
import androidx.credentials.exceptions.domerrors.DomError;
import tormevan.app.ui.screens.rateride.RateRideArgs;
import androidx.navigation.NavOptions;
import kotlin.text.StringsKt;

public abstract class RouteFactories {
    public static final BorderStroke createFadeSpec(long j, float f) {
        return Border.borderStroke(f, Brush.solidColor(j));
    }

    public static final Exception createRouteException(DomError routeErrorCause, String str, GetPublicKeyCredentialDomException routeException) {
        return new GetPublicKeyCredentialDomException(routeErrorCause, str);
    }

    public static final NavigateTo buildRateRideRoute(RateRideArgs rateRideArgs, NavOptions navOptions) {
        try {
            Moshi.Builder jsonConfig = new Moshi.Builder();
            // The JSON is escaped in three steps: % becomes %25, + becomes %2B, and then
            // URLEncoder encodes the whole string, which turns each % into %25 again and each
            // space into +. For example, 50% becomes 50%25 and then 50%2525 before it replaces
            // {argumentPlaceholder}.
            String route = StringsKt.replace("rateRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(jsonConfig.build().adapter(RateRideArgs.class).toJson(rateRideArgs), "%", "%25", false),
                    "+", "%2B", false), "utf-8"), false);
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable thrown) {
            // Any failure, such as a Moshi serialization error, leaves through rethrow unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
