/*
 * Provides navigation and saved-state helpers. navigateToWebView builds fixed options and passes
 * them to addWebViewRoute, which serialises WebViewArgs into an encoded route segment and
 * navigates. buildNavOptions turns a caller's configuration block into NavOptions.
 * rememberSavedState obtains a SaveableState through SaveableStateUtils and attaches the current
 * SaveableRegistry.
 */
package app.ui.payment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.webview.WebViewArgs;

import app.json.ArgsDecoder;
import app.json.JsonConfig;
import app.nav.NavController;
import app.nav.NavOptions;
import app.nav.NavOptionsBuilder;
import app.nav.NavOptionsConfig;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.core2.CompositionSetup;
import app.saveable.SaveableState;
import app.saveable.SaverDefaults;
import app.saveable.SaveableRegistryLocal;
import app.saveable.SaveableRegistry;
import app.text2.StringUtils;

public abstract class DialogBuilderKt {

    public static void addWebViewRoute(NavController controller, WebViewArgs args, NavOptions navOptions) throws UnsupportedEncodingException {
        JsonConfig jsonConfig = new JsonConfig(0);
        final String placeholder = "{argumentPlaceholder}";
        String encoded = new ArgsDecoder(jsonConfig).forType(WebViewArgs.class).encode(args);
        // The '%' is escaped before the '+', otherwise the '%' inside a freshly written %2B would
        // itself become %25. URLEncoder then encodes again, so "a+b" becomes a%2Bb and finally
        // a%252Bb.
        String sanitized = StringUtils.replace(
                StringUtils.replace(encoded, "%", "%25", false),
                "+", "%2B", false
        );
        String safeValue = URLEncoder.encode(sanitized, "utf-8");

        String route = StringUtils.replace("webViewRoute/{argumentPlaceholder}", placeholder, safeValue, false);
        NavController.navigate(controller, route, navOptions, 4);
    }

    public static NavOptions buildNavOptions(Function1 configBlock) {
        NavOptionsConfig config = new NavOptionsConfig();
        configBlock.invoke(config);

        NavOptionsBuilder builder = config.builder;
        builder.singleTop = config.singleTop;

        // A non-null route takes priority over popUpToId: the builder gets the route with
        // popUpToId -1, and only otherwise does popUpTo receive the configured id. restoreState is
        // false on both paths.
        if (config.route != null) {
            boolean inclusive = config.inclusive;
            boolean saveState = config.saveState;
            String route = config.route;
            builder.restoreState = false;
            builder.route = route;
            builder.popUpToId = -1;
            builder.inclusive = inclusive;
            builder.saveState = saveState;
        } else {
            builder.restoreState = false;
            builder.popUpTo(config.popUpToId, config.inclusive, config.saveState);
        }

        return builder.build();
    }

    public static void navigateToWebView(NavController controller, WebViewArgs args) throws UnsupportedEncodingException {
        NavOptionsBuilder builder = new NavOptionsBuilder();
        builder.singleTop = true;
        builder.restoreState = false;
        builder.popUpTo(-1, false, false);

        NavOptions options = builder.build();
        addWebViewRoute(controller, args, options);
    }

    public static SaveableState rememberSavedState(Composer composer) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startGroup(-796080049);

        Object[] inputs = new Object[0];
        Object[] args = inputs;

        CompositionSetup restore = SaveableState.creator;
        Composer dispatch = compose;

        // Arguments go by position: SaveableState.creator fills the saver slot and
        // SaverDefaults.defaultSaver the initial-value slot. Mask 4 has bit 2 clear, so the
        // creator is kept rather than replaced by DefaultContent.SAVER.
        Object saved = SaveableStateUtils.rememberSaveableInternal(
                args, restore, SaverDefaults.defaultSaver, dispatch, 3072, 4
        );
        SaveableState state = (SaveableState) saved;

        SaveableRegistry registry = (SaveableRegistry) compose.consume(SaveableRegistryLocal.INSTANCE);
        // The registry is read after the state is remembered and is written onto it on every call,
        // so the returned state carries the registry current at this point.
        state.registry = registry;

        compose.endGroup(false);
        return state;
    }



}
