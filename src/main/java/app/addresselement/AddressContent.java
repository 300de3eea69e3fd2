/*
 * Renders address-entry content inside Jetpack Compose, with the stored kind choosing which body
 * runs. The default kind draws Y5.a and passes it a composable lambda that wraps a kind-0 instance
 * sharing the same nav controller and activity. Kind 0 gets a cached function built from the
 * activity and passes it, with the nav controller and the "InputAddress" route string, to k3_2.b.
 */
package app.addresselement;

import Be.o_2;

import N7.Y5;

import O7.k3_2;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function1;

public final class AddressContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final f4.G_2 navController;
    public final AddressElementActivity activity;

    public AddressContent(f4.G_2 navController, AddressElementActivity activity, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.ComposerImpl composer;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Skips the content when nothing changed and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composer = (androidx.compose.runtime.ComposerImpl) composer2).C()) {
                    androidx.compose.runtime.ComposerImpl composer3 = (androidx.compose.runtime.ComposerImpl) composer2;
                    // Group opened here is closed by p(false) before k3_2.b runs, so the cached
                    // lookup stays in its own group.
                    composer3.V(1051396839);
                    AddressElementActivity activity = this.activity;
                    boolean changed = composer3.h(activity);
                    Object it = composer3.L();
                    // A new o_2 is built only when the activity changed or the slot holds
                    // D0.l_2.a, so the same function object is reused across recompositions.
                    if (changed || it == D0.l_2.a) {
                        it = new o_2(28, activity);
                        composer3.f0(it);
                    }
                    Function1 function = (Function1) it;
                    composer3.p(false);
                    k3_2.b(this.navController, "InputAddress", null, null, null, null, null, null, function, composer3, 0, 508);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                // With flags 2 (low bits 10) and a skipping composer, P() skips; flags 3 renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composer = (androidx.compose.runtime.ComposerImpl) composer4).C()) {
                    Y5.a(androidx.compose.foundation.layout.d_2.c, null, 0L, 0L, null, 0.0f,
                            L0.c_2.d(-1609900058, composer4, new AddressContent(this.navController, this.activity, 0)), composer4, 1572870, 62);
                    break;
                } else {
                    composer.P();
                    break;
                }
        }
        // Both kinds and both skip paths return Unit, as Function2 requires a result.
        return kotlin.Unit.INSTANCE;
    }
}
