/*
 * Bundles many unrelated one-argument functions into one class, chosen by kind. They cover
 * semantics setters, navigation transition choosers, field extractors, subscription state updates
 * and conversation helpers. Each branch casts its argument to the type it expects, so a kind must
 * only get matching input; a mismatch throws ClassCastException. Any kind above 28 falls to the
 * default branch, which passes a String to RefreshConversationUseCase.fromId.
 */
package app.payment.ui;

import app.common.ArrayUtils;
import app.common.ListUtils;
import app.navigation.RouteEntry;
import app.navigation.RouteUtils;
import app.ui.components.NavigationUtils;
import app.parcel4.CheckoutState;
import app.payment.options.PaymentOptionItem;
import app.payment.options.SavedPaymentOptionItem;
import app.serialization.RegexBuilder;
import app.preferences.AppPreferences;
import app.subscription.SubscriptionViewModel;
import app.subscription.SubscriptionViewState;
import app.ui.list.ListItemScope;
import app.ui.semantics.SemanticsConfig;
import app.ui.semantics.SemanticsKey;
import app.ui.semantics.SemanticsKeys;
import app.ui.semantics.SemanticsReceiver;
import app.ui.semantics.SemanticsSetters;
import app.ui.sheet.EnterTransitionNone;
import app.ui.sheet.ExitTransitionNone;
import app.ui.sheet.NavEntry;
import app.ui.sheet.NavEntryWrapper;
import app.user.UserViewModel;

import com.google.gson.JsonObject;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;
import io.intercom.android.sdk.api.KotlinXConvertorFactory;
import io.intercom.android.sdk.m5.conversation.usecase.RefreshConversationUseCase;
import io.intercom.android.sdk.models.Conversation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import tormevan.rider.data.user.User;

public final class DeferredEvent implements Function1 {
    public final int kind;

    public DeferredEvent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                SemanticsSetters.setRole((SemanticsReceiver) p1, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsReceiver receiver = (SemanticsReceiver) p1;
                KProperty[] properties = SemanticsSetters.delegatedProperties;
                // Sets the FLAG key to Unit on the receiver; the receiver must be a
                // SemanticsConfig or the cast fails.
                SemanticsKey key = SemanticsKeys.FLAG;
                Unit unit = Unit.INSTANCE;
                ((SemanticsConfig) receiver).set(key, unit);
                return unit;
            }
            case 2: {
                NavEntry entry = (NavEntry) p1;
                // Ignores the entry and returns the shared transition from MandateScreenKt.
                return MandateScreenKt.transition;
            }
            case 3: {
                Integer value = (Integer) p1;
                // Returns its input unchanged; a null input throws NullPointerException on
                // intValue. Kind 6 behaves the same way.
                value.intValue();
                return value;
            }
            case 4: {
                PaymentOptionItem item = (PaymentOptionItem) p1;
                Object detailsId = null;
                SavedPaymentOptionItem savedItem = null;
                // Only a saved item can add a second part. For any other item, or a saved item
                // without details, detailsId stays null.
                if (item instanceof SavedPaymentOptionItem) {
                    savedItem = (SavedPaymentOptionItem) item;
                }

                if (savedItem != null) {
                    CheckoutState details = savedItem.details;
                    if (details != null) {
                        detailsId = details.id;
                    }
                }
                // Key made of the label and, when present, the saved details id.
                return ListUtils.join(ArrayUtils.nonNullList(new Object[]{item.getLabel(), detailsId}), "-", null, null, null, 62);
            }
            case 5: {
                CheckoutScreenState screenState = (CheckoutScreenState) p1;
                // Projects a screen state to its update state.
                return screenState.updateState;
            }
            case 6: {
                Integer value = (Integer) p1;
                value.intValue();
                return value;
            }
            case 7: {
                User user = (User) p1;
                KProperty[] properties = UserViewModel.delegatedProperties;
                // Pairs the document-verification flag with the verified flag, in that order.
                return new Pair(user.isDocumentVerificationRequired, user.isVerified);
            }
            case 8: {
                AppPreferences preferences = (AppPreferences) p1;
                // Selects the language code; kind 23 does the same.
                return preferences.appLanguageCode;
            }
            case 9: {
                ListItemScope scope = (ListItemScope) p1;
                // Accepts a list item scope and does nothing with it.
                return Unit.INSTANCE;
            }
            case 10: {
                NavEntry entry = (NavEntry) p1;
                return NavigationUtils.enterTransition(entry, 2);
            }
            case 11: {
                NavEntry entry = (NavEntry) p1;
                // Uses exit transition 4 only when navigating away from the FAQ route; any other
                // origin returns null.
                if (RouteUtils.equal(((RouteEntry) ((NavEntryWrapper) entry).initialEntry()).route, "subscriptionsFaqRoute")) {
                    return NavigationUtils.exitTransition(entry, 4);
                }
                return null;
            }
            case 12: {
                NavEntry entry = (NavEntry) p1;
                // Mirrors kind 11: enter transition 5 only when the target is the FAQ route,
                // otherwise null.
                if (RouteUtils.equal(((RouteEntry) ((NavEntryWrapper) entry).targetEntry()).route, "subscriptionsFaqRoute")) {
                    return NavigationUtils.enterTransition(entry, 5);
                }
                return null;
            }
            case 13: {
                NavEntry entry = (NavEntry) p1;
                return NavigationUtils.exitTransition(entry, 3);
            }
            case 14: {
                // Kinds 14 to 19 each copy the state with null as the third argument and false for
                // the booleans, except that kind 14 passes true sixth, 15 passes true fifth and 18
                // passes true second. The trailing int differs per kind and goes to copy
                // unchanged.
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, false, null, false, false, true, 95);
            }
            case 15: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, false, null, false, true, false, 111);
            }
            case 16: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, false, null, false, false, false, 95);
            }
            case 17: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, false, null, false, false, false, 119);
            }
            case 18: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, true, null, false, false, false, 125);
            }
            case 19: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return SubscriptionViewState.copy(state, false, false, null, false, false, false, 111);
            }
            case 20: {
                SubscriptionViewState state = (SubscriptionViewState) p1;
                // Passes true for the first and fourth boolean arguments and false for the rest.
                return SubscriptionViewState.copy(state, true, false, null, true, false, false, 116);
            }
            case 21: {
                NavEntry entry = (NavEntry) p1;
                // Returns the no-op transition for any entry; kind 22 does the same for exits.
                return EnterTransitionNone.INSTANCE;
            }
            case 22: {
                NavEntry entry = (NavEntry) p1;
                return ExitTransitionNone.INSTANCE;
            }
            case 23: {
                AppPreferences preferences = (AppPreferences) p1;
                return preferences.appLanguageCode;
            }
            case 24: {
                NavEntry entry = (NavEntry) p1;
                return NavigationUtils.enterTransition(entry, 4);
            }
            case 25: {
                NavEntry entry = (NavEntry) p1;
                return NavigationUtils.exitTransition(entry, 5);
            }
            case 26: {
                JsonObject json = (JsonObject) p1;
                // Delegates the extraction of an error message from a JSON object.
                return ErrorStringExtractorKt.errorStringFrom(json);
            }
            case 27: {
                RegexBuilder builder = (RegexBuilder) p1;
                return KotlinXConvertorFactory.configureJson(builder);
            }
            case 28: {
                Conversation conversation = (Conversation) p1;
                // Builds the result from a full conversation; the default branch builds it from a
                // String id instead.
                return RefreshConversationUseCase.fromConversation(conversation);
            }
            default: {
                String it = (String) p1;
                return RefreshConversationUseCase.fromId(it);
            }
        }
    }
}
