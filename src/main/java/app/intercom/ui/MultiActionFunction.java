/*
 * A single Function1 whose kind field picks the branch invoke runs: accepting phone text edits
 * (0), launching a map event observer once (1), placing the rental vehicle marker (2), forwarding
 * to the camera button helper (3), or the message composer helper (4 and any other value). Each
 * constructor loads the shared first to fourth slots and the two state slots in its own order.
 * What a slot holds therefore depends on kind and must match the casts in the chosen case.
 */
package app.intercom.ui;

import actions.MiscAction;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.Job;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import map.MapEvent;
import map.MapScope;
import map.effects.MapEffect;
import map.effects.ObserveLambda;
import map.effects.ObserverSource;
import app.map.icons.MapIconLoader;
import map.model.MapController;
import map.model.MapMarkerOptions;

import app.booking.ui.RentViewModel;

import tormevan.core.data.map.Coordinates;
import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.rent.Rental;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.MapIcons;

import ui.activity.ActivityLauncher;
import app.reaction.StateDisposer;
import ui.input.ComposerState;
import ui.runtime.ComposeRef;
import ui.runtime.ComposeScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import ui.textrange.TextOffsetMapper;

public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;
    public final MutableState state2;
    public final Object third;
    public final Object fourth;

    public MultiActionFunction(PhoneNumberFormatter phoneNumberFormatter, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.first = phoneNumberFormatter;
        this.second = function1;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.third;
        Object obj3 = this.fourth;
        Object obj4 = this.first;
        Object obj5 = this.second;
        switch (this.kind) {
            case 0:
                // For kind 0, state holds the current ValidationResult and state2 the last text.
                // third receives the selection mapper and fourth the composition.
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                String str = textFieldValue.annotatedText.text;
                ValidationResult validationResult = (ValidationResult) this.state.getValue();
                String previous = (String) this.state2.getValue();
                // A longer input is only taken while the current state is not complete yet.
                boolean accepted = !validationResult.isAtMaxLength() || str.length() <= previous.length();
                // Cursor and composition are copied even when the text is unchanged, so pure
                // cursor moves still apply at max length. Example: previous "12345" at max length,
                // new "123456": accepted is false and the texts differ, so nothing changes. New
                // "1234": accepted is true, so the selection updates and the formatter's state for
                // "1234" is sent.
                if (str.equals((String) this.state2.getValue()) || accepted) {
                    ((MutableState) obj2).setValue(new TextOffsetMapper(textFieldValue.selection));
                    ((MutableState) obj3).setValue(textFieldValue.composition);
                }
                // Only accepted text reaches the formatter. A null result from stateFor means the
                // callback is not invoked.
                if (accepted) {
                    ValidationResult stateFor = ((PhoneNumberFormatter) obj4).stateFor(str);
                    if (stateFor != null) {
                        ((Function1) obj5).invoke(stateFor);
                    }
                }
                return unit;
            case 1:
                MapEvent mapEvent = (MapEvent) obj;
                // The launched job is stored in state, so a new observer starts only while state
                // holds null; later events are ignored.
                if (((Job) this.state.getValue()) == null) {
                    // ObserveLambda gets the event, the observer source (fourth), the compose ref
                    // (third), the effect (second) and the current handler from state2.
                    this.state.setValue(CoroutineLauncher.launch((CoroutineScope) obj4, null, 4, new ObserveLambda(mapEvent, (ObserverSource) obj3, (ComposeRef) obj2, (MapEffect) obj5, (Function2) this.state2.getValue(), null), 1));
                }
                return unit;
            case 2:
                ComposeScope diposableEffectScope = (ComposeScope) obj;
                // For kind 2, state holds the rental, state2 the vehicle and third the marker
                // state. first is the map scope, second the view model and fourth the context.
                Rental rental = (Rental) this.state.getValue();
                RentalVehicle rentalVehicle = (RentalVehicle) this.state2.getValue();
                MutableState mutableState = (MutableState) obj2;
                if (rentalVehicle != null && rental != null) {
                    Coordinates coordinates = rentalVehicle.coordinates;
                    // A vehicle whose coordinates are both exactly zero gets no marker. Either
                    // component being nonzero is enough to place one.
                    if (coordinates.lng != 0.0d || coordinates.lat != 0.0d) {
                        MapMarkerOptions markerOptions = new MapMarkerOptions();
                        markerOptions.position = coordinates.toPosition();
                        markerOptions.anchorX = 0.5f;
                        markerOptions.anchorY = 1.0f;
                        markerOptions.zIndex = 99.0f;
                        markerOptions.draggable = false;
                        MapController addMarker = ((MapScope) obj4).addMarker(markerOptions);
                        // The marker is stored before tagging and icon loading. Both steps read it
                        // back from the state with a null check.
                        mutableState.setValue(addMarker);
                        MapController mapController = (MapController) mutableState.getValue();
                        if (mapController != null) {
                            mapController.setTag("vehicleMarker");
                        }
                        MapController mapController2 = (MapController) mutableState.getValue();
                        if (mapController2 != null) {
                            LinkedHashMap iconCache = MapIconLoader.iconCache;
                            RiderSettings riderSettings = (RiderSettings) ((RentViewModel) obj5).settingsProvider.getSettings().getValue();
                            String colorHex;
                            // Falls back to "000000" when settings are null or have no colorHex.
                            if (riderSettings == null || (colorHex = riderSettings.colorHex) == null) {
                                colorHex = "000000";
                            }
                            MapIcons icons = rental.vehicleModel.icons;
                            MiscAction miscAction = new MiscAction(3);
                            MapIconLoader.update(mapController2, (Context) obj3, rentalVehicle, icons, miscAction, colorHex, true);
                        }
                    }
                }
                // A disposer over the marker state is returned on every path, even when no marker
                // was added.
                return new StateDisposer(1, mutableState);
            case 3:
                // For kind 3, first is the camera input type, second the context, third a string
                // and fourth the activity launcher. The boolean argument is passed last.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CameraInputType cameraInputType = (CameraInputType) obj4;
                String str2 = (String) obj2;
                ActivityLauncher activityLauncher = (ActivityLauncher) obj3;
                return CameraInputButtonKt.b(cameraInputType, (Context) obj5, str2, activityLauncher, this.state, this.state2, booleanValue);
            default:
                // Kind 4 and any unmatched kind pass second and fourth as callbacks and first as
                // the composer state. third is passed as a further state and the argument as the
                // speech state.
                return MessageComposerKt.n((Function1) obj5, (ComposerState) obj4, (Function1) obj3, this.state, this.state2, (MutableState) obj2, (SpeechRecognizerState.SpeechState) obj);
        }
    }

    /**
     * Builds the vehicle-marker callback (kind 2). The context goes into fourth and the marker
     * state into third, matching the casts in case 2.
     */
    public MultiActionFunction(MapScope mapScope, RentViewModel rentViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.first = mapScope;
        this.second = rentViewModel;
        this.fourth = context;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.third = mutableState3;
    }

    /**
     * Stores the slots in parameter order under the given kind. Kinds 1 and 3 have no dedicated
     * constructor here.
     */
    public MultiActionFunction(Object obj, Object obj2, Object obj3, Object obj4, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.state = mutableState;
        this.state2 = mutableState2;
    }

    /**
     * Builds the composer callback (kind 4). The first function goes into second and the composer
     * state into first.
     */
    public MultiActionFunction(Function1 function1, ComposerState composerState, Function1 function12, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 4;
        this.second = function1;
        this.first = composerState;
        this.fourth = function12;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.third = mutableState3;
    }
}
