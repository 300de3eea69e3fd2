/*
 * Packs one of five deferred actions into a single zero-argument callback. invoke switches on mode
 * and casts the five generic slots to whatever that mode needs. Mode 0 validates a sign-up phone
 * number and writes the result into snapshot state. Mode 1 forwards four ChatConfig values to a
 * content lambda, mode 2 fits a map to a ride, and mode 3 emits and reports a payment selection.
 * Any other mode, including the 4 set by the permission constructor, handles the
 * location-permission flow. Each constructor fills the slots in a different order, so a slot's
 * meaning depends on which constructor built the task.
 */
package app.dispatch2;

import runtime.ReadableValue;
import runtime.SnapshotValue;

import app.ui.state.ChatConfig;
import app.ui.state.LocationManagerStructure;

import app.ui.wrappers.SignUpViewModel;

import app.ui.util.TextFieldState;

import app.preferences.AppPreferences;

import app.ride2.BraveVanViewModel;

import app.core.threading.RentNavigator;

import permissions.EventSource;

import belmetra.BelmeTraViewModel;
import locationgate.SettingsResultCallback;

import launcher.ActivityLauncher;

import map.MapScope;

import ride.ui.RideScreens;

import app.navigation.routes.NavTransitionSelector;
import app.navigation.StartActivity;

import snapshots.StateSnapshot;
import snapshots.WritableSnapshot;
import snapshots.SnapshotRegistry;

import app.reflect.ReflectMember;

import collections.NoItems;

import lambdas.Lambda0;
import lambdas.ContentLambda;

import common.UnitValue;

import android.content.Context;
import android.location.Location;

import java.util.List;

import payments.SelectionEvent;
import payments.SelectionHandler;
import payments.SelectionRequest;
import payments.SelectionOption;
import payments.PaymentSelectionResult;

import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.taxi.BraveVan;

public final class LaunchTask implements Lambda0 {
    /**
     * Selects the branch in invoke: values 0 to 3 have their own cases, and every other value
     * falls to the location-permission branch.
     */
    public final int mode;
    public final Object source;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;
    public final Object extra;

    /**
     * Builds a mode-4 task for the permission branch. The preferences state goes into primary and
     * the view model into secondary, which is the layout the default case reads.
     */
    public LaunchTask(EventSource eventSource, BelmeTraViewModel viewModel, RentNavigator rentNavigator, SnapshotValue preferencesState, ActivityLauncher activityLauncher) {
        this.mode = 4;
        this.source = eventSource;
        this.secondary = viewModel;
        this.tertiary = rentNavigator;
        this.primary = preferencesState;
        this.extra = activityLauncher;
    }

    /**
     * General constructor: the arguments fill source, primary, secondary, tertiary and extra in
     * that order, and the caller chooses the mode.
     */
    public LaunchTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode = i;
        this.source = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.tertiary = obj4;
        this.extra = obj5;
    }

    /**
     * Builds a mode-2 map task. The Context lands in extra and the three state holders in primary,
     * secondary and tertiary, matching the reads in case 2.
     */
    public LaunchTask(BraveVanViewModel viewModel, Context context, SnapshotValue mapState, SnapshotValue rideState, SnapshotValue pointsState) {
        this.mode = 2;
        this.source = viewModel;
        this.extra = context;
        this.primary = mapState;
        this.secondary = rideState;
        this.tertiary = pointsState;
    }

    @Override // lambdas.Lambda0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ReadableValue textState = (SnapshotValue) this.primary;
                String str = ((TextFieldState) textState.getValue()).text;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.source;
                boolean phoneValid = SignUpViewModel.isPhoneNumberValid(str);
                // A null settings value counts as unrestricted signup, because z is then false.
                RiderSettings riderSettings = (RiderSettings) ((SnapshotValue) this.secondary).getValue();
                String errorText = null;
                boolean z = riderSettings != null ? riderSettings.signupRestricted : false;
                List list = (List) ((SnapshotValue) this.tertiary).getValue();
                // Continuing needs a valid phone number and, when signup is restricted, an empty
                // list. When signup is not restricted z2 is true, so only the phone number
                // counts.
                boolean z2 = z ? list.isEmpty() : true;
                // Example: a valid phone, signupRestricted true and a one-item list give z2 false,
                // so canContinue is false; the same input with an empty list gives true.
                Boolean canContinue = phoneValid && z2;
                ((SnapshotValue) this.extra).setValue(canContinue);
                // The phone-number error must be written inside a nested mutable snapshot taken
                // from the current one. If the current snapshot is not writable or cannot nest,
                // control falls through to the IllegalStateException.
                StateSnapshot currentSnapshot = SnapshotRegistry.current();
                WritableSnapshot writableSnapshot;
                if (currentSnapshot instanceof WritableSnapshot) {
                    writableSnapshot = (WritableSnapshot) currentSnapshot;
                } else {
                    writableSnapshot = null;
                }
                if (writableSnapshot != null) {
                    WritableSnapshot nestedSnapshot = writableSnapshot.nestedMutable(null, null);
                    if (nestedSnapshot != null) {
                        try {
                            StateSnapshot previousSnapshot = nestedSnapshot.enter();
                            try {
                                // An invalid number gets an empty error string; a valid one gets
                                // errorText, which is null at this point.
                                TextFieldState updatedState = TextFieldState.withError((TextFieldState) textState.getValue(), !phoneValid ? "" : errorText);
                                ReflectMember property = SignUpViewModel.propertyDelegates[3];
                                signUpViewModel.phoneNumberState.setValue(updatedState, property);
                            } finally {
                                // Restoring in finally puts the previous snapshot back even when
                                // the write throws, and it happens before the nested snapshot's
                                // changes are applied.
                                StateSnapshot.restore(previousSnapshot);
                            }
                            nestedSnapshot.apply().check();
                        } finally {
                            // dispose runs whether or not apply and check succeed, so the nested
                            // snapshot is released on every path.
                            nestedSnapshot.dispose();
                        }
                        return UnitValue.INSTANCE;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            case 1:
                // Reads all four ChatConfig values at call time and returns whatever the content
                // lambda returns.
                return ((ContentLambda) this.source).invoke(((ChatConfig) this.primary).getValue(), ((ChatConfig) this.secondary).getValue(), ((ChatConfig) this.tertiary).getValue(), ((ChatConfig) this.extra).getValue());
            case 2: {
                MapScope mapScope = (MapScope) ((SnapshotValue) this.primary).getValue();
                // Without a map scope there is nothing to fit, so the branch only returns Unit.
                if (mapScope != null) {
                    BraveVan ride = (BraveVan) ((SnapshotValue) this.secondary).getValue();
                    Location location = (Location) ((LocationManagerStructure) ((BraveVanViewModel) this.source).tracker.location.flow).getValue();
                    List points = (List) ((SnapshotValue) this.tertiary).getValue();
                    // A null points list is replaced with NoItems.INSTANCE before the call.
                    RideScreens.fitMapToRide(mapScope, ride, location, points == null ? NoItems.INSTANCE : points, (Context) this.extra);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                SelectionRequest selectionRequest = (SelectionRequest) this.tertiary;
                int index = selectionRequest.index;
                PaymentSelectionResult selectionResult = (PaymentSelectionResult) this.primary;
                SelectionOption selectionOption = (SelectionOption) this.secondary;
                // The event carries the result, the chosen option and the request's index.
                SelectionEvent selectionEvent = new SelectionEvent(selectionResult, selectionOption, index);
                SelectionHandler selectionHandler = (SelectionHandler) this.source;
                // The event is emitted into the handler's scope before the listener is called; the
                // listener also receives the extra slot and the request key.
                selectionHandler.events.emit(selectionEvent, selectionHandler.scope);
                Object key = selectionRequest.key;
                selectionHandler.listener.onSelected(this.extra, key, selectionResult, selectionOption);
                return UnitValue.INSTANCE;
            }
            default: {
                EventSource eventSource = (EventSource) this.source;
                BelmeTraViewModel belmeTraViewModel = (BelmeTraViewModel) this.secondary;
                // When permission is granted, the settings flow is opened with a callback wrapping
                // the launcher. Otherwise the stored preference decides between asking again and
                // navigating away.
                if (eventSource.isGranted()) {
                    belmeTraViewModel.settingsRepository.open((RentNavigator) this.tertiary, new SettingsResultCallback((ActivityLauncher) this.extra, 1));
                } else {
                    AppPreferences appPreferences = (AppPreferences) ((SnapshotValue) this.primary).getValue();
                    // Missing preferences count as permission to ask again. Only a stored
                    // never-ask-again flag leads to the StartActivity navigation.
                    if (appPreferences == null || !appPreferences.neverAskAgainLocationPermission) {
                        eventSource.request();
                    } else {
                        belmeTraViewModel.navigator.navigate(new StartActivity(new NavTransitionSelector(6)));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
