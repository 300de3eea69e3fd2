/*
 * Packs twenty-nine small unrelated callbacks into one Function1, and the kind fixed at
 * construction chooses which one runs. The callbacks cover navigation-entry checks that pick a
 * sheet state, setup of a route builder, writes into registration state, merging of per-sink
 * settings flows into one state flow, country labels with flag emoji and dial codes, and release
 * of focus or WebView objects. Each branch casts the argument to its own expected type, so a kind
 * paired with the wrong input throws ClassCastException.
 */
package app.reaction;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.conversation.ui.CombinedFlow;
import app.conversation.ui.ListTransform;
import app.core.LazyCompanion;
import app.countries.CountryCode;
import app.countries.CountryEntry;
import com.stripe.android.uicore.utils.FlowToStateFlow;
import app.intercom.ui.ComposeLocals;
import app.intercom.ui.CountryInfo;
import app.intercom.ui.CountryTable;
import app.intercom.ui.ParamArray;
import app.intercom.ui.SettingsEventSink;
import app.intercom.ui.ValidationResult;
import app.navigation.RouteUtils;
import kotlin.reflect.KProperty;
import app.fields.DateField;
import app.ui.components.FlowCombiners;
import app.ui.components.NavigationUtils;
import app.ui.focus.FocusController;
import app.ui.page.PageState;
import app.ui.registration.PropertyRefs;
import app.ui.registration.RegistrationState;
import app.ui.registration.RegistrationUtils;
import app.ui.registration.StateKeys;
import app.ui.registration.StateProperties;
import app.ui.registration.StateProperty;
import app.ui.registration.StateWriter;
import app.ui.registry.ComposeRegistry;
import app.ui.sheet.NavEntry;
import app.ui.sheet.NavEntryWrapper;
import app.ui.sheet.SheetHidden;
import app.ui.sheet.SheetVisible;
import app.ui.sheet.UnsupportedOperations;
import app.ui.state.Flow2;
import app.util.ArrayUtils;
import app.util.CollectionSizes;
import app.util.ListUtils;

import android.webkit.WebView;

import f4.A_2;
import f4.K_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    /**
     * Fixed once by the constructor. Kinds 0 to 28 have their own case in invoke, and every other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;

    public MultiActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Fallback used by kinds 14, 17 and 18 when the country code is not exactly two characters
        // long. A two-character code replaces it with a computed flag.
        String flag = "\ud83c\udf10";
        // Seed for the empty-sink paths of kinds 8 to 11. It is read on every call whatever the
        // kind.
        ah.w_2 emptyList = ah.w_2.a;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Returns SheetVisible.VALUE only when the entry's destination matches the
                // start-ride route pattern, and null for any other destination.
                return RouteUtils.matchesRoute(((androidx.navigation.NavBackStackEntry) ((NavEntryWrapper) (NavEntry) value).getEntry()).b, "startRideRoute/{argumentPlaceholder}") ? SheetVisible.VALUE
                        : null;
            case 1:
                // Delegates entirely to findEntry with 3; kinds 4 and 5 use other numbers with
                // related helpers.
                return NavigationUtils.findEntry((NavEntry) value, 3);
            case 2:
                {
                    K_2 builder = (K_2) value;
                    // Mutates the caller's K_2 in place for the reaction-test route and returns
                    // Unit, so the builder the caller owns is the only thing changed.
                    builder.b = true;
                    builder.c("reactionTestRoute/{argumentPlaceholder}");
                    builder.b(-1);
                    builder.e = true;
                    builder.f = false;
                    return unit;
                }
            case 3:
                {
                    RegistrationState registrationState = (RegistrationState) value;
                    KProperty[] properties = PropertyRefs.properties;
                    StateProperty property = StateProperties.visible;
                    KProperty member = PropertyRefs.properties[0];
                    // Stores TRUE through StateProperties.visible on the given state. Kind 16
                    // performs the identical write, so editing one without the other makes the two
                    // kinds diverge.
                    property.set(registrationState, Boolean.TRUE);
                    return unit;
                }
            case 4:
                {
                    NavEntry entry;
                    NavEntry entry1 = entry = (NavEntry) value;
                    A_2 destination = ((androidx.navigation.NavBackStackEntry) ((NavEntryWrapper) entry).getEntry()).b;
                    // Order matters here. If the destination matches the phone-confirmation,
                    // choose-country, web-view or alternative-registration route, the entry goes
                    // to findEntry with 4. Only when none of them match is scanIdRoute tested,
                    // giving SheetVisible.VALUE, and every other route gives null. For example
                    // chooseCountryRoute returns findEntry(entry, 4) and the scan check never
                    // runs.
                    return !RouteUtils.matchesRoute(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                            && !RouteUtils.matchesRoute(destination, "chooseCountryRoute")
                            && !RouteUtils.matchesRoute(destination, "webViewRoute/{argumentPlaceholder}")
                            && !RouteUtils.matchesRoute(destination, "alternativeRegistration/{argumentPlaceholder}")
                            ? RouteUtils.matchesRoute(destination, "scanIdRoute") ? SheetVisible.VALUE : null
                            : NavigationUtils.findEntry(entry1, 4);
                }
            case 5:
                {
                    NavEntry entry;
                    NavEntry entry1 = entry = (NavEntry) value;
                    // Reads the entry through getEntryOrNull, where kind 4 uses getEntry.
                    A_2 destination = ((androidx.navigation.NavBackStackEntry) ((NavEntryWrapper) entry).getEntryOrNull()).b;
                    // Same route order as kind 4, but scanIdRoute yields SheetHidden.VALUE and the
                    // four listed routes go to findEntryFallback with 5.
                    return !RouteUtils.matchesRoute(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                            && !RouteUtils.matchesRoute(destination, "chooseCountryRoute")
                            && !RouteUtils.matchesRoute(destination, "webViewRoute/{argumentPlaceholder}")
                            && !RouteUtils.matchesRoute(destination, "alternativeRegistration/{argumentPlaceholder}")
                            ? RouteUtils.matchesRoute(destination, "scanIdRoute") ? SheetHidden.VALUE : null
                            : NavigationUtils.findEntryFallback(entry1, 5);
                }
            case 6:
                // Records a Continue registration event for the passed state and returns Unit.
                RegistrationUtils.trackEvent("Continue registration", (RegistrationState) value);
                return unit;
            case 7:
                {
                    HttpsURLConnection connection = (HttpsURLConnection) value;
                    return unit;
                }
            case 8:
                {
                    // Kinds 8 to 11 share one pattern: take one flow from each SettingsEventSink,
                    // merge the flows into a single Flow2, and wrap that in a FlowToStateFlow
                    // whose ListTransform is built over the same list. The kinds differ only in
                    // which sink flow is read and in the numbers handed to CombinedFlow and
                    // ListTransform.
                    Iterable iterable = (Iterable) (List) value;
                    // Presizes the list from the input, passing 10 as the default capacity. The
                    // list keeps the input's order.
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (SettingsEventSink sink : (Iterable<SettingsEventSink>) iterable) {
                        // Kind 8 reads each sink's controller value flow. Kinds 9 and 10 read
                        // getPrimaryFlow and kind 11 reads getSecondaryFlow.
                        list.add(sink.getController().getValueFlow());
                    }
                    Flow2 flow;
                    // With no sinks there is nothing to combine, so the flow is built from the
                    // ah.w_2.a seed instead of a CombinedFlow.
                    if (list.isEmpty()) {
                        flow = FlowCombiners.toStateFlow((ParamArray) ListUtils.firstItem(ListUtils.wrapAsList(emptyList)));
                    } else {
                        // Turns the flattened list into an array for CombinedFlow. The trailing
                        // number is 2 here and 3, 4 and 5 in kinds 9 to 11.
                        Flow2[] flows = (Flow2[]) ((Collection) ListUtils.flatten(list)).toArray(new Flow2[0]);
                        flow = new CombinedFlow(flows, 2);
                    }
                    // The transform gets the original flow list, not the array. Its number is 1
                    // here and 2, 3 and 4 in the later kinds.
                    ListTransform transform = new ListTransform(list, 1);
                    return new FlowToStateFlow(flow, transform);
                }
            case 9:
                {
                    Iterable iterable = (Iterable) (List) value;
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (SettingsEventSink sink : (Iterable<SettingsEventSink>) iterable) {
                        list.add(sink.getPrimaryFlow());
                    }
                    Flow2 flow;
                    if (list.isEmpty()) {
                        // Unlike kind 8, the empty case flattens the seed and passes it through
                        // asSingle before toStateFlow.
                        flow = FlowCombiners.toStateFlow(CollectionSizes.asSingle((Iterable) ListUtils.flatten(emptyList)));
                    } else {
                        Flow2[] flows = (Flow2[]) ((Collection) ListUtils.flatten(list)).toArray(new Flow2[0]);
                        flow = new CombinedFlow(flows, 3);
                    }
                    ListTransform transform = new ListTransform(list, 2);
                    return new FlowToStateFlow(flow, transform);
                }
            case 10:
                {
                    Iterable iterable = (Iterable) (List) value;
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (SettingsEventSink sink : (Iterable<SettingsEventSink>) iterable) {
                        list.add(sink.getPrimaryFlow());
                    }
                    Flow2 flow;
                    if (list.isEmpty()) {
                        flow = FlowCombiners.toStateFlow(CollectionSizes.asSingle((Iterable) ListUtils.flatten(emptyList)));
                    } else {
                        Flow2[] flows = (Flow2[]) ((Collection) ListUtils.flatten(list)).toArray(new Flow2[0]);
                        flow = new CombinedFlow(flows, 4);
                    }
                    ListTransform transform = new ListTransform(list, 3);
                    return new FlowToStateFlow(flow, transform);
                }
            case 11:
                {
                    Iterable iterable = (Iterable) (List) value;
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (SettingsEventSink sink : (Iterable<SettingsEventSink>) iterable) {
                        list.add(sink.getSecondaryFlow());
                    }
                    Flow2 flow;
                    if (list.isEmpty()) {
                        flow = FlowCombiners.toStateFlow(CollectionSizes.asSingle((Iterable) ListUtils.flatten(emptyList)));
                    } else {
                        Flow2[] flows = (Flow2[]) ((Collection) ListUtils.flatten(list)).toArray(new Flow2[0]);
                        flow = new CombinedFlow(flows, 5);
                    }
                    ListTransform transform = new ListTransform(list, 4);
                    return new FlowToStateFlow(flow, transform);
                }
            case 12:
                // Resolves the string through LazyCompanion.get and returns that result.
                return LazyCompanion.get((String) value);
            case 13:
                // Returns only the entry name, with no flag or dial code.
                return ((CountryEntry) value).name;
            case 14:
                {
                    CountryEntry entry = (CountryEntry) value;
                    // Produces the flag, one space, then the name. For code DE, D is 68 and 68 +
                    // 127397 = 127465, and E is 69 giving 127466. A code of any other length keeps
                    // the fallback.
                    String codeValue = entry.code.value;
                    if (codeValue.length() == 2) {
                        // Shift both letters into the regional indicator range to form the flag emoji.
                        int first = Character.codePointAt(codeValue, 0) - -127397;
                        int second = Character.codePointAt(codeValue, 1) - -127397;
                        char[] firstChars = Character.toChars(first);
                        char[] secondChars = Character.toChars(second);
                        int firstLength = firstChars.length;
                        int secondLength = secondChars.length;
                        // For a code point in the basic plane the shifted value is above 0xFFFF.
                        // Each toChars therefore returns a surrogate pair, and combined holds four
                        // chars with the first letter first.
                        char[] combined = Arrays.copyOf(firstChars, firstLength + secondLength);
                        System.arraycopy(secondChars, 0, combined, firstLength, secondLength);
                        flag = new String(combined);
                    }
                    return ComposeRegistry.withSeparator(flag, " ").append(entry.name).toString();
                }
            case 15:
                ((FocusController) value).setEnabled(false);
                return unit;
            case 16:
                {
                    RegistrationState registrationState = (RegistrationState) value;
                    KProperty[] properties = PropertyRefs.properties;
                    StateProperty property = StateProperties.visible;
                    KProperty member = PropertyRefs.properties[0];
                    property.set(registrationState, Boolean.TRUE);
                    return unit;
                }
            case 17:
                {
                    CountryCode code = ((CountryEntry) value).code;
                    // The flag is built exactly as in kind 14, and the same code string then
                    // drives the dial lookup.
                    String codeValue = code.value;
                    if (codeValue.length() == 2) {
                        int first = Character.codePointAt(codeValue, 0) - -127397;
                        int second = Character.codePointAt(codeValue, 1) - -127397;
                        char[] firstChars = Character.toChars(first);
                        char[] secondChars = Character.toChars(second);
                        int firstLength = firstChars.length;
                        int secondLength = secondChars.length;
                        char[] combined = Arrays.copyOf(firstChars, firstLength + secondLength);
                        System.arraycopy(secondChars, 0, combined, firstLength, secondLength);
                        flag = new String(combined);
                    }
                    vh.c_2 range = CountryTable.range;
                    Object countries = CountryTable.countries;
                    Locale locale = Locale.ROOT;
                    // Upper-cases with Locale.ROOT so the map key does not depend on the device
                    // locale. A lowercase de and an uppercase DE reach the same entry.
                    CountryInfo info = (CountryInfo) ((Map) countries).get(code.value.toUpperCase(locale));
                    String dial;
                    // A code missing from the table leaves dial null.
                    if (info != null) {
                        dial = info.dialCode;
                    } else {
                        dial = null;
                    }
                    // Puts the flag first and the dial code, padded with two spaces on each side,
                    // second, joined with an empty separator. When dial is null the second element
                    // is null rather than a padded string.
                    return ListUtils.joinToString(ArrayUtils.asList(new String[]{flag, dial != null ? UnsupportedOperations.surround("  ", dial, "  ") : null}), "", null, null,
                            null, 62);
                }
            case 18:
                {
                    CountryEntry entry = (CountryEntry) value;
                    CountryCode code = entry.code;
                    String codeValue = code.value;
                    if (codeValue.length() == 2) {
                        int first = Character.codePointAt(codeValue, 0) - -127397;
                        int second = Character.codePointAt(codeValue, 1) - -127397;
                        char[] firstChars = Character.toChars(first);
                        char[] secondChars = Character.toChars(second);
                        int firstLength = firstChars.length;
                        int secondLength = secondChars.length;
                        char[] combined = Arrays.copyOf(firstChars, firstLength + secondLength);
                        System.arraycopy(secondChars, 0, combined, firstLength, secondLength);
                        flag = new String(combined);
                    }
                    vh.c_2 range = CountryTable.range;
                    Object countries = CountryTable.countries;
                    Locale locale = Locale.ROOT;
                    CountryInfo info = (CountryInfo) ((Map) countries).get(code.value.toUpperCase(locale));
                    String dial = info != null ? info.dialCode : null;
                    // Joins flag, name and dial code in that order with single spaces. dial stays
                    // null when the code is absent from the table.
                    return ListUtils.joinToString(ArrayUtils.asList(new String[]{flag, entry.name, dial}), " ", null, null, null, 62);
                }
            case 19:
                // Returns the row's name; kind 20 returns its code.
                return ((CountryTable) value).getName();
            case 20:
                return ((CountryTable) value).getCode();
            case 21:
                // Renders the Boolean as the text true or false.
                return String.valueOf(((Boolean) value).booleanValue());
            case 22:
                {
                    String text = (String) value;
                    // Wraps the text in a new DateField with its flag set to true.
                    return new DateField(text, true);
                }
            case 23:
                {
                    RegistrationState registrationState = (RegistrationState) value;
                    KProperty[] properties = RegistrationUtils.properties;
                    StateProperty property = StateKeys.stateProperty;
                    ((StateWriter) registrationState).write(property, unit);
                    return unit;
                }
            case 24:
                {
                    ValidationResult validation = (ValidationResult) value;
                    ProvidableCompositionLocal local = ComposeLocals.localValue;
                    return unit;
                }
            case 25:
                ((FocusController) value).setEnabled(false);
                return unit;
            case 26:
                {
                    String text = (String) value;
                    return unit;
                }
            case 27:
                ((WebView) value).destroy();
                return unit;
            case 28:
                {
                    PageState state = (PageState) value;
                    return unit;
                }
            default:
                // Any kind outside 0 to 28 lands here and calls findEntryFallback with 4.
                return NavigationUtils.findEntryFallback((NavEntry) value, 4);
        }
    }
}
