/*
 * Builds the navigation target for supportRoute with Moshi-serialised SupportArgs escaped into the
 * route. Also tests whether a byte can begin a UTF-8 character.
 */
package app.core;

import java.net.URLEncoder;

import app.navigation.NavigateTo;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavOptions;
import com.squareup.moshi.Moshi;
import kotlin.text.StringsKt;
import tormevan.rider.feature.support.SupportArgs;

public abstract class SupportRoutes {
    public static ImageVector cachedRoute;

    public static final NavigateTo buildSupportRoute(SupportArgs args) {
        String routeWithParams = "supportRoute/{argumentPlaceholder}";
        try {
            Moshi.Builder jsonConfig = new Moshi.Builder();
            String encoded = jsonConfig.build().adapter(SupportArgs.class).toJson(args);
            // % is escaped before + so the %2B produced for + is not escaped again; URLEncoder
            // then encodes the whole string.
            String doubleDecoded = StringsKt.replace(StringsKt.replace(encoded, "%", "%25", false), "+", "%2B", false);
            String route = StringsKt.replace(routeWithParams, "{argumentPlaceholder}", URLEncoder.encode(doubleDecoded, "utf-8"), false);
            NavOptions.Builder builder = new NavOptions.Builder();
            builder.setLaunchSingleTop(true);
            builder.setRestoreState(false);
            builder.setPopUpTo(-1, false, false);
            return new NavigateTo(route, builder.build(), null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static boolean isUtf8CharStart(byte b) {
        // Signed bytes -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes. Every other
        // byte, ASCII included, returns true.
        return b > (byte) -65;
    }

    /**
     * Erasure leaves the cast unchecked, so checked exceptions are thrown without wrapping; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
