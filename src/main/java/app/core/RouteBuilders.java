/*
 * Compose and Coil support code. It picks the image shown for a failed Coil request, computes a
 * luminance contrast ratio between composited colours, and builds a navigation target whose route
 * carries Moshi-serialised SelectionArgs.
 */
package app.core;

import java.net.URLEncoder;

import app.navigation.NavigateTo;
import app.compat.calls.Color;
import coil3.Image;
import com.squareup.moshi.Moshi;
import androidx.navigation.NavOptions;
import coil3.request.ImageRequest;
import coil3.request.ErrorResult;
import coil3.request.NullRequestDataException;
import tormevan.app.ui.screens.selection.SelectionArgs;
import kotlin.text.StringsKt;

public abstract class RouteBuilders {

    /**
     * A NullRequestDataException tries the request's fallback, then the defaults' fallback, then
     * the request's error image, then the defaults' error image. Any other failure skips both
     * fallbacks. The image can still end up null.
     */
    public static final ErrorResult createErrorResult(ImageRequest request, Throwable th) {
        Image invoke;
        if (th instanceof NullRequestDataException) {
            invoke = (Image) request.getFallbackFactory().invoke(request);
            ImageRequest.Defaults errorHandlers = request.getDefaults();
            if (invoke == null) {
                invoke = (Image) errorHandlers.getFallbackFactory().invoke(request);
            }
            if (invoke == null) {
                invoke = (Image) request.getErrorFactory().invoke(request);
                if (invoke == null) {
                    invoke = (Image) errorHandlers.getErrorFactory().invoke(request);
                }
            }
        } else {
            invoke = (Image) request.getErrorFactory().invoke(request);
            if (invoke == null) {
                invoke = (Image) request.getDefaults().getErrorFactory().invoke(request);
            }
        }
        return new ErrorResult(invoke, request, th);
    }

    /**
     * foreground at overlayAlpha is laid over surfaceColor, then background is laid over that
     * result. The ratio of the two luminances plus 0.05 is at least 1; white against black gives
     * 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long foreground, float overlayAlpha, long background, long surfaceColor) {
        long overlayColor = Color.copy(foreground, overlayAlpha);
        long blendedForeground = Color.compositeOver(overlayColor, surfaceColor);
        long blendedBackground = Color.compositeOver(background, blendedForeground);
        float bgLum = Color.luminance(blendedBackground) + 0.05f;
        float fgLum = Color.luminance(blendedForeground) + 0.05f;
        return Math.max(bgLum, fgLum) / Math.min(bgLum, fgLum);
    }

    public static final NavigateTo buildSelectionRoute(SelectionArgs args) {
        String routeWithParams = "selectionRoute/{argumentPlaceholder}";
        try {
            Moshi.Builder jsonConfig = new Moshi.Builder();
            String encoded = jsonConfig.build().adapter(SelectionArgs.class).toJson(args);
            // Escaping % before + keeps the %2B produced for + from being escaped twice;
            // URLEncoder then encodes the result.
            String doubleDecoded = StringsKt.replace(StringsKt.replace(encoded, "%", "%25", false), "+", "%2B", false);
            String route = StringsKt.replace(routeWithParams, "{argumentPlaceholder}", URLEncoder.encode(doubleDecoded, "utf-8"), false);
            NavOptions.Builder builder = new NavOptions.Builder();
            builder.setLaunchSingleTop(true);
            builder.setRestoreState(false);
            builder.setPopUpTo(-1, false, false);
            return new NavigateTo(route, builder.build(), null);
        } catch (Throwable e) {
            // Checked exceptions such as UnsupportedEncodingException pass through rethrow
            // unchanged, without being wrapped or declared.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw rethrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
