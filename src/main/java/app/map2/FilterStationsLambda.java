/*
 * Combines stations, vehicles, the selected vehicle, a map-selection flag and a (zones, type
 * names, count) triple into the stations to show. With the flag off the result is empty; otherwise
 * the view model's filterVehicleNames yields allowed type names, and an empty answer disables
 * filtering. A station passes if it shares the selected vehicle's station configuration id or,
 * when there is no such id, if any of its types is allowed. invoke puts the six arguments on a
 * fresh instance and runs invokeSuspend at once.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import tormevan.rider.data.vehicle.SharingVehicle;
import tormevan.rider.data.vehicle.Station;
import kotlin.Triple;
import kotlin.Unit;

public final class FilterStationsLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List stations;
    public List selectedStations;
    public SharingVehicle vehicle;
    public boolean enabled;
    public Triple triple;
    public final SharingViewModel viewModel;

    public FilterStationsLambda(SharingViewModel viewModel, Continuation completion) {
        super(6, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List stations = (List) obj1;
        List vehicles = (List) obj2;
        SharingVehicle selectedVehicle = (SharingVehicle) obj3;
        // Unboxing throws a NullPointerException if the flag arrives as null.
        boolean selectOnMapEnabled = (Boolean) obj4;
        Triple config = (Triple) obj5;
        Continuation completion = (Continuation) obj6;
        FilterStationsLambda lambda = new FilterStationsLambda(this.viewModel, completion);
        lambda.stations = stations;
        lambda.selectedStations = vehicles;
        lambda.vehicle = selectedVehicle;
        lambda.enabled = selectOnMapEnabled;
        lambda.triple = config;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        List stations = this.stations;
        List selectedStations = this.selectedStations;
        SharingVehicle selectedVehicle = this.vehicle;
        boolean enabled = this.enabled;
        Triple config = this.triple;
        // The triple is unpacked before the enabled check, so a null config throws even when
        // filtering is off.
        List zones = (List) config.getFirst();
        List typeNames = (List) config.getSecond();
        int count = ((Number) config.getThird()).intValue();
        // Turning the flag off hides every station, not just the filtered ones.
        if (!enabled) {
            return CollectionsKt.emptyList();
        }
        // Allowed names are computed from the list passed second to invoke, together with the
        // zones, type names and count from the triple.
        List allowedTypes = SharingViewModel.filterVehicleNames(this.viewModel, zones, typeNames, selectedStations, count);
        // No allowed types means no filtering: the original station list is returned, not a copy.
        if (allowedTypes.isEmpty()) {
            return stations;
        }
        ArrayList destination = new ArrayList();
        for (Object element : (Iterable) stations) {
            Station it = (Station) element;
            boolean should;
            // Example: a selected vehicle with configuration id X keeps only stations whose
            // configuration id equals X, and their types are not looked at.
            if ((selectedVehicle != null ? selectedVehicle.getStationConfigurationId() : null) != null) {
                // a selected vehicle restricts the stations to its own configuration
                should = it.getStationConfigurationId().equals(selectedVehicle.getStationConfigurationId());
            } else {
                // Example: allowed [bike, scooter] and station types [car, scooter] keep the
                // station; types [car] drop it.
                Set<String> allowedForStation = CollectionsKt.toSet((Iterable) allowedTypes);
                Iterable stationTypes = (Iterable) it.getTypes();
                should = false;
                // A station with an empty type collection skips the loop and is dropped.
                if (!(stationTypes instanceof Collection) || !((Collection) stationTypes).isEmpty()) {
                    Iterator iterator = stationTypes.iterator();
                    while (iterator.hasNext()) {
                        if (allowedForStation.contains((String) iterator.next())) {
                            should = true;
                            break;
                        }
                    }
                }
            }
            if (should) {
                destination.add(element);
            }
        }
        return destination;
    }
}
