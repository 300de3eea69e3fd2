/*
 * Re-invokes one of three composables with arguments captured at construction, acting as the block
 * Compose calls when the scope must be recomposed. Each constructor fixes kind and fills the
 * shared untyped slots first to fifth, callback and the two flags in its own layout, and invoke
 * casts the slots back according to kind. Because the slots are reused across kinds, a field's
 * type depends on which constructor built the object.
 */
package app.ui.pricing;

import compose.ComposeUtils;
import compose.Composer;

import composables.ComposableLambda;

import kotlin.jvm.functions.Function1;

import lang.Function;
import lang.Pair2;
import lang.Unit;

import layout.LayoutScope;
import layout.PaddingValues;

import ui.compose.painter.Modifier2;

import app.scooter.ride.Reservation;

import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs;

import app.ui.components.ComposeComponents;

import theme.ButtonStyle;

import vehicle.VehicleActionsState;

import app.core.MoreVehicleActionsUi;

public final class ComposableStateLambda implements functions.Function2 {

    /**
     * 0 for DateRangeItem, 1 for iconLabelButton, 2 for VehicleActionsContent; set only by the
     * constructors.
     */
    public final int kind;

    public final Object first;

    public final Function callback;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final boolean firstFlag;

    public final boolean secondFlag;
    /**
     * Changed-flags mask from the original call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;

    /**
     * Builds the kind 2 form: firstCallback goes into fifth and secondCallback into callback,
     * matching the argument order in the default case.
     */
    public ComposableStateLambda(MoreVehicleActionsArgs args, Reservation reservation, Boolean optionalFlag, VehicleActionsState state, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.kind = 2;
        this.first = args;
        this.second = reservation;
        this.third = optionalFlag;
        this.fourth = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fifth = firstCallback;
        this.callback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        // The cast types in each case must match what the constructor for that kind stored, or a
        // ClassCastException is thrown; any kind other than 0 and 1 takes the default branch.
        switch (this.kind) {
            case 0:
                Pair2 firstPair = (Pair2) this.first;
                functions.Function0 onSelect = (functions.Function0) this.callback;
                Pair2 secondPair = (Pair2) this.second;
                Pair2 thirdPair = (Pair2) this.third;
                Pair2 fourthPair = (Pair2) this.fourth;
                Pair2 fifthPair = (Pair2) this.fifth;
                CalendarKt.DateRangeItem(firstPair, onSelect, secondPair, thirdPair, fourthPair, fifthPair, firstFlag, secondFlag, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                functions.Function0 onClick = (functions.Function0) this.callback;
                ButtonStyle style = (ButtonStyle) this.fourth;
                ComposableLambda content = (ComposableLambda) this.fifth;
                // Slots map as first padding, second scope, third modifier, fourth style and fifth
                // content, mirroring the kind 1 constructor.
                ComposeComponents.iconLabelButton(firstFlag, secondFlag, (PaddingValues) this.first, (LayoutScope) this.second, onClick, (Modifier2) this.third, style, content, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MoreVehicleActionsUi.VehicleActionsContent((MoreVehicleActionsArgs) this.first, (Reservation) this.second, (Boolean) this.third, (VehicleActionsState) this.fourth, firstFlag, secondFlag, (Function1) this.fifth, (Function1) this.callback, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableStateLambda(Pair2 firstPair, functions.Function0 onSelect, Pair2 secondPair, Pair2 thirdPair, Pair2 fourthPair, Pair2 fifthPair, boolean firstFlag, boolean secondFlag, int changed) {
        this.kind = 0;
        this.first = firstPair;
        this.callback = onSelect;
        this.second = secondPair;
        this.third = thirdPair;
        this.fourth = fourthPair;
        this.fifth = fifthPair;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    public ComposableStateLambda(boolean firstFlag, boolean secondFlag, PaddingValues padding, LayoutScope scope, functions.Function0 onClick, Modifier2 modifier, ButtonStyle style, ComposableLambda content, int changed) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = padding;
        this.second = scope;
        this.callback = onClick;
        this.third = modifier;
        this.fourth = style;
        this.fifth = content;
        this.changed = changed;
    }
}
