/*
 * Packs many small one-argument functions into one class and picks the behaviour by the index
 * given at construction. Some cases read form field entries, either returning the value only once
 * the entry is complete or testing completeness across a list of pairs. Others build an Address
 * from a list of pairs, set semantics test tags, copy UI state with one value changed, or choose
 * navigation enter and exit transitions. Any index without its own case, negatives included, falls
 * to the default slide-in transition.
 */
package app.ui.forms;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import com.stripe.android.uicore.elements.IdentifierSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.navigation.routes.NavigationUtils;

import app.routes.ScanIdViewState;
import app.navigation.routes.RouteUtils;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.uicore.forms.FormFieldEntry;

public final class MappingFunctions implements Function1 {

    /**
     * Chooses the case that invoke runs and never changes after construction.
     */
    public final int index;

    public MappingFunctions(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is cast to the type each case expects, so the wrong argument type for the index
        // throws ClassCastException.
        switch (index) {
            case 0: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                // An incomplete entry yields null rather than a partial value, so callers see only
                // finished input.
                return entry.isComplete() ? entry.getValue() : null;
            }
            case 1: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                return entry.isComplete() ? entry.getValue() : null;
            }
            case 2: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                return entry.isComplete() ? entry.getValue() : null;
            }
            case 3:
                // Tags the receiver so UI tests can find the element by this string.
                app.compat.calls.SemanticsProperties.setTestTag("LinkLogoIcon", (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1);
                return Unit.INSTANCE;
            case 4:
                app.compat.calls.SemanticsProperties.setTestTag("CircularProgressIndicator", (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1);
                return Unit.INSTANCE;
            // Cases 5 and 21 ignore the argument and return Unit; case 16 returns null.
            case 5: return Unit.INSTANCE;

            case 6: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                String value = entry.isComplete() ? entry.getValue() : null;
                // Unlike cases 0 to 2, a missing or incomplete value becomes the empty string, so
                // the result is never null.
                return value != null ? value : "";
            }

            // Cases 7 to 9 return the completeness flag, boxed as a Boolean.
            case 7: return ((FormFieldEntry) p1).isComplete();
            case 8: return ((FormFieldEntry) p1).isComplete();
            case 9: return ((FormFieldEntry) p1).isComplete();

            case 10: {
                List list = (List) p1;
                // An empty list gives true. For [(a, complete), (b, incomplete)] the loop stops at
                // b and returns false.
                if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                    for (Object obj : list) {
                        // Each element must be a Pair whose second part is a FormFieldEntry; the
                        // first part is not read here.
                        if (!((FormFieldEntry) ((kotlin.Pair) obj).getSecond()).isComplete()) {
                            return false;
                        }
                    }
                }
                return true;
            }

            case 11: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                return entry.isComplete() ? entry.getValue() : null;
            }
            case 12: {
                FormFieldEntry entry = (FormFieldEntry) p1;
                return entry.isComplete() ? entry.getValue() : null;
            }

            case 13: {
                List list = (List) p1;
                // Sizes the map from the list size (10 if the size is unknown) and raises it to at
                // least 16, so even a three-entry list gets capacity 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                if (capacity < 16) capacity = 16;
                LinkedHashMap map = new LinkedHashMap(capacity);
                for (Object obj : list) {
                    // A later pair with the same key overwrites an earlier one. Values are taken
                    // whether or not the entry is complete.
                    map.put(((kotlin.Pair) obj).getFirst(), ((FormFieldEntry) ((kotlin.Pair) obj).getSecond()).getValue());
                }
                IdentifierSpec.Companion.getClass();
                // A key absent from the list gives null for that Address field.
                String line1 = (String) map.get(IdentifierSpec.Companion.getLine1());
                String line2 = (String) map.get(IdentifierSpec.Companion.getLine2());
                String city = (String) map.get(IdentifierSpec.Companion.getCity());
                String region = (String) map.get(IdentifierSpec.Companion.getState());
                String postalCode = (String) map.get(IdentifierSpec.Companion.getCountry());
                String country = (String) map.get(IdentifierSpec.Companion.getPostalCode());
                return new com.stripe.android.model.Address(city, postalCode, line1, line2, country, region);
            }

            // Returns the last identifier; Kotlin's last throws NoSuchElementException on an empty
            // list.
            case 14: return (IdentifierSpec) kotlin.collections.CollectionsKt.last((List) p1);
            case 15: {
                PrimaryButton.UIState state = (PrimaryButton.UIState) p1;
                // A null state stays null; otherwise copy is called with false as its flag
                // argument.
                return state != null ? app.compat.calls.PrimaryButtonUIState.copy(state, false) : null;
            }
            case 16: return null;
            // Cases 17 and 22 and the default slide in with argument 2; cases 20 and 23 slide out
            // with 3.
            case 17: return NavigationUtils.slideIn((AnimatedContentTransitionScope) p1, 2);

            case 18: {
                NavDestination dest = ((NavBackStackEntry) ((AnimatedContentTransitionScope) p1).getTargetState()).getDestination();
                // If the destination being entered matches any of the three argument routes, the
                // outgoing screen gets no exit animation; otherwise null is returned.
                if (RouteUtils.matches(dest, "supportRoute/{argumentPlaceholder}") ||
                    RouteUtils.matches(dest, "rateRideRoute/{argumentPlaceholder}") ||
                    RouteUtils.matches(dest, "cydeZoRoute/{argumentPlaceholder}")) {
                    return ExitTransition.Companion.getNone();
                }
                return null;
            }

            case 19: {
                // Mirror of case 18, but it checks the screen being left: if that screen matches
                // one of the routes, the incoming screen gets no enter animation.
                NavDestination dest = ((NavBackStackEntry) ((AnimatedContentTransitionScope) p1).getInitialState()).getDestination();
                if (RouteUtils.matches(dest, "supportRoute/{argumentPlaceholder}") ||
                    RouteUtils.matches(dest, "rateRideRoute/{argumentPlaceholder}") ||
                    RouteUtils.matches(dest, "cydeZoRoute/{argumentPlaceholder}")) {
                    return EnterTransition.Companion.getNone();
                }
                return null;
            }

            case 20: return NavigationUtils.slideOut((AnimatedContentTransitionScope) p1, 3);
            case 21: return Unit.INSTANCE;
            case 22: return NavigationUtils.slideIn((AnimatedContentTransitionScope) p1, 2);
            case 23: return NavigationUtils.slideOut((AnimatedContentTransitionScope) p1, 3);
            // Returns a copy with the camera-back flag inverted; the other arguments and the
            // trailing int are fixed values.
            case 24: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, false, !((ScanIdViewState) p1).isCameraBack(), 223);
            // Returns a copy with false in the last flag position.
            case 25: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, false, false, 246);
            // Returns a copy with the flash flag inverted.
            case 26: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, !((ScanIdViewState) p1).isFlashOn(), false, 239);
            // Advances the current step by one, so step 2 becomes 3; the count is not capped here.
            case 27: return ScanIdViewState.copy((ScanIdViewState) p1, null, ((ScanIdViewState) p1).getCurrentStep() + 1, 0, false, false, false, 252);
            // Only unboxes the argument, so a null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            case 28:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            default: return NavigationUtils.slideIn((AnimatedContentTransitionScope) p1, 2);
        }
    }
}
