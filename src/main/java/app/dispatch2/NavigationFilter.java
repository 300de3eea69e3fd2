/*
 * Bundles many small one-argument functions, selected by mode. They cover route-dependent enter
 * and exit transition choices for navigation entries, fixed transitions, a semantics label,
 * serializer lookup, building a Link flow view model from creation extras, and small state mappers
 * for sheets, Link accounts, promo codes and selection lists. invoke switches on mode, casts its
 * single argument to the type that branch expects and returns the result. Modes 0 to 28 have
 * cases; any other value treats the argument as a PaymentSelection and returns Unit. The class
 * keeps no state besides mode.
 */
package app.dispatch2;

import common.UnitValue;

import linkflow.AbstractSetBase;
import linkflow.ArgsProvider;
import linkflow.LinkConfig;
import linkflow.LinkFlowViewModel;
import linkflow.MissingArgsException;
import linkflow.di.LinkComponent;

import serializers.NullableSerializers;
import serializers.SerializerLookup;

import app.ui.components.NavigationUtils;
import app.ui.components.FlowCombiners;

import app.ui.state.ValueFlow;

import platform.ClassChecks;

import app.ui.sheet.Transitions;
import app.ui.sheet.EnterTransitions;
import app.ui.sheet.ExitTransitions;
import app.ui.sheet.NavEntry;
import app.ui.sheet.NavEntryWrapper;

import app.checkout.SheetComponent;

import presenter.SheetPresenter;

import app.reflect.ModelClass;
import app.reflect.ReflectMember;

import promo.AddPromoCodeViewState;
import promo.PromoCodeViewModel;

import messages.MessageText;

import link.account.LinkAccount;

import routing.RouteUtils;

import serialization.Serializer;
import serialization.InterfaceSerializer;

import selection.SelectionState;
import selection.SelectionOptions;

import collections.NoItems;

import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;

import animation.AnimationDefaults;

import contract.InstanceBuilder;

import navgraph.RouteOptions;
import navgraph.RouteDestination;
import navgraph.BackStackItem;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Application;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavigationFilter implements Function1 {
    /**
     * Fixed at construction. A cast in the chosen branch throws ClassCastException if invoke
     * receives a different argument type.
     */
    public final int mode;

    public NavigationFilter(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared by the route-matching branches, each of which fills it from either the initial or
        // the target back-stack item.
        RouteDestination destination;
        switch (this.mode) {
            case 0:
                // Exit choice keyed on the entry being left. chooseCountryRoute and the web view
                // route get exitTransition with argument 4, scanIdRoute gets ExitTransitions.NONE,
                // and any other route returns null. The checks run with chooseCountryRoute first.
                NavEntry navEntry = (NavEntry) obj;
                destination = ((BackStackItem) ((NavEntryWrapper) navEntry).initial()).destination;
                if (RouteUtils.hasRoute(destination, "chooseCountryRoute")) {
                    return NavigationUtils.exitTransition(navEntry, 4);
                }
                if (!RouteUtils.hasRoute(destination, "scanIdRoute")) {
                    if (RouteUtils.hasRoute(destination, "webViewRoute/{argumentPlaceholder}")) {
                        return NavigationUtils.exitTransition(navEntry, 4);
                    }
                    return null;
                }
                return ExitTransitions.NONE;
            case 1:
                // Mirror of case 0 for entering: it reads the target item instead of the initial
                // one and uses enterTransition with argument 5 and EnterTransitions.NONE.
                NavEntry navEntry2 = (NavEntry) obj;
                destination = ((BackStackItem) ((NavEntryWrapper) navEntry2).target()).destination;
                if (RouteUtils.hasRoute(destination, "chooseCountryRoute")) {
                    return NavigationUtils.enterTransition(navEntry2, 5);
                }
                if (!RouteUtils.hasRoute(destination, "scanIdRoute")) {
                    if (RouteUtils.hasRoute(destination, "webViewRoute/{argumentPlaceholder}")) {
                        return NavigationUtils.enterTransition(navEntry2, 5);
                    }
                    return null;
                }
                return EnterTransitions.NONE;
            case 2:
                return NavigationUtils.exitTransition((NavEntry) obj, 5);
            case 3:
                // Attaches the accessibility description to the receiver and returns Unit.
                SemanticsKeys.setDescription("Continue registration", (SemanticsReceiver) obj);
                return UnitValue.INSTANCE;
            case 4:
                return Boolean.TRUE;
            case 5:
                // Cases 5 and 6 build the same default animation spec and return an enter and an
                // exit transition with matching arguments.
                return Transitions.enter(AnimationDefaults.spec(0, 0, null, 6), 2);
            case 6:
                return Transitions.exit(AnimationDefaults.spec(0, 0, null, 6), 2);
            case 7:
                // Returns the registered serializer for the class. Failing that, a polymorphic
                // class gets an InterfaceSerializer and anything else gets null.
                ModelClass modelClass = (ModelClass) obj;
                Serializer serializer = SerializerLookup.find(modelClass);
                if (serializer == null) {
                    return ClassChecks.isPolymorphic(modelClass) ? new InterfaceSerializer(modelClass) : null;
                }
                return serializer;
            case 8:
                // Same lookup as case 7, but a found serializer is wrapped by
                // NullableSerializers.nullable; a failed lookup still returns null.
                ModelClass modelClass2 = (ModelClass) obj;
                Serializer serializer2 = SerializerLookup.find(modelClass2);
                if (serializer2 == null) {
                    if (ClassChecks.isPolymorphic(modelClass2)) {
                        serializer2 = new InterfaceSerializer(modelClass2);
                    } else {
                        serializer2 = null;
                    }
                }
                return serializer2 != null ? NullableSerializers.nullable(serializer2) : null;
            case 9:
                return NavigationUtils.enterTransition((NavEntry) obj, 2);
            case 10:
                // Exit choice for the tutorial flow: leaving tutorialRoute gets no transition, the
                // web view route gets exitTransition with argument 4, and other routes return
                // null.
                NavEntry navEntry3 = (NavEntry) obj;
                destination = ((BackStackItem) ((NavEntryWrapper) navEntry3).initial()).destination;
                if (RouteUtils.hasRoute(destination, "tutorialRoute/{argumentPlaceholder}")) {
                    return ExitTransitions.NONE;
                }
                if (RouteUtils.hasRoute(destination, "webViewRoute/{argumentPlaceholder}")) {
                    return NavigationUtils.exitTransition(navEntry3, 4);
                }
                return null;
            case 11:
                // Enter counterpart of case 10, keyed on the target item and using enterTransition
                // with argument 5.
                NavEntry navEntry4 = (NavEntry) obj;
                destination = ((BackStackItem) ((NavEntryWrapper) navEntry4).target()).destination;
                if (RouteUtils.hasRoute(destination, "tutorialRoute/{argumentPlaceholder}")) {
                    return EnterTransitions.NONE;
                }
                if (RouteUtils.hasRoute(destination, "webViewRoute/{argumentPlaceholder}")) {
                    return NavigationUtils.enterTransition(navEntry4, 5);
                }
                return null;
            case 12:
                return NavigationUtils.exitTransition((NavEntry) obj, 3);
            case 13:
                // Builds the Link flow view model from creation extras. The saved state handle
                // must hold native_link_args; otherwise MissingArgsException is thrown before any
                // component is created.
                CreationExtras creationExtras = (CreationExtras) obj;
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
                Application application = (Application) creationExtras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                int i = LinkActivity.initToken;
                AbstractSetBase abstractSetBase = (AbstractSetBase) savedStateHandle.get("native_link_args");
                if (abstractSetBase == null) {
                    throw new MissingArgsException("NativeLinkArgs not found");
                }
                LinkConfig linkConfig = abstractSetBase.config;
                // The component receives the args' config, two ArgsProvider views of the same
                // args, the label, flag and options, plus the application and the saved state
                // handle. The returned view model comes from the component's provider.
                LinkComponent linkComponent = new LinkComponent(linkConfig, new ArgsProvider(abstractSetBase, 0), new ArgsProvider(abstractSetBase, 1), abstractSetBase.label, application, savedStateHandle, application, abstractSetBase.flag, abstractSetBase.options);
                return (LinkFlowViewModel) linkComponent.viewModelProvider.get();
            case 14:
                SheetComponent sheetComponent = (SheetComponent) obj;
                // A null component, presenter or presenter state each falls back to
                // FlowCombiners.toStateFlow(null), so callers get a flow on every path.
                SheetPresenter presenter = sheetComponent != null ? sheetComponent.getPresenter() : null;
                ValueFlow state;
                return (presenter == null || (state = presenter.state) == null) ? FlowCombiners.toStateFlow(null) : state;
            case 15:
                LinkAccount linkAccount = (LinkAccount) obj;
                // Returns the account's country code, or null when there is no account.
                if (linkAccount != null) {
                    return linkAccount.countryCode;
                }
                return null;
            case 16:
                return NavigationUtils.enterTransition((NavEntry) obj, 2);
            case 17:
                return NavigationUtils.exitTransition((NavEntry) obj, 3);
            case 18:
                RouteOptions routeOptions = (RouteOptions) obj;
                // Mutates the options in place for navigation to the calendar route: single-top,
                // popping up to the calendar route, restoring state and not saving the popped
                // state.
                routeOptions.singleTop = true;
                routeOptions.popUpTo("calendarRoute/{argumentPlaceholder}");
                routeOptions.popUpToId(-1);
                routeOptions.restoreState = true;
                routeOptions.saveState = false;
                return UnitValue.INSTANCE;
            case 19:
                InstanceBuilder instanceBuilder = (InstanceBuilder) obj;
                int token = PaymentLauncherConfirmationActivity.initToken;
                return UnitValue.INSTANCE;
            case 20:
                return NavigationUtils.enterTransition((NavEntry) obj, 4);
            case 21:
                NavEntry navEntry5 = (NavEntry) obj;
                destination = ((BackStackItem) ((NavEntryWrapper) navEntry5).initial()).destination;
                // Only leaving scanCodeRoute suppresses the exit transition; every other route
                // returns null.
                if (RouteUtils.hasRoute(destination, "scanCodeRoute/{argumentPlaceholder}")) {
                    return ExitTransitions.NONE;
                }
                return null;
            case 22:
                destination = ((BackStackItem) ((NavEntryWrapper) (NavEntry) obj).target()).destination;
                // Only entering scanCodeRoute suppresses the enter transition; every other route
                // returns null.
                if (RouteUtils.hasRoute(destination, "scanCodeRoute/{argumentPlaceholder}")) {
                    return EnterTransitions.NONE;
                }
                return null;
            case 23:
                return NavigationUtils.exitTransition((NavEntry) obj, 5);
            case 24:
                // Cases 24 to 26 each return a new AddPromoCodeViewState copied from the given one
                // by copy$default. Case 24 passes true, 25 passes false with a new MessageText,
                // and 26 passes false.
                AddPromoCodeViewState addPromoCodeViewState = (AddPromoCodeViewState) obj;
                ReflectMember[] reflectMemberArr = PromoCodeViewModel.propertyDelegates;
                return AddPromoCodeViewState.copy$default(addPromoCodeViewState, true, null, 6);
            case 25:
                AddPromoCodeViewState addPromoCodeViewState2 = (AddPromoCodeViewState) obj;
                ReflectMember[] reflectMemberArr2 = PromoCodeViewModel.propertyDelegates;
                return AddPromoCodeViewState.copy$default(addPromoCodeViewState2, false, new MessageText(2), 5);
            case 26:
                return AddPromoCodeViewState.copy$default((AddPromoCodeViewState) obj, false, null, 6);
            case 27:
                SelectionState selectionState = (SelectionState) obj;
                List items;
                // A null state or null items both map to NoItems.INSTANCE, so callers get a list
                // instead of null.
                return (selectionState == null || (items = selectionState.items) == null) ? NoItems.INSTANCE : items;
            case 28:
                SelectionState selectionState2 = (SelectionState) obj;
                // The result is true only when the state exists, options.enabled is set and there
                // are items; a single item also needs allowSingle. Examples: 3 items with enabled
                // give true, 1 item with enabled but not allowSingle gives false, and 0 items
                // always give false.
                boolean z = false;
                if (selectionState2 != null) {
                    SelectionOptions options = selectionState2.options;
                    z = options.enabled;
                    int size = selectionState2.items.size();
                    if (size == 0) {
                        z = false;
                    } else if (size == 1 && (!options.allowSingle || !z)) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Any mode without its own case takes a PaymentSelection and returns Unit without
                // reading it.
                PaymentSelection paymentSelection = (PaymentSelection) obj;
                return UnitValue.INSTANCE;
        }
    }
}
