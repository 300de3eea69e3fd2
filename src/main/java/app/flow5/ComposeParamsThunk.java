/*
 * No-argument action whose behavior is picked by a variant number fixed at construction, with
 * seven captured values stored untyped and cast on use. Variant 0 reads the current value of six
 * ChatConfig holders and passes them to a six-argument function. Variant 1 gathers the addon ids
 * that fit a shared vehicle, resolves an optional pricing package id, and submits an
 * open-vehicle-actions effect to the vehicle store. Any other variant forwards its captures to the
 * camera-input click handler.
 */
package app.flow5;

import app.ui.state.ChatConfig;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;

import collections.CollectionSizes;
import collections.ListUtils;

import android.content.Context;

import app.core.threading.RentNavigator;
import effects.OpenVehicleActionsEffect;
import app.map2.SharingViewModel;
import app.map2.VehicleActionsViewModel;
import app.pricing.SelectedPricingPackage;
import app.ui.navigation.ActionDispatcher;

import launchers.ActivityLauncher;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import lambdas.ComposeFunction6;

import tormevan.rider.data.vehicle.SharingVehicle;

public final class ComposeParamsThunk implements Function0 {
    /**
     * Selects the branch in invoke, and each branch casts the captured fields to its own types. A
     * variant paired with captures of other types therefore fails with ClassCastException when
     * invoked.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ComposeParamsThunk(
            Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override
    public final Object invoke() {
        // each variant reads its own set of captured values
        switch (this.variant) {
            case 0:
                // The holders are read at call time, so every call sees their current contents
                // rather than the values they held at construction.
                return ((ComposeFunction6) this.first)
                        .invoke(
                                ((ChatConfig) this.second).getValue(),
                                ((ChatConfig) this.third).getValue(),
                                ((ChatConfig) this.fourth).getValue(),
                                ((ChatConfig) this.fifth).getValue(),
                                ((ChatConfig) this.sixth).getValue(),
                                ((ChatConfig) this.seventh).getValue());
            case 1:
                SharingVehicle sharingVehicle = (SharingVehicle) this.third;
                int vehicleId = sharingVehicle.id;
                // Each entry is a Pair whose first part is matched against the vehicle's addon ids
                // and whose second part against its model id.
                Iterable entries = (Set) this.fourth;
                ArrayList matching = new ArrayList<>();
                // A pair is kept only when both parts match. For example, with addonIds {3, 5} and
                // modelId 7, the pair (5, 7) is kept while (5, 8) and (4, 7) are dropped.
                for (Object next : entries) {
                    Pair pair = (Pair) next;
                    if (sharingVehicle.addonIds.contains(pair.first)
                            && ((Number) pair.second).intValue() == sharingVehicle.modelId) {
                        matching.add(next);
                    }
                }
                // Only the first part of each kept pair is collected, boxed as an Integer, so the
                // effect receives addon ids without their model ids.
                ArrayList addonIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(matching, 10));
                for (Pair pair : (ArrayList<Pair>) matching) {
                    addonIds.add(Integer.valueOf(((Number) pair.first).intValue()));
                }
                List addonIdList = ListUtils.toList(addonIds);
                SelectedPricingPackage selectedPricingPackage = (SelectedPricingPackage) this.sixth;
                Integer packageId;
                // A missing package and a negative id both yield null, so the effect gets either a
                // non-negative id or null. For example, id -1 becomes null and id 0 stays 0.
                if (selectedPricingPackage != null) {
                    int id = selectedPricingPackage.id;
                    packageId = id;
                    if (id < 0) {
                        packageId = null;
                    }
                } else {
                    packageId = null;
                }
                // Pairs the sharing view model with this vehicle and passes the result to the
                // effect as its last argument.
                ActionDispatcher actionDispatcher = new ActionDispatcher(23, (SharingViewModel) this.seventh, sharingVehicle);
                VehicleActionsViewModel vehicleActionsViewModel = (VehicleActionsViewModel) this.first;
                OpenVehicleActionsEffect openVehicleActionsEffect =
                        new OpenVehicleActionsEffect(
                                vehicleActionsViewModel,
                                (RentNavigator) this.second,
                                vehicleId,
                                (String) this.fifth,
                                packageId,
                                addonIdList,
                                actionDispatcher);
                // The effect goes to the view model's vehicle store with a null first argument,
                // and the result of submit is not used.
                vehicleActionsViewModel.vehicleStore.submit(null, openVehicleActionsEffect);
                return Unit.INSTANCE;
            default:
                // Fallback for every variant other than 0 and 1. The captures are cast to the
                // camera click handler's parameter types, and the handler's own result is
                // returned.
                CameraInputType cameraInputType = (CameraInputType) this.fourth;
                String str = (String) this.fifth;
                return CameraInputButtonKt.onCameraInputClick(
                        (Function0) this.first,
                        (Context) this.second,
                        (ActivityLauncher) this.third,
                        cameraInputType,
                        str,
                        (ActivityLauncher) this.sixth,
                        (MutableState) this.seventh);
        }
    }
}
