package app.ui.payment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.navigation.NavigateTo;
import tormevan.app.ui.screens.addpromocode.AddPromoArgs;

public abstract class AddPromoRoute {
    /**
     * Registers a back press callback that calls onBackClick while navigateBackOnSuccess is true.
     *
     * @param navigateBackOnSuccess Whether the callback is enabled; taken as true when bit 0 of defaults is set
     * @param onBackClick Callback that will be executed when the back button is pressed
     */
    public static final void addPromoScreen(boolean navigateBackOnSuccess, ph.a_2 onBackClick, D0.m_2 composer, int changed, int defaults) {
        D0.q_2 composerImpl = (D0.q_2) composer;

        composerImpl.X(-361453782);

        int useDefaultEnabled = defaults & 1;
        int parameterMask;
        if (useDefaultEnabled != 0) {
            // With the default bit set, the slot is forced to 6 so the passed value is not
            // compared, because it is replaced by true further down.
            parameterMask = changed | 6;
        } else if ((changed & 6) == 0) {
            parameterMask = (composerImpl.g(navigateBackOnSuccess) ? 4 : 2) | changed;
        } else {
            parameterMask = changed;
        }

        if ((changed & 0x30) == 0) {
            parameterMask |= (composerImpl.h(onBackClick) ? 32 : 16);
        }

        // Skips only when onBackClick's slot reads unchanged and bit 0 is clear.
        if ((parameterMask & 0x13) == 0x12 && composerImpl.C()) {
            composerImpl.P();
        }
        else {
            if (useDefaultEnabled != 0) {
                navigateBackOnSuccess = true;
            }
            // Reading the callback through this state lets the remembered back callback always
            // call the latest onBackClick without being rebuilt.
            D0.e0_2 currOnBack = D0.d_2.X(onBackClick, composerImpl);
            Object rememberedCallback = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            if (rememberedCallback == empty) {
                // Created once per composition slot; later enabled changes go through the side
                // effect below, not through a new callback.
                rememberedCallback = new h.d_2(currOnBack, navigateBackOnSuccess);
                composerImpl.f0(rememberedCallback);
            }

            h.d_2 backCallback = (h.d_2) rememberedCallback;

            // The value 4 in the low slot means navigateBackOnSuccess differs from the last
            // composition.
            boolean enabledChanged = (parameterMask & 0xe) == 4;

            Object rememberedSideEffect = composerImpl.L();

            if (enabledChanged || rememberedSideEffect == empty) {
                rememberedSideEffect = new A0.A0_2(backCallback, navigateBackOnSuccess);
                composerImpl.f0(rememberedSideEffect);
            }

            D0.d_2.k((ph.a_2) rememberedSideEffect, composerImpl);
            // A back dispatcher owner is required; composing without one fails at once.
            g.I_2 owner = h.i_2.a(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            g.H_2 dispatcher = owner.getOnBackPressedDispatcher();
            androidx.lifecycle.I_2 lifecycleOwner = (androidx.lifecycle.I_2) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

            boolean dirty = composerImpl.h(dispatcher) | composerImpl.h(lifecycleOwner);
            Object lifecycleEffect = composerImpl.L();
            // A new dispatcher or lifecycle owner rebuilds the registration, so the callback is
            // attached to the current pair.
            if (dirty || lifecycleEffect == empty) {
                lifecycleEffect = new A0.U1_2(dispatcher, lifecycleOwner, backCallback, 14);
                composerImpl.f0(lifecycleEffect);
            }

            D0.d_2.d(lifecycleOwner, dispatcher, (Function1) lifecycleEffect, composerImpl);
        }

        D0.w0 scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            // Restarts this function with the same arguments on recomposition.
            scopeUpdateScope.d = new h.c_2(navigateBackOnSuccess, onBackClick, changed, defaults);
        }

    }

    /**
     * Gets the [NavigateTo] instance needed to navigate to the route corresponding to the [AddPromoArgs]
     */
    public static final NavigateTo routeFor(AddPromoArgs addPromoArgs) {
        try {
            Rc.y_2 json = new Rc.y_2(0);

            // A literal % and + are escaped before URL encoding, so they survive the later decode
            // as the same characters.
            String encodedArgument = URLEncoder.encode(
                    StringsKt.replace(StringsKt.replace(new Rc.B_2(json).a(AddPromoArgs.class).d(addPromoArgs), "%", "%25", false),
                            "+",
                            "%2B",
                            false),
                    "utf-8"
            );

            // The encoded JSON fills the single path segment of the route pattern.
            String formattedRoute = StringsKt.replace(
                    "addPromoCodeRoute/{argumentPlaceholder}",
                    "{argumentPlaceholder}",
                    encodedArgument,
                    false
            );

            f4.I_2 optionsBuilder = new f4.I_2();
            optionsBuilder.a = true;
            optionsBuilder.b = false;
            // The first two arguments are -1 and false.
            optionsBuilder.b(-1, false, false);

            f4.J_2 navOptions = optionsBuilder.a();
            NavigateTo navigateTo = new NavigateTo(formattedRoute, navOptions, null);

            return navigateTo;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from URLEncoder without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
