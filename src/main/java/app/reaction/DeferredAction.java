/*
 * Adapts two composables to Compose's two-argument restart lambda. Each constructor records every
 * argument its composable needs and fixes kind, which picks the composable at invoke time. The
 * constructor for kind 0 captures the reaction-test arguments and the other captures the
 * email-field arguments. invoke casts the shared slots back to the types that branch needs and
 * calls the composable again with the supplied Composer.
 */
package app.reaction;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.RegistrationComposablesKt;
import app.core.ScreenComposablesKt;

import tormevan.rider.data.vehicle.ReactionTestRequired;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2 {
    /**
     * Set only by the constructors: 0 for the reaction-test variant and 1 for the email-field
     * variant. invoke treats any value other than 0 as the email-field branch.
     */
    public final int kind;
    /**
     * The slots from first to label are typed Object because the two variants store different
     * types in them. invoke casts them back, so a slot that holds the wrong type throws
     * ClassCastException on the first recomposition.
     */
    public final Object first;
    public final Object second;
    public final Object payload;
    public final Object label;
    public final boolean enabled;
    public final Function1 callback;

    /**
     * Email-field variant. first and second hold U0.q_2 values, payload holds the field text and
     * label holds the label text. index is not stored.
     */
    public DeferredAction(U0.q_2 first, U0.q_2 second, String payload, String label, boolean enabled, Function1 callback, int index) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Reaction-test variant. payload holds the ReactionTestRequired, label holds the
     * ReactionTestState, and first and second hold the two extra callbacks.
     */
    public DeferredAction(Function1 callback, ReactionTestRequired payload, Function1 first, boolean enabled, ReactionTestState label, Function1 second, int index) {
        kind = 0;
        this.callback = callback;
        this.payload = payload;
        this.first = first;
        this.enabled = enabled;
        this.label = label;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    // The Integer argument is only null-checked by getClass and is not merged in,
                    // so both branches pass 1 alone through updateChangedFlags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ReactionTestState label = (ReactionTestState) this.label;
                    Function1 second = (Function1) this.second;
                    ScreenComposablesKt.ReactionTestContent(callback, (ReactionTestRequired) payload, (Function1) first, enabled, label, second, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for kind 1 and for any other non-zero kind.
            default:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    U0.q_2 first = (U0.q_2) this.first;
                    U0.q_2 second = (U0.q_2) this.second;
                    boolean enabled = this.enabled;
                    Function1 callback = this.callback;
                    RegistrationComposablesKt.EmailField(first, second, (String) payload, (String) label, enabled, callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
