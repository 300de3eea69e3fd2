/*
 * One-argument callback holding 30 small, unrelated lambdas, picked by the int captured as unused.
 * They cover navigation enter and exit transitions, constant predicates, list pickers, payment
 * text formatters and semantics setters. Each case casts the argument to the type it expects, so
 * the wrong type for a case throws ClassCastException. Cases 7, 8, 11 and 12 return null when
 * their route does not match.
 */
package app.actions;

import app.render.RenderScope;
import app.ui.payment.PaymentFormatter;
import app.ui.components2.SwipeState;
import app.ui.components2.SwipeSurface;
import app.ui.components2.SwipeDefaults;
import app.ui.sheet.NavEntry;
import app.ui.sheet.NavEntryWrapper;
import app.core.LazyCompanion;
import app.reflect.ReflectMember;
import app.ui.components.NavigationUtils;
import app.ui.payment.SemanticsScope;
import app.ui.payment.Semantics;
import app.ui.payment.SemanticsBuilder;
import app.ui.payment.SemanticsKey;
import app.ui.payment.CardBrand;
import app.collections.ListUtils;
import app.util.RouteUtils;
import app.functions.ComposeLambda3;
import app.maps.model.MapController;
import androidx.navigation.NavBackStackEntry;
import b0.B0_2;
import payment.PaymentState;
import v1.q_2;

import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RouteSelector implements Function1 {

    public final int unused;

    public RouteSelector(int i) {
        this.unused = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object noTransition = null;

        Unit unit = Unit.INSTANCE;

        switch (unused) {
            case 0:
                NavEntry enterEntry = (NavEntry)obj;
                // Returns NavigationUtils.enterTransition with argument 5 for every entry.
                return NavigationUtils.enterTransition(enterEntry, 5);

            case 1:
                MapController mapController = (MapController)obj;
                // Accepts any controller and always returns true.
                return true;
            case 2:
                LatLng latLng = (LatLng)obj;
                // Consumes the LatLng and returns Unit.
                return unit;
            case 3:
                List list = (List)obj;
               // Picks the first item through ListUtils.firstOrNull, while case 4 picks the
               // second-to-last item.
               return ListUtils.firstOrNull(list);
            case 4:
                List list2 = (List)obj;
                    // Lists of size 0 or 1 have no second-to-last item, so null is returned; for
                    // [a, b, c] the result is b.
                    if (list2.isEmpty() || list2.size() == 1) {
                        return null;
                    }
                return list2.get(list2.size() - 2);
            case 5:
                PaymentState paymentState = (PaymentState)obj;
                // Chooses one of two string resources depending on whether the payment is being
                // edited.
                return LazyCompanion.getString(paymentState.isEditing ? 2132018241 : 2132018310);
            case 6:
                NavEntry exitEntry = (NavEntry)obj;
                // Exit transition with argument 4, applied unconditionally.
                return NavigationUtils.exitTransition(exitEntry, 4);
            case 7:
                NavEntry currentEntry = (NavEntry)obj;
                // Animates in with argument 4 only when the previous entry matches the
                // renlaLorRoute pattern; any other origin yields null.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) ((NavEntryWrapper) currentEntry).previousEntry();
                String route = navBackStackEntry.b;
                String target = "renlaLorRoute/{argumentPlaceholder}";
                return RouteUtils.matchesRoute(route, target) ? NavigationUtils.enterTransition(currentEntry, 4) : noTransition;
            case 8:
                NavEntry currentEntry2 = (NavEntry)obj;
                // Mirrors case 7 for leaving: when the current entry matches the same pattern, it
                // returns the exit transition with argument 5, and otherwise null.
                NavBackStackEntry routeEntry = (NavBackStackEntry) ((NavEntryWrapper) currentEntry2).currentEntry();
                String route2 = routeEntry.b;
                return RouteUtils.matchesRoute(route2, "renlaLorRoute/{argumentPlaceholder}") ? NavigationUtils.exitTransition(currentEntry2, 5) : noTransition;
            case 9:
                NavEntry transitionEntry = (NavEntry)obj;
                return NavigationUtils.enterTransition(transitionEntry, 5);
            case 10:
                NavEntry exitEntry2 = (NavEntry)obj;
                return NavigationUtils.exitTransition(exitEntry2, 2);
            case 11:
                NavEntry navEntryPrevious = (NavEntry)obj;
                NavBackStackEntry previousEntry = (NavBackStackEntry) ((NavEntryWrapper) navEntryPrevious).previousEntry();
                String prevRoute = previousEntry.b;
                String targetRoute = "rideHistoryDetailsRoute/{argumentPlaceholder}";
                // Same rule as case 7, but matched against the rideHistoryDetailsRoute pattern.
                return RouteUtils.matchesRoute(prevRoute, targetRoute) ? NavigationUtils.enterTransition(navEntryPrevious, 4) : noTransition;
            case 12:
                NavEntry navEntryCurrent = (NavEntry)obj;
                NavBackStackEntry currentEntryRide = (NavBackStackEntry) ((NavEntryWrapper) navEntryCurrent).currentEntry();
                String currentRoute = currentEntryRide.b;
                String routeRide = "rideHistoryDetailsRoute/{argumentPlaceholder}";
                // Same rule as case 8, but matched against the rideHistoryDetailsRoute pattern.
                return RouteUtils.matchesRoute(currentRoute, routeRide) ? NavigationUtils.exitTransition(navEntryCurrent, 5) : noTransition;
            case 13:
                NavEntry navEntry = (NavEntry)obj;
                // Unconditional enter transition with argument 3, the same result case 28 gives.
                return NavigationUtils.enterTransition(navEntry, 3);
            case 14:
                RenderScope renderScope = (RenderScope)obj;

                // Cases 14, 16, 17 and 18 return true whatever they receive.
                return true;
            case 15:
                float leftFraction = ((Float)obj).floatValue();
                float maxWidth = SwipeSurface.MaxWidthDp;
                // Halves the incoming fraction, so 0.8 gives 0.4.
                return leftFraction * 0.5f;
            case 16:
                return true;
            case 17:
                SwipeState state = (SwipeState)obj;
                float swipeMaxWidth = SwipeSurface.MaxWidthDp;
                return true;
            case 18:
                RenderScope animatedRenderScope = (RenderScope)obj;
                B0_2 defaultSpec = SwipeDefaults.DefaultSpec;
                return true;
            case 19:
                Integer selectedAmountValue = (Integer)obj;
                // Cases 19 to 21 all format an Integer amount with PaymentFormatter.format.
                return PaymentFormatter.format(selectedAmountValue);
            case 20:
                Integer amount = (Integer)obj;
                return PaymentFormatter.format(amount);
            case 21:
                Integer paymentAmount = (Integer)obj;
                return PaymentFormatter.format(paymentAmount);
            case 22:
                Integer scanCount = (Integer)obj;
                // Unboxes the count, so a null Integer throws NullPointerException; 7 becomes "7".
                return String.valueOf(scanCount.intValue());
            case 23:
                ComposeLambda3 composeLambda = (ComposeLambda3)obj;
                // Consumes the lambda and returns Unit.
                return unit;
            case 24:
                SemanticsScope semanticsScope = (SemanticsScope)obj;
                ReflectMember[] properties = Semantics.delegatedProperties;
                SemanticsKey key = q_2.m;
                SemanticsBuilder builder = (SemanticsBuilder)semanticsScope;
                // Sets the key read from q_2.m to Unit; the scope must be a SemanticsBuilder, or
                // the cast above throws.
                builder.set(key, unit);
                return unit;
            case 25:
                SemanticsScope semantics1 = (SemanticsScope)obj;
                // Cases 25 and 26 each tag the semantics scope with a fixed tag string.
                Semantics.setTag("CircularProgressIndicator", semantics1);
                return unit;
            case 26:
                SemanticsScope semantics2 = (SemanticsScope)obj;
                Semantics.setTag("CompletedIcon", semantics2);
                return unit;
            case 27:
                NavEntry exitEntryFinal = (NavEntry)obj;
                // Case 27 gives the same result as case 10, and case 28 the same as case 13.
                return NavigationUtils.exitTransition(exitEntryFinal, 2);
           case 28:
                NavEntry enterEntryFinal = (NavEntry)obj;
                return NavigationUtils.enterTransition(enterEntryFinal, 3);
            default:
                CardBrand cardBrand = (CardBrand)obj;
                // Any selector value above 28 treats the argument as a CardBrand and returns its
                // value field.
                return cardBrand.value;
        }
    }
}
