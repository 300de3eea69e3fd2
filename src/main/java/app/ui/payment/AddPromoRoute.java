/*
 * Provides two entry points for the add-promo flow. addPromoScreen is a composable that remembers
 * one back callback, which forwards to the latest onBackClick. It keeps the callback's enabled
 * flag in step with navigateBackOnSuccess and registers it with the activity's back dispatcher for
 * the current lifecycle owner. routeFor serializes AddPromoArgs to JSON, escapes and URL-encodes
 * it into the route path, and pairs the route with single-top navigation options. The remembered
 * values in addPromoScreen are read back by position, so the order of the remember steps must stay
 * fixed.
 */
package app.ui.payment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.navigation.NavigateTo;
import app.compat.calls.Effects;
import app.compat.calls.LocalOnBackPressedDispatcherOwner;
import app.compat.calls.SnapshotState;
import app.ui.activity.BackCallbackEnabler;
import app.ui.activity.BackCallbackRegistration;
import app.ui.activity.BackHandlerCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavOptions;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;
import tormevan.app.ui.screens.addpromocode.AddPromoArgs;

public abstract class AddPromoRoute {
    /**
     * Registers a back press callback that calls onBackClick while navigateBackOnSuccess is true.
     *
     * @param navigateBackOnSuccess Whether the callback is enabled; taken as true when bit 0 of defaults is set
     * @param onBackClick Callback that will be executed when the back button is pressed
     */
    public static final void addPromoScreen(boolean navigateBackOnSuccess, Function0 onBackClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(-361453782);

        // Bit 0 of defaults means the caller omitted navigateBackOnSuccess, so it is treated as
        // unchanged and later forced to true.
        int useDefaultEnabled = defaults & 1;
        int parameterMask;
        if (useDefaultEnabled != 0) {
            // Setting both bits of the 6 field marks the omitted argument as static; with defaults
            // 1 and changed 0, the field becomes 6.
            parameterMask = changed | 6;
        } else if ((changed & 6) == 0) {
            // The argument is compared here only when the caller gave no verdict for it: 4 means
            // changed since the last composition and 2 means the same.
            parameterMask = (composerImpl.changed(navigateBackOnSuccess) ? 4 : 2) | changed;
        } else {
            parameterMask = changed;
        }

        if ((changed & 0x30) == 0) {
            // onBackClick uses the 0x30 field the same way, with 32 meaning changed and 16 meaning
            // the same.
            parameterMask |= (composerImpl.changedInstance(onBackClick) ? 32 : 16);
        }

        // A value of 0x12 means both arguments are unchanged and bit 0 is clear; for example, mask
        // 0x16 (a defaulted flag plus an unchanged callback) masks to 0x12 and can skip.
        if ((parameterMask & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            if (useDefaultEnabled != 0) {
                navigateBackOnSuccess = true;
            }
            // Wrapping onBackClick in updated state lets the callback, which is built once, always
            // call the newest lambda without being rebuilt.
            State currOnBack = SnapshotState.rememberUpdatedState(onBackClick, composerImpl);
            Object rememberedCallback = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is built only on the first composition, so its initial enabled flag
            // comes from the first navigateBackOnSuccess; later changes reach it through the
            // enabler below.
            if (rememberedCallback == empty) {
                rememberedCallback = new BackHandlerCallback(currOnBack, navigateBackOnSuccess);
                composerImpl.updateRememberedValue(rememberedCallback);
            }

            BackHandlerCallback backCallback = (BackHandlerCallback) rememberedCallback;

            // Only a field of exactly 4 counts as changed; a defaulted argument gives 6 and keeps
            // the remembered enabler.
            boolean enabledChanged = (parameterMask & 0xe) == 4;

            Object rememberedSideEffect = composerImpl.rememberedValue();

            if (enabledChanged || rememberedSideEffect == empty) {
                rememberedSideEffect = new BackCallbackEnabler(backCallback, navigateBackOnSuccess);
                composerImpl.updateRememberedValue(rememberedSideEffect);
            }

            Effects.SideEffect((Function0) rememberedSideEffect, composerImpl);
            OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.getCurrent(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            OnBackPressedDispatcher dispatcher = owner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

            // The non-short-circuit | runs both change checks on every pass, so each one keeps its
            // own remembered slot in order.
            boolean dirty = composerImpl.changedInstance(dispatcher) | composerImpl.changedInstance(lifecycleOwner);
            Object lifecycleEffect = composerImpl.rememberedValue();
            if (dirty || lifecycleEffect == empty) {
                lifecycleEffect = new BackCallbackRegistration(dispatcher, lifecycleOwner, backCallback);
                composerImpl.updateRememberedValue(lifecycleEffect);
            }

            Effects.DisposableEffect(lifecycleOwner, dispatcher, (Function1) lifecycleEffect, composerImpl);
        }

        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restarts this function with the same arguments on recomposition.
            scopeUpdateScope.updateScope(new AddPromoScreenRestart(navigateBackOnSuccess, onBackClick, changed, defaults));
        }

    }

    /**
     * Gets the [NavigateTo] instance needed to navigate to the route corresponding to the [AddPromoArgs]
     */
    public static final NavigateTo routeFor(AddPromoArgs addPromoArgs) {
        try {
            Moshi.Builder json = new Moshi.Builder();

            // Percent signs are escaped before plus signs; in the other order, the % produced for
            // + would be escaped again. The JSON text A+B% becomes A%2BB%25, which
            // URLEncoder.encode then turns into A%252BB%2525.
            String encodedArgument = URLEncoder.encode(
                    StringsKt.replace(StringsKt.replace(json.build().adapter(AddPromoArgs.class).toJson(addPromoArgs), "%", "%25", false),
                            "+",
                            "%2B",
                            false),
                    "utf-8"
            );

            // The encoded JSON fills the single path segment of the template.
            String formattedRoute = StringsKt.replace(
                    "addPromoCodeRoute/{argumentPlaceholder}",
                    "{argumentPlaceholder}",
                    encodedArgument,
                    false
            );

            NavOptions.Builder optionsBuilder = new NavOptions.Builder();
            // Single-top avoids stacking a second copy when this route is already on top; state is
            // not restored, and pop-up-to uses target id -1, non-inclusive and without saving
            // state.
            optionsBuilder.setLaunchSingleTop(true);
            optionsBuilder.setRestoreState(false);
            optionsBuilder.setPopUpTo(-1, false, false);

            NavOptions navOptions = optionsBuilder.build();
            NavigateTo navigateTo = new NavigateTo(formattedRoute, navOptions, null);

            return navigateTo;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from URLEncoder without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unwrapped; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
