/*
 * Filters a vehicle list by the type names the view model's filterVehicleNames allows and by
 * active-ride state. When no names are allowed, the list passes unchanged. Otherwise the count and
 * map-mode flag pick the rule for each vehicle. invoke copies the five arguments onto a fresh
 * instance and runs invokeSuspend immediately.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;
import java.util.ArrayList;
import java.util.List;
import tormevan.rider.data.vehicle.SharingVehicle;
import kotlin.Unit;

public final class FilterVehiclesLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List vehicles;
    public List zoneIds;
    public List allowedIds;
    public int count;
    public boolean sharedOnly;
    public final SharingViewModel viewModel;

    public FilterVehiclesLambda(SharingViewModel viewModel, Continuation completion) {
        super(6, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List vehicles = (List) obj1;
        List zones = (List) obj2;
        List allowedTypes = (List) obj3;
        int vehicleCount = ((Number) obj4).intValue();
        // A null flag fails on unboxing.
        boolean isMapMode = (Boolean) obj5;
        Continuation completion = (Continuation) obj6;
        FilterVehiclesLambda lambda = new FilterVehiclesLambda(this.viewModel, completion);
        lambda.vehicles = vehicles;
        lambda.zoneIds = zones;
        lambda.allowedIds = allowedTypes;
        lambda.count = vehicleCount;
        lambda.sharedOnly = isMapMode;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        List vehicles = this.vehicles;
        List zoneIds = this.zoneIds;
        List allowedIds = this.allowedIds;
        int count = this.count;
        boolean sharedOnly = this.sharedOnly;
        // The vehicle list is passed to filterVehicleNames together with zones, allowed ids and
        // count.
        List allowedTypes = SharingViewModel.filterVehicleNames(this.viewModel, vehicles, zoneIds, allowedIds, count);
        // An empty allowed list returns the input list itself, active rides included.
        if (allowedTypes.isEmpty()) {
            return vehicles;
        }
        ArrayList destination = new ArrayList();
        for (Object element : (Iterable) vehicles) {
            SharingVehicle it = (SharingVehicle) element;
            boolean expect = false;
            // Example: count 2 with sharedOnly false keeps only active rides; with sharedOnly true
            // it keeps idle vehicles of an allowed type and drops active rides.
            if (count > 1) {
                if (!sharedOnly) {
                    expect = it.isActiveRide();
                } else if (!it.isActiveRide() && CollectionsKt.contains((Iterable) allowedTypes, it.getType())) {
                    expect = true;
                }
            } else if (it.isActiveRide() || CollectionsKt.contains((Iterable) allowedTypes, it.getType())) {
                expect = true;
            }
            if (expect) {
                destination.add(element);
            }
        }
        return destination;
    }
}
