/*
 * Holds one two-argument function whose behavior is picked by kind, fixed at construction. The
 * cases cover serializer lookup for type arguments, small map, set and list filters, a comparator
 * over ride parcels, and string formatting and joining. Others draw UI pieces with a composer.
 * Each case casts its untyped arguments to the types it expects, so a wrong type throws
 * ClassCastException. Cases that only act return z_2.a.
 */
package app.serialization;

import app.conversation.ui.DeferredRideParcel;
import app.conversation.ui.RideParcelBase;
import app.conversation.ui.LiveDataState;

import app.intercom.ui.AddressConfig;

import app.core.PaymentComposables;
import app.core.SettingsScreen;
import app.core.CheckoutScreensKt;
import app.core.CvcScreensKt;

import O7.J_2;
import O7.M2_2;

import app.flow4.SerializerFactory;

import app.ui.components2.ChatRepository;
import app.ui.components2.ChatState;
import app.ui.components2.ZoneRepository;

import Zg.z_2;

import ah.I_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import ride.ui.RideScreens;

import account.AccountState;

import app.payments.session.PaymentSessionState;
import app.payments.session.CustomerMetadata;

import app.ui.pricing.CalendarMonth;

import app.addresselement.AuthState;

import app.ui.util.SystemBarsKt;

import app.settings.SettingsRowsKt;

import payment.ui.PaymentScreenKt;

public final class FunctionDispatcher implements ph.d_2 {
    /**
     * Selects the switch case in invoke. Values 0 to 28 have their own case, and any other value
     * falls to the string join.
     */
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Passes three things to J_2.b: the raw type, the J_2.f result over the type
            // arguments, and a ValueSupplier of kind 0 over the same list. The result is returned
            // unchanged.
            case 0:
                wh.c_2 rawType = (wh.c_2) obj;
                List typeArguments = (List) obj2;
                return J_2.b(rawType, J_2.f(Th.f_2.a, typeArguments, true), new ValueSupplier(typeArguments, 0));
            case 1:
                wh.c_2 nullableRawType = (wh.c_2) obj;
                List nullableTypeArguments = (List) obj2;
                KSerializer serializer = J_2.b(nullableRawType, J_2.f(Th.f_2.a, nullableTypeArguments, true), new ValueSupplier(nullableTypeArguments, 1));
                // Unlike case 0, a non-null result is wrapped with M2_2.b, while a null lookup is
                // returned as null.
                if (serializer != null) {
                    return M2_2.b(serializer);
                }
                return null;
            case 2:
                ((Integer) obj).intValue();
                CalendarMonth calendarMonth = (CalendarMonth) obj2;
                // The month is not padded, so month 3 gives a string ending in -3, not -03.
                return calendarMonth.year + "-" + calendarMonth.month;
            case 3:
                AccountState accountState = (AccountState) obj;
                PaymentSessionState paymentSessionState = (PaymentSessionState) obj2;
                // The account's default method is returned only when the session, its metadata,
                // the metadata flag and the account are all present. Any missing piece gives null.
                if (paymentSessionState != null) {
                    CustomerMetadata customerMetadata = paymentSessionState.customerMetadata;
                    if (customerMetadata != null && customerMetadata.isPaymentMethodSetAsDefaultEnabled && accountState != null) {
                        return accountState.defaultPaymentMethod;
                    }
                }
                return null;
            case 4:
                boolean booleanValue = (Boolean) obj;
                List multiSetDescriptors = (List) obj2;
                boolean anyActive;
                // A true flag gives true without reading the list. Otherwise non-factory items are
                // skipped and the first active factory ends the scan. An empty list, or one with
                // no active factory, gives false.
                if (!booleanValue) {
                    ArrayList factories = new ArrayList();
                    for (Object item : (Iterable) multiSetDescriptors) {
                        if (item instanceof SerializerFactory) {
                            factories.add(item);
                        }
                    }
                    anyActive = false;
                    for (Object factory : factories) {
                        if ((Boolean) ((SerializerFactory) factory).isActive.getValue()) {
                            anyActive = true;
                            break;
                        }
                    }
                } else {
                    anyActive = true;
                }
                return anyActive;
            case 5:
                Map map = (Map) obj;
                Set consumed = (Set) obj2;
                // LinkedHashMap keeps the source map's order, so {a=1, b=2, c=3} with consumed {b}
                // gives {a=1, c=3}. The input map is not modified.
                Map map2 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!consumed.contains(entry.getKey())) {
                        map2.put(entry.getKey(), entry.getValue());
                    }
                }
                return map2;
            case 6:
                // Same filter as case 5: every entry whose key is in the consumed set is dropped.
                Map map3 = (Map) obj;
                Set consumed2 = (Set) obj2;
                Map map4 = new LinkedHashMap();
                for (Map.Entry entry2 : (Set<Map.Entry>) map3.entrySet()) {
                    if (!consumed2.contains(entry2.getKey())) {
                        map4.put(entry2.getKey(), entry2.getValue());
                    }
                }
                return map4;
            case 7:
                Set candidates = (Set) obj;
                List stops = (List) obj2;
                // Last stop that is not among the candidates, or null.
                ListIterator iterator = stops.listIterator(stops.size());
                Object lastStop = null;
                while (iterator.hasPrevious()) {
                    Object stop = iterator.previous();
                    if (!candidates.contains((AddressConfig) stop)) {
                        lastStop = stop;
                        break;
                    }
                }
                return (AddressConfig) lastStop;
            case 8:
                AuthState authState = (AuthState) obj;
                Boolean bool = (Boolean) obj2;
                // Pairs the auth state and the flag in a Zg.i_2 without checking either for null.
                return new Zg.i_2(authState, bool);
            case 9:
                return z_2.a;
            case 10:
                Exception exception = (Exception) obj;
                // Calls P9.c_2.i() before handing the exception to j9.b.a().c. The exception is
                // not rethrown, so the caller gets z_2.a.
                P9.c_2.i();
                j9.b.a().c(exception);
                return z_2.a;
            case 11:
                Set elements = (Set) obj;
                // The arguments are swapped: the second set goes first to I_2.g and the first set
                // goes second.
                return I_2.g((Set) obj2, (Iterable) elements);
            case 12:
                Set candidates2 = (Set) obj;
                List stops2 = (List) obj2;
                // Same backward scan as case 7, returning the last stop outside the candidate set.
                ListIterator iterator2 = stops2.listIterator(stops2.size());
                Object lastStop2 = null;
                while (iterator2.hasPrevious()) {
                    Object stop2 = iterator2.previous();
                    if (!candidates2.contains((AddressConfig) stop2)) {
                        lastStop2 = stop2;
                        break;
                    }
                }
                return (AddressConfig) lastStop2;
            case 13:
                RideParcelBase first = (RideParcelBase) obj;
                RideParcelBase second = (RideParcelBase) obj2;
                // Deferred and live parcels sort after all others.
                return !(first instanceof DeferredRideParcel) && !(first instanceof LiveDataState)
                        ? !(second instanceof DeferredRideParcel) && !(second instanceof LiveDataState) ? 0 : -1
                        : !(second instanceof DeferredRideParcel) && !(second instanceof LiveDataState) ? 1 : 0;
            case 14:
                D0.m_2 composer = (D0.m_2) obj;
                // Cases 14 to 28 each draw one composable with the composer and the same
                // D0.d_2.h0(1) value. They ignore the second argument and return z_2.a.
                SystemBarsKt.StatusBarSpacer(composer, D0.d_2.h0(1));
                return z_2.a;
            case 15:
                D0.m_2 composer2 = (D0.m_2) obj;
                SystemBarsKt.NavigationBarSpacer(composer2, D0.d_2.h0(1));
                return z_2.a;
            case 16:
                D0.m_2 composer3 = (D0.m_2) obj;
                SystemBarsKt.SystemBarsSpacer(composer3, D0.d_2.h0(1));
                return z_2.a;
            case 17:
                // Reads the current value of the repository store's state, ignoring the first
                // argument.
                return (ChatState) ((ChatRepository) obj2).store.state.getValue();
            case 18:
                // Returns zones() of the repository in the second argument, ignoring the first.
                return ((ZoneRepository) obj2).zones();
            case 19:
                D0.m_2 composer4 = (D0.m_2) obj;
                SettingsRowsKt.ToggleRow(composer4, D0.d_2.h0(1));
                return z_2.a;
            case 20:
                D0.m_2 composer5 = (D0.m_2) obj;
                SettingsRowsKt.LinkRow(composer5, D0.d_2.h0(1));
                return z_2.a;
            case 21:
                D0.m_2 composer6 = (D0.m_2) obj;
                SettingsRowsKt.InfoRow(composer6, D0.d_2.h0(1));
                return z_2.a;
            case 22:
                D0.m_2 composer7 = (D0.m_2) obj;
                RideScreens.RideScreen(composer7, D0.d_2.h0(1));
                return z_2.a;
            case 23:
                D0.m_2 composer8 = (D0.m_2) obj;
                PaymentScreenKt.PaymentScreen(composer8, D0.d_2.h0(1));
                return z_2.a;
            case 24:
                D0.m_2 composer9 = (D0.m_2) obj;
                CheckoutScreensKt.CheckoutScreen(composer9, D0.d_2.h0(1));
                return z_2.a;
            case 25:
                D0.m_2 composer10 = (D0.m_2) obj;
                CvcScreensKt.CvcScreen(composer10, D0.d_2.h0(1));
                return z_2.a;
            case 26:
                D0.m_2 composer11 = (D0.m_2) obj;
                PaymentComposables.PaymentMethodsList(composer11, D0.d_2.h0(1));
                return z_2.a;
            case 27:
                D0.m_2 composer12 = (D0.m_2) obj;
                SettingsScreen.SettingsList(composer12, D0.d_2.h0(1));
                return z_2.a;
            case 28:
                D0.m_2 composer13 = (D0.m_2) obj;
                SettingsScreen.SettingsHeader(composer13, D0.d_2.h0(1));
                return z_2.a;
            default:
                String acc = (String) obj;
                eh.h_2 element = (eh.h_2) obj2;
                // Folding step for joining elements. An empty accumulator yields just the
                // element's text, so "" then x gives "x", and "x" then y gives "x, y" with no
                // leading separator.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
        }
    }

    /**
     * The first argument is ignored and only kind is stored, so this behaves like the one-argument
     * constructor.
     */
    public FunctionDispatcher(int ignored, int kind) {
        this.kind = kind;
    }
}
