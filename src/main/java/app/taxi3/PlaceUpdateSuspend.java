/*
 * Applies a place picked on the map to the where-to-go view model. The chosen result arrives
 * through create into L$0. invokeSuspend copies the waypoint list, swaps in the place and writes
 * the list back inside a nested Compose snapshot. It then mirrors the title into the matching
 * text-field item and points queryLength at the next blank waypoint.
 */
package app.taxi3;

import java.util.List;

import androidx.compose.ui.text.TextRangeKt;
import kotlin.ResultKt;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.Snapshot;

import app.taxi.booking.ChoosePlaceOnMapResult;

import app.compat.calls.TextFieldValue;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.taxi.Place;

public final class PlaceUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TaxiWhereToGoViewModel this$0;

    public PlaceUpdateSuspend(TaxiWhereToGoViewModel taxiWhereToGoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taxiWhereToGoViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
        PlaceUpdateSuspend placeUpdateSuspend = new PlaceUpdateSuspend(taxiWhereToGoViewModel, continuation);
        placeUpdateSuspend.L$0 = value;
        return placeUpdateSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((PlaceUpdateSuspend) create((ChoosePlaceOnMapResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    // Stores the place chosen on the map and moves the selection to the next empty waypoint.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChoosePlaceOnMapResult chosen = (ChoosePlaceOnMapResult) this.L$0;
        KProperty[] properties = TaxiWhereToGoViewModel.delegatedProperties;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
        Collection collection = (Collection) taxiWhereToGoViewModel.getWaypoints();
        // Works on a copy, so setWaypoints receives a new list holding the change.
        ArrayList arrayList = new ArrayList<>(collection);
        List emptyItems = kotlin.collections.CollectionsKt.emptyList();
        MutableStateFlow suggestions = taxiWhereToGoViewModel.suggestions;
        // Suggestions are cleared before the snapshot step, so they stay cleared even if that step
        // throws.
        suggestions.setValue(emptyItems);
        int index = chosen.getIndex();
        Place place = chosen.getPlace();
        // ArrayList.set throws IndexOutOfBoundsException if the chosen index is outside the
        // waypoint list.
        arrayList.set(index, place);
        // The write needs a mutable current snapshot. A read-only one, or a nested snapshot that
        // cannot be taken, ends in the IllegalStateException at the bottom.
        Snapshot snapshot = Snapshot.Companion.getCurrent();
        MutableSnapshot mSnapshot;
        if (snapshot instanceof MutableSnapshot) {
            mSnapshot = (MutableSnapshot) snapshot;
        } else {
            mSnapshot = null;
        }
        if (mSnapshot != null) {
            MutableSnapshot nestedSnapshot = mSnapshot.takeNestedMutableSnapshot(null, null);
            if (nestedSnapshot != null) {
                try {
                    // unsafeEnter makes the nested snapshot current for setWaypoints, and
                    // unsafeLeave restores the previous one even if the setter throws.
                    Snapshot previous = nestedSnapshot.unsafeEnter();
                    try {
                        taxiWhereToGoViewModel.setWaypoints(arrayList);
                    } finally {
                        nestedSnapshot.unsafeLeave(previous);
                    }
                    // apply publishes the change to the parent snapshot and check throws if the
                    // apply failed; dispose in the finally releases the snapshot either way.
                    nestedSnapshot.apply().check();
                } finally {
                    nestedSnapshot.dispose();
                }
                String name = place.getTitle();
                int length = name.length();
                // The text-field value holds the place title with the cursor collapsed at its end,
                // so a 7-character title gives range (7, 7).
                PlaceListItem placeListItem = new PlaceListItem(TextFieldValue.TextFieldValue(4, TextRangeKt.TextRange(length, length), name));
                SnapshotStateList waypointItems = taxiWhereToGoViewModel.waypointItems;
                int placeIndex = chosen.getIndex();
                waypointItems.set(placeIndex, placeListItem);
                Iterator it = arrayList.iterator();
                int i = 0;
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
                // Titles [A, '', ''] with index 1 set to B give first blank 2, so queryLength
                // becomes 2. If no blank remains, queryLength stays on the chosen index.
                if (i >= 0) {
                    MutableStateFlow stateFlowHolder = taxiWhereToGoViewModel.queryLength;
                    Integer num = new Integer(i);
                    stateFlowHolder.setValue(num);
                } else {
                    MutableStateFlow stateFlowHolder = taxiWhereToGoViewModel.queryLength;
                    Integer num = new Integer(placeIndex);
                    stateFlowHolder.setValue(num);
                }
                return Boolean.TRUE;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
