/*
 * Restart callback for the request-ride content. It captures every argument of one
 * RequestRideContent call and, when invoked with a Composer, replays that call with the same
 * values. Both changed masks pass through updateChangedFlags before the call, the first with its
 * lowest bit set.
 */
package app.taxi2;

import app.ui.components.RequestRideComposables;

import app.location2.RideScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.GoogleMap;

import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class RideRequestLauncher implements Function2 {
    public final TaxiRequestRideArgs args;
    public final TaxiClassesResponseSuccess classes;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final String title;
    public final Function0 onDismiss;
    public final String body;
    public final String footer;
    public final Function1 onSelect;
    public final boolean accepted;
    public final String status;
    public final boolean isNew;
    public final ScheduledDateTime scheduledTime;
    public final GoogleMap mapScope;
    public final Function0 scrollToDestination;
    public final TaxiRequestRideViewModel viewModel;
    public final RideScreenState sheetState;
    /**
     * Changed-parameter masks recorded at the original call. They are stored unchanged and
     * adjusted only inside invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public RideRequestLauncher(TaxiRequestRideArgs args, TaxiClassesResponseSuccess classes, Function1 onCancel, Function1 onConfirm, String title, Function0 onDismiss, String body, String footer, Function1 onSelect, boolean accepted, String status, boolean isNew, ScheduledDateTime scheduledTime, GoogleMap mapScope, Function0 scrollToDestination, TaxiRequestRideViewModel viewModel, RideScreenState sheetState, int changedFlags, int changedFlags2) {
        this.args = args;
        this.classes = classes;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.title = title;
        this.onDismiss = onDismiss;
        this.body = body;
        this.footer = footer;
        this.onSelect = onSelect;
        this.accepted = accepted;
        this.status = status;
        this.isNew = isNew;
        this.scheduledTime = scheduledTime;
        this.mapScope = mapScope;
        this.scrollToDestination = scrollToDestination;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object value1, Object value2) {
        // Every field is final, so each replay uses exactly the values captured when this launcher
        // was built.
        Composer composer = (Composer) value1;
        // The second argument must be an Integer, or the cast throws.
        int i = ((Integer)value2).intValue();
        // OR-ing in 1 sets the lowest bit of the first mask on every replay. The second mask keeps
        // its stored bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        // Arguments go in the order the constructor received them, followed by the composer and
        // both masks. Several arguments share a type, so swapping two of them would hand the
        // content wrong values without a compile error.
        RequestRideComposables.RequestRideContent(this.args, this.classes, this.onCancel, this.onConfirm, this.title, this.onDismiss, this.body, this.footer, this.onSelect, this.accepted, this.status, this.isNew, this.scheduledTime, this.mapScope, this.scrollToDestination, this.viewModel, this.sheetState, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
