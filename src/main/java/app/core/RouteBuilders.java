package app.core;

import java.net.URLEncoder;

import app.navigation.NavigateTo;
import app.ui.ClipShape;
import app.ui.ColorValue;
import image.ErrorView;
import json.ArgsDecoder;
import json.JsonConfig;
import nav.NavOptionsBuilder;
import request.ErrorHandlers;
import request.ErrorRequest;
import request.ErrorResult;
import request.NetworkException;
import tormevan.app.ui.screens.selection.SelectionArgs;
import text.StringUtils;

public abstract class RouteBuilders {

    /**
     * Network errors try the network handler, then its fallback, then the generic handler, then
     * the default view. Other errors start at the generic handler. The result view may still be
     * null.
     */
    public static final ErrorResult createErrorResult(ErrorRequest request, Throwable th) {
        ErrorView invoke;
        if (th instanceof NetworkException) {
            invoke = (ErrorView) request.networkHandler.invoke(request);
            ErrorHandlers errorHandlers = request.handlers;
            if (invoke == null) {
                invoke = (ErrorView) errorHandlers.networkFallback.invoke(request);
            }
            if (invoke == null) {
                invoke = (ErrorView) request.genericHandler.invoke(request);
                if (invoke == null) {
                    invoke = (ErrorView) errorHandlers.defaultView.invoke(request);
                }
            }
        } else {
            invoke = (ErrorView) request.genericHandler.invoke(request);
            if (invoke == null) {
                invoke = (ErrorView) request.handlers.defaultView.invoke(request);
            }
        }
        return new ErrorResult(invoke, request, th);
    }

    /**
     * Returns the WCAG contrast ratio, which is always at least 1. For example, black on white
     * gives (1+0.05)/(0+0.05), which is 21.
     */
    public static final float contrastRatio(long foreground, float overlayAlpha, long background, long surfaceColor) {
        long overlayColor = ColorValue.copyWithAlpha(foreground, overlayAlpha);
        long blendedForeground = ClipShape.overlay(overlayColor, surfaceColor);
        long blendedBackground = ClipShape.overlay(background, blendedForeground);
        // The +0.05 keeps a zero luminance from dividing by zero.
        float bgLum = ClipShape.luminance(blendedBackground) + 0.05f;
        float fgLum = ClipShape.luminance(blendedForeground) + 0.05f;
        return Math.max(bgLum, fgLum) / Math.min(bgLum, fgLum);
    }

    /**
     * The argument becomes one JSON path segment, with % and + escaped before URL encoding.
     */
    public static final NavigateTo buildSelectionRoute(SelectionArgs args) {
        String routeWithParams = "selectionRoute/{argumentPlaceholder}";
        try {
            JsonConfig jsonConfig = new JsonConfig(0);
            String encoded = new ArgsDecoder(jsonConfig).forType(SelectionArgs.class).encode(args);
            String doubleDecoded = StringUtils.replace(StringUtils.replace(encoded, "%", "%25", false), "+", "%2B", false);
            String route = StringUtils.replace(routeWithParams, "{argumentPlaceholder}", URLEncoder.encode(doubleDecoded, "utf-8"), false);
            NavOptionsBuilder builder = new NavOptionsBuilder();
            builder.launchSingleTop = true;
            builder.restoreState = false;
            builder.setPopUpTo(-1, false, false);
            return new NavigateTo(route, builder.build(), null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
