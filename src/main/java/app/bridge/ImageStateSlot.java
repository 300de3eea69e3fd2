/*
 * Four-argument lambda with two separate behaviours, chosen by the constructor used. Variant 0
 * draws one ImageState: the loading marker shows primary, the empty marker shows secondary, a
 * SuccessState draws its painter through IconComposables.DrawTitledContent, and any other state
 * throws Bh.v_2. Variant 1 reads a LinkAccount from primary. If the account is null it sends
 * secondary a default NavigationEvent; otherwise it calls RideScreens.showProfileScreen with the
 * stored callbacks. Neither variant reads the first or fourth argument.
 */
package app.bridge;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.core.IconComposables;
import app.events.EventData;
import app.events.EventKind;
import app.events.NavigationEvent;

import link.account.LinkAccount;

import ride.ui.RideScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ImageStateSlot implements Function4 {
    public final int variant;
    /**
     * The Object and Function fields hold different things per variant, as the constructors show;
     * invoke casts each back to what its variant stored.
     */
    public final Object contentScale;
    public final Object modifier;
    public final Object onFailure;
    public final Function primary;
    public final Object painterFactory;
    public final Function secondary;

    /**
     * primary and secondary are the loading and empty content, and modifier holds the scope both
     * receive. painterFactory, contentScale and onFailure hold modifier2, alignment and
     * colorFilter for the success image.
     */
    public ImageStateSlot(Function3 composeLambda3, final h0.w_2 scope, Function3 composeLambda32, final Modifier modifier2, final P0.d_2 alignment, final m1.j_2 colorFilter) {
        this.variant = 0;
        this.primary = composeLambda3;
        this.modifier = scope;
        this.secondary = composeLambda32;
        this.painterFactory = modifier2;
        this.contentScale = alignment;
        this.onFailure = colorFilter;
    }

    /**
     * primary supplies the account, and modifier, painterFactory, contentScale and onFailure go to
     * showProfileScreen. secondary is passed there too and also takes the fallback event.
     */
    public ImageStateSlot(final Function0 function0, final Function1 function1, final Function1 function12, final Function1 function13, final Function1 function14, final Function0 function02) {
        this.variant = 1;

        this.primary = function0;
        this.secondary = function1;
        this.modifier = function12;
        this.painterFactory = function13;
        this.contentScale = function14;
        this.onFailure = function02;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Markers are matched with equals, which LoadError does not override, so only the
                // two shared instances match.
                boolean equals = ((ImageState) obj2).equals(LoadError.loading);
                h0.w_2 scope = (h0.w_2) this.modifier;
                if (equals) {
                    // Each branch calls W with its own key before drawing and p(false) after,
                    // including the branch that throws.
                    composerImpl.W(-1892467073);
                    ((Function3) this.primary).invoke(scope, composer, 0);
                    composerImpl.p(false);
                } else if (((ImageState) obj2).equals(LoadError.empty)) {
                    composerImpl.W(-1892465727);
                    ((Function3) this.secondary).invoke(scope, composer, 0);
                    composerImpl.p(false);
                } else if (obj2 instanceof SuccessState) {
                    composerImpl.W(1463161246);
                    Modifier testTag = TestTagKt.testTag((Modifier) this.painterFactory, "StripeImageFromUrl");
                    SuccessState successState = (SuccessState) obj2;
                    // Draws with the stored modifier plus a fixed test tag, the stored alignment
                    // and colorFilter, and null as the second argument.
                    IconComposables.DrawTitledContent(successState.painter, null, testTag, (P0.d_2) this.contentScale, (m1.j_2) this.onFailure, 0.0f, null, composer, 0, 32);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(-1892467792);
                    composerImpl.p(false);
                    throw new Bh.v_2(0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                LinkAccount linkAccount = (LinkAccount) ((Function0) this.primary).invoke();
                // With no account nothing is drawn; secondary instead receives a NavigationEvent
                // of kind DEFAULT carrying a new EventData.
                if (linkAccount == null) {
                    NavigationEvent navigationEvent = new NavigationEvent(new EventData(), EventKind.DEFAULT);
                    ((Function1) this.secondary).invoke(navigationEvent);
                } else {
                    RideScreens.showProfileScreen(linkAccount, (Function1) this.modifier, (Function1) this.painterFactory, (Function1) this.secondary, (Function1) this.contentScale, (Function0) this.onFailure, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
