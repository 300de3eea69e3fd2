/*
 * Takes a reverse-geocode response for a captured device location and, when it applies, puts that
 * location into the first waypoint. The response comes in through create as L$0. The body builds a
 * Place and writes the updated waypoint list through a nested Compose snapshot. It then mirrors
 * the title into the first text-field item, moves queryLength to the next blank waypoint and sets
 * hasPendingUpdate.
 */
package app.taxi3;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.TextRangeKt;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.compat.calls.TextFieldValue;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import tormevan.rider.data.taxi.Place;
import tormevan.rider.data.taxi.ReverseGeocodeResponse;

public final class ReverseGeocodeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final android.location.Location $location;
    public final TaxiWhereToGoViewModel this$0;

    public ReverseGeocodeSuspend(TaxiWhereToGoViewModel taxiWhereToGoViewModel, android.location.Location location, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taxiWhereToGoViewModel;
        this.$location = location;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
        ReverseGeocodeSuspend reverseGeocodeSuspend = new ReverseGeocodeSuspend(taxiWhereToGoViewModel, this.$location, continuation);
        reverseGeocodeSuspend.L$0 = value;
        return reverseGeocodeSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ReverseGeocodeSuspend reverseGeocodeSuspend = (ReverseGeocodeSuspend) create((ReverseGeocodeResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reverseGeocodeSuspend.invokeSuspend(unit);
        return unit;
    }

    // Fills the first waypoint with the reverse-geocoded current location while it is still empty.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ReverseGeocodeResponse geocodeResponse = (ReverseGeocodeResponse) this.L$0;
        // A response without a token is ignored entirely, so nothing changes and hasPendingUpdate
        // keeps its value.
        if (geocodeResponse.getToken() != null) {
            KProperty[] properties = TaxiWhereToGoViewModel.delegatedProperties;
            TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
            // Only a blank first waypoint is filled, so a place already set there is kept;
            // CollectionsKt.first throws NoSuchElementException if the list is empty.
            if (((Place) CollectionsKt.first(taxiWhereToGoViewModel.getWaypoints())).getTitle().length() == 0) {
                String title = geocodeResponse.getTitle();
                // A missing title becomes an empty string, which leaves the first waypoint still
                // blank by the title test.
                if (title == null) {
                    title = "";
                }
                // Place takes longitude before latitude here.
                Place place = new Place(title, ((double) this.$location.getLongitude()), ((double) this.$location.getLatitude()), geocodeResponse.getToken());
                Collection collection = (Collection) taxiWhereToGoViewModel.getWaypoints();
                ArrayList arrayList = new ArrayList<>(collection);
                // i is reused below as the index of the first blank waypoint.
                int i = 0;
                arrayList.set(0, place);
                Snapshot snapshot = Snapshot.Companion.getCurrent();
                MutableSnapshot mSnapshot = snapshot instanceof MutableSnapshot ? (MutableSnapshot) snapshot : null;
                MutableSnapshot nestedSnapshot;
                // With no mutable current snapshot, or no nested one, the method throws before the
                // view model is written.
                if (mSnapshot == null || (nestedSnapshot = mSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                    throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                }
                try {
                    Snapshot snapshot1 = nestedSnapshot.unsafeEnter();
                    try {
                        taxiWhereToGoViewModel.setWaypoints(arrayList);
                    } finally {
                        nestedSnapshot.unsafeLeave(snapshot1);
                    }
                    // check throws if applying the nested snapshot failed; the snapshot is
                    // disposed in the finally either way.
                    nestedSnapshot.apply().check();
                } finally {
                    nestedSnapshot.dispose();
                }
                String name = place.getTitle();
                int length = name.length();
                // The cursor sits at the end of the title, so a five-character name gives range
                // (5, 5).
                PlaceListItem placeListItem = new PlaceListItem(TextFieldValue.TextFieldValue(4, TextRangeKt.TextRange(length, length), name));
                taxiWhereToGoViewModel.waypointItems.set(0, placeListItem);
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((Place) it.next()).getTitle().length() == 0) {
                        break;
                    }
                    i++;
                }
                // Only an index above 0 updates queryLength, so -1 (no blank left) and 0 (the
                // title was empty) leave it unchanged. Titles ['', ''] with the first filled by
                // Main St give 1.
                if (i > 0) {
                    MutableStateFlow stateFlowHolder = taxiWhereToGoViewModel.queryLength;
                    Integer num = new Integer(i);
                    stateFlowHolder.getClass();
                    stateFlowHolder.setValue(num);
                }
                // Set for every applied response, including one whose title was empty.
                taxiWhereToGoViewModel.hasPendingUpdate = true;
            }
        }
        return Unit.INSTANCE;
    }
}
