/*
 * Builds the navigation request for the start-ride route and remembers Lottie dynamic properties
 * across recompositions. buildStartRideRoute serializes the arguments to JSON, escapes them into
 * one route segment and pairs the route with single-top NavOptions. The two remember helpers
 * return the same property objects until their keys change, so animations are not handed new
 * objects on every recomposition.
 */
package app.ui.payment;

import android.graphics.ColorFilter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavOptions;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.compose.LottieDynamicProperties;
import com.airbnb.lottie.compose.LottieDynamicProperty;
import com.airbnb.lottie.model.KeyPath;
import com.squareup.moshi.Moshi;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import java.net.URLEncoder;
import java.util.Arrays;

import app.navigation.NavigateTo;
import tormevan.app.ui.screens.startride.StartRideArgs;

public abstract class StartRideRouteKt {
    public static final int DEFAULT_OPTIONS = 0;

    public static final NavigateTo buildStartRideRoute(StartRideArgs startRideArgs) {
        try {
            // The JSON comes from a Moshi instance built with no extra adapters. "%" becomes "%25"
            // before "+" becomes "%2B"; in the reverse order the first step would rewrite the new
            // %2B into %252B. URLEncoder then encodes the result as UTF-8, and the result replaces
            // {argumentPlaceholder}.
            Moshi.Builder jsonBuilder = new Moshi.Builder();
            // Escapes the JSON arguments so they survive being placed in the route.
            String route = StringsKt.replace("startRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(jsonBuilder.build().adapter(StartRideArgs.class).toJson(startRideArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
            // Single-top keeps at most one copy of this destination on top of the back stack, and
            // restoreState false means no previously saved state is brought back for it.
            navOptionsBuilder.setLaunchSingleTop(true);
            navOptionsBuilder.setRestoreState(false);
            navOptionsBuilder.setPopUpTo(-1, false, false);
            NavOptions navOptions = navOptionsBuilder.build();
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final LottieDynamicProperties rememberItemsState(LottieDynamicProperty<?>[] properties, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-395574495);
        // The properties are remembered under Arrays.hashCode of the array, a value computed from
        // its elements. A fresh array holding the same properties on the next recomposition
        // therefore reuses the existing LottieDynamicProperties, while an array whose hash differs
        // gets a new one built from its contents as a list.
        int hashCode = Arrays.hashCode(properties);
        composerImpl.startReplaceableGroup(34468001);
        boolean changed = composerImpl.changed(hashCode);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new LottieDynamicProperties(ArraysKt.toList(properties));
            composerImpl.updateRememberedValue(remembered);
        }
        LottieDynamicProperties itemsState = (LottieDynamicProperties) remembered;
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        return itemsState;
    }

    public static final LottieDynamicProperty rememberColorFilterPainter(ColorFilter colorFilter, SimpleColorFilter callback, String[] keyPath, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1788530187);
        composerImpl.startReplaceableGroup(1613443961);
        // changed compares the array using equals, which for a Java array is identity. Passing a
        // new array with the same strings therefore rebuilds the KeyPath, which in turn rebuilds
        // the property. The KeyPath receives its own copy of the array.
        boolean keyPathChanged = composerImpl.changed(keyPath);
        Object rememberedKeyPath = composerImpl.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        if (keyPathChanged || rememberedKeyPath == composerEmpty) {
            rememberedKeyPath = new KeyPath(Arrays.copyOf(keyPath, keyPath.length));
            composerImpl.updateRememberedValue(rememberedKeyPath);
        }
        KeyPath itemsHolder = (KeyPath) rememberedKeyPath;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1613444012);
        // The property is keyed on the KeyPath and callback only, so a different colorFilter with
        // both of those unchanged returns the previously built property.
        boolean changed = composerImpl.changed(itemsHolder) | composerImpl.changed(callback);
        Object rememberedProperty = composerImpl.rememberedValue();
        if (changed || rememberedProperty == composerEmpty) {
            rememberedProperty = new LottieDynamicProperty(colorFilter, itemsHolder, callback);
            composerImpl.updateRememberedValue(rememberedProperty);
        }
        LottieDynamicProperty filteredPainter = (LottieDynamicProperty) rememberedProperty;
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        return filteredPainter;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so that the compiler sees the path end.
        throw (T) thrown;
    }
}
