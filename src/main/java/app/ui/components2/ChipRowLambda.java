/*
 * Stores one call's arguments so a restarted scope can draw that call again. The first constructor
 * sets variant 0, which replays RequestRideComposables.BottomPanel with a Modifier in subject and
 * a ComposableLambda in content. The second constructor sets variant 1, which replays
 * MarkerComposables.renderMarker with a String in subject and a Marker in content. invoke casts
 * subject and content back according to the variant.
 */
package app.ui.components2;

import app.payment.ui.Marker;
import app.payment.ui.MarkerComposables;
import app.ui.components.RequestRideComposables;
import composition.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.compose.painter.Modifier;

// Restart callback for the bottom panel (variant 0) or a marker (variant 1).
public final class ChipRowLambda implements Function2 {

    public final int variant;
    /**
     * Holds a Modifier for variant 0 and a String for variant 1.
     */
    public final Object subject;
    public final boolean selected;
    public final Object content;
    public final boolean enabled;
    public final Function0 onClick;

    public ChipRowLambda(Modifier modifier, Function0 onClick, boolean enabled, boolean selected, ComposableLambda content, int flags) {
        this.variant = 0;
        this.subject = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                // Both branches normalize the constant 1, so each replay carries only bit 0 and no
                // stored changed bits.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                RequestRideComposables.BottomPanel((Modifier) this.subject, this.onClick, this.enabled, this.selected, (ComposableLambda) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                // renderMarker takes the text first and onClick last, unlike BottomPanel's order.
                MarkerComposables.renderMarker((String) this.subject, (Marker) this.content, this.enabled, this.selected, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ChipRowLambda(String text, Marker marker, boolean enabled, boolean selected, Function0 onClick, int flags) {
        this.variant = 1;
        this.subject = text;
        this.content = marker;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }
}
