/*
 * A two-argument suspend lambda, run in a coroutine scope, that updates rental markers on a Google
 * Map when the selection changes. It looks up markers through the Map from Marker to RentalVehicle
 * returned by vehiclesProvider. It finds each vehicle's model icons in rentModels by model id and
 * redraws the marker through RentalMapMarkers.renderRentalMarker. When selectedLabelColor is not
 * null, the new selection is passed to onSelect at the end, even if no marker matched.
 */
package app.booking.ui;

import android.content.Context;
import kotlin.ResultKt;
import app.ui.payment.MarkerHitTester;
import app.ui.payment.RentalMapMarkers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.maps.model.Marker;
import tormevan.rider.data.rent.RentVehicleModel;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.MapIcons;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Restyles the previously selected rental marker and highlights the newly selected one
public final class MapIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $selectedLabelColor;
    public final Function0 $vehiclesProvider;
    public final RentalVehicle $currentSelected;
    public final RentalVehicle $renderSelected;
    public final Function1 $onSelect;
    public final List $suppressedIds;
    public final Function1 $onMarkerCleared;
    public final Context $context;
    public final List $rentModels;

    public MapIconUpdater(String str, Function0 function0, RentalVehicle rentalVehicle, RentalVehicle rentalVehicle2, Function1 function1, List list, Function1 function12, Context context, List list2, Continuation continuation) {
        super(2, continuation);
        this.$selectedLabelColor = str;
        this.$vehiclesProvider = function0;
        this.$currentSelected = rentalVehicle;
        this.$renderSelected = rentalVehicle2;
        this.$onSelect = function1;
        this.$suppressedIds = list;
        this.$onMarkerCleared = function12;
        this.$context = context;
        this.$rentModels = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapIconUpdater(this.$selectedLabelColor, this.$vehiclesProvider, this.$currentSelected, this.$renderSelected, this.$onSelect, this.$suppressedIds, this.$onMarkerCleared, this.$context, this.$rentModels, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapIconUpdater mapIconUpdater = (MapIconUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // A null label color aborts the whole update, including the onSelect call at the end.
        if (this.$selectedLabelColor == null) {
            return unit;
        }
        final Map vehicles = (Map) this.$vehiclesProvider.invoke();
        final List rentModels = this.$rentModels;
        final RentalVehicle currentSelected = this.$currentSelected;
        final RentalVehicle renderSelected = this.$renderSelected;
        MapIcons icons = null;
        if (currentSelected != null) {
            final int selectedId = currentSelected.getId();
            // The old marker is restyled only when the selection actually changed; if the same id
            // is still selected, it is left to the highlight step below so it is not drawn twice.
            if (!(renderSelected != null && renderSelected.getId() == selectedId)) {
                // A linear search over the map entries for the first one whose vehicle id matches;
                // with duplicate ids the first in iteration order wins, and no match means no
                // restyle.
                Iterator it = vehicles.entrySet().iterator();
                Map.Entry entry2 = null;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((RentalVehicle) entry.getValue()).getId() == selectedId) {
                        entry2 = entry;
                        break;
                    }
                }
                if (entry2 != null) {
                    Marker marker = (Marker) entry2.getKey();
                    RentalVehicle vehicle = (RentalVehicle) entry2.getValue();
                    boolean z = this.$suppressedIds.contains(new Integer(selectedId));
                    Boolean bool = Boolean.TRUE;
                    if (!Boolean.FALSE.equals(bool) || z) {
                        Iterator it2 = rentModels.iterator();
                        RentVehicleModel model = null;
                        while (it2.hasNext()) {
                            RentVehicleModel next = (RentVehicleModel) it2.next();
                            if (next.getId() == vehicle.getModelId()) {
                                model = next;
                                break;
                            }
                        }
                        // A vehicle whose model id has no entry in rentModels is drawn with null
                        // icons.
                        MapIcons mapIcons = model != null ? model.getMapIcons() : null;
                        // The deselected marker is drawn with 10.0f, the label color 212121 and
                        // false, compared with 12.0f, the selected label color and true in the
                        // highlight step below.
                        RentalMapMarkers.renderRentalMarker(marker, this.$context, vehicle, 10.0f, "212121", false, mapIcons);
                    } else {
                        this.$onMarkerCleared.invoke(marker);
                        MarkerHitTester.clearMarker(marker);
                    }
                }
            }
        }
        // The highlight runs whether or not the old marker was found, and also when the selected
        // id has not changed.
        if (renderSelected != null) {
            Iterator it3 = vehicles.entrySet().iterator();
            Map.Entry entry4 = null;
            while (it3.hasNext()) {
                Map.Entry entry3 = (Map.Entry) it3.next();
                if (((RentalVehicle) entry3.getValue()).getId() == renderSelected.getId()) {
                    entry4 = entry3;
                    break;
                }
            }
            if (entry4 != null) {
                Marker marker2 = (Marker) entry4.getKey();
                // The same model lookup as above; when no model matches, the icons passed are
                // null.
                Iterator it4 = rentModels.iterator();
                RentVehicleModel model2 = null;
                while (it4.hasNext()) {
                    RentVehicleModel next2 = (RentVehicleModel) it4.next();
                    if (next2.getId() == renderSelected.getModelId()) {
                        model2 = next2;
                        break;
                    }
                }
                MapIcons mapIcons2 = model2 != null ? model2.getMapIcons() : icons;
                RentalMapMarkers.renderRentalMarker(marker2, this.$context, renderSelected, 12.0f, this.$selectedLabelColor, true, mapIcons2);
            }
        }
        // onSelect receives renderSelected even when it is null or had no marker, so the callback
        // also learns of a cleared selection.
        this.$onSelect.invoke(renderSelected);
        return unit;
    }
}
