/*
 * Each call of invoke copies the list and query into a fresh instance of the same kind and runs
 * invokeSuspend on it directly, returning its value. No branch suspends, so the value returned is
 * the final result. The items and query fields are the only state, and they are set just before
 * invokeSuspend runs.
 */
package app.booking.ui;

import kotlin.ResultKt;
import country.CountryOption;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.SharingVehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// kind 0: rental vehicle by id, kind 1: sharing vehicle by id, kind 2: country/code pairs filtered by a query
public final class VehicleFinderLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public Object query;
    public final int kind;

    /**
     * The first argument is the arity passed to SuspendLambda; invoke always passes 3.
     */
    public VehicleFinderLambda(int i, int i2, Continuation collector) {
        super(i, collector);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh instance per call keeps separate invocations from sharing the items and query
        // fields.
        int i = this.kind;
        List list = (List) obj;
        switch (i) {
            case 0:
                // The second argument is cast by kind, to Integer for kinds 0 and 1 and to String
                // for any other kind, so a value of the wrong type fails with a
                // ClassCastException.
                Integer query = (Integer) obj2;
                Continuation collector = (Continuation) obj3;
                VehicleFinderLambda fragmentVehicleDeserializer = new VehicleFinderLambda(3, 0, collector);
                fragmentVehicleDeserializer.items = list;
                fragmentVehicleDeserializer.query = query;
                return fragmentVehicleDeserializer.invokeSuspend(Unit.INSTANCE);
            case 1:
                Integer query2 = (Integer) obj2;
                Continuation collector2 = (Continuation) obj3;
                VehicleFinderLambda fragmentVehicleDeserializer2 = new VehicleFinderLambda(3, 1, collector2);
                fragmentVehicleDeserializer2.items = list;
                fragmentVehicleDeserializer2.query = query2;
                return fragmentVehicleDeserializer2.invokeSuspend(Unit.INSTANCE);
            default:
                String query3 = (String) obj2;
                Continuation collector3 = (Continuation) obj3;
                VehicleFinderLambda fragmentVehicleDeserializer3 = new VehicleFinderLambda(3, 2, collector3);
                fragmentVehicleDeserializer3.items = list;
                fragmentVehicleDeserializer3.query = query3;
                return fragmentVehicleDeserializer3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                List items = this.items;
                Integer targetId = (Integer) this.query;
                Object obj2 = null;
                // A null id returns null straight away, without scanning the list.
                if (targetId != null) {
                    int intValue = targetId.intValue();
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // Ids compare as ints and the first match wins, so later duplicates are
                        // never returned; for example, query 7 over ids [3, 7, 7] returns the
                        // element at index 1.
                        if (((RentalVehicle) next).getId() == intValue) {
                            obj2 = next;
                            break;
                        }
                    }
                    obj2 = (RentalVehicle) obj2;
                }
                return obj2;
            case 1:
                ResultKt.throwOnFailure(obj);
                List items2 = this.items;
                Integer targetId2 = (Integer) this.query;
                Object obj3 = null;
                if (targetId2 != null) {
                    int intValue2 = targetId2.intValue();
                    Iterator it2 = items2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        // The same search for SharingVehicle; no match or a null query returns
                        // null.
                        if (((SharingVehicle) next2).getId() == intValue2) {
                            obj3 = next2;
                            break;
                        }
                    }
                    obj3 = (SharingVehicle) obj3;
                }
                return obj3;
            default:
                ResultKt.throwOnFailure(obj);
                List items3 = this.items;
                String str = (String) this.query;
                CharSequence charSequence = str;
                // An empty query returns the original list itself, not a copy, so every pair is
                // shown.
                if (charSequence.length() == 0) {
                    return items3;
                }
                // Locale.getDefault is read once per call and used for all lowercasing, so the
                // query and the candidates are lowercased the same way.
                Locale locale = Locale.getDefault();
                // Plus signs are stripped from the query only, so a query of +49 searches for 49,
                // which matches a second string stored as 49 or as +49.
                String replace = StringsKt.replace(str, "+", "", false);
                String lowerCase = replace.toLowerCase(locale);
                ArrayList arrayList = new ArrayList();
                Iterator it3 = items3.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        Object next3 = it3.next();
                        Pair pair = (Pair) next3;
                        CountryOption countryOption = (CountryOption) pair.getFirst();
                        String str2 = (String) pair.getSecond();
                        String lowerCase2 = countryOption.name.toLowerCase(locale);
                        // A pair is kept when its lowercased country name or its lowercased second
                        // string contains the query as a substring; the name is checked first and
                        // the second string only when the name does not match.
                        if (!StringsKt.contains(lowerCase2, lowerCase, false)) {
                            String lowerCase3 = str2.toLowerCase(locale);
                            if (!StringsKt.contains(lowerCase3, lowerCase, false)) {
                                continue;
                            }
                        }
                        // Matches keep their original order in a new ArrayList.
                        arrayList.add(next3);
                    } else {
                        // If nothing matches, the result is an empty list, not null.
                        return arrayList;
                    }
                }
        }
    }
}
