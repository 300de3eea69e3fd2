package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.ViewModel;
import app.ui.language.ActionDispatcher;
import app.ui.components.AlertDialog;
import app.ui.components.StateCollector;
import app.cancelbooking.CancelBookingAlertRestart;
import app.ui.StringResolver;
import rentalcancel.CancelBookingViewModel;
import app.theme2.Palette;
import app.ui.util.SystemBarsKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public abstract class BookingNavKt {

    /**
     * Registers a composable destination under the route. Bit 2 of the mask means the caller
     * omitted the argument list, so an empty list is used instead.
     */
    public static void addDestination(NavGraphBuilder navGraphBuilder, String route, List list, ComposableLambda composableLambda, int mask) {
        Iterable emptyList = CollectionsKt.emptyList();
        List arguments = (mask & 2) != 0 ? (List) emptyList : list;
        NavigatorProvider registry = navGraphBuilder.getProvider();
        ComposeNavigator composeNavigator = (ComposeNavigator) registry.getNavigator(ComposeNavigator.class);
        ComposeNavigatorDestinationBuilder builder = new ComposeNavigatorDestinationBuilder(composeNavigator, route, (Function4) composableLambda);
        // Each argument pair is stored by name in a map, so a later pair with the same name
        // replaces an earlier one.
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            NamedNavArgument navArgumentPair = (NamedNavArgument) it.next();
            builder.argument(navArgumentPair.getName(), navArgumentPair.getArgument());
        }
        // The deep-link loop walks the shared empty list, so no deep links are ever added here.
        Iterator it2 = emptyList.iterator();
        while (it2.hasNext()) {
            NavDeepLink navDeepLink = (NavDeepLink) it2.next();
            builder.deepLink(navDeepLink);
        }
        // All four transition slots are cleared, so this destination never has its own
        // transitions.
        builder.setEnterTransition(null);
        builder.setExitTransition(null);
        builder.setPopEnterTransition(null);
        builder.setPopExitTransition(null);
        navGraphBuilder.destination(builder);
    }

    /**
     * Like addDestination, but with transitions. Mask bits: 2 means an empty argument list, 8 and
     * 16 mean no enter or exit transition, 32 and 64 mean the pop transitions reuse enter and
     * exit.
     */
    public static void addDestinationWithTransitions(NavGraphBuilder navGraphBuilder, String route, List arguments, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function4 contentLambda, int mask) {
        Iterable emptyList = CollectionsKt.emptyList();
        if ((mask & 2) != 0) {
            arguments = (List) emptyList;
        }
        if ((mask & 8) != 0) {
            enterTransition = null;
        }
        if ((mask & 16) != 0) {
            exitTransition = null;
        }
        // These checks must come after the enter and exit defaults, so that a pop transition
        // copies the already-nulled value. For example, a mask of 8|32 leaves both the enter and
        // pop-enter transitions null.
        if ((mask & 32) != 0) {
            popEnterTransition = enterTransition;
        }
        if ((mask & 64) != 0) {
            popExitTransition = exitTransition;
        }
        NavigatorProvider registry = navGraphBuilder.getProvider();
        ComposeNavigator composeNavigator = (ComposeNavigator) registry.getNavigator(ComposeNavigator.class);
        ComposeNavigatorDestinationBuilder builder = new ComposeNavigatorDestinationBuilder(composeNavigator, route, contentLambda);
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            NamedNavArgument navArgumentPair = (NamedNavArgument) it.next();
            builder.argument(navArgumentPair.getName(), navArgumentPair.getArgument());
        }
        Iterator it2 = emptyList.iterator();
        while (it2.hasNext()) {
            NavDeepLink navDeepLink = (NavDeepLink) it2.next();
            builder.deepLink(navDeepLink);
        }
        builder.setEnterTransition(enterTransition);
        builder.setExitTransition(exitTransition);
        builder.setPopEnterTransition(popEnterTransition);
        builder.setPopExitTransition(popExitTransition);
        navGraphBuilder.destination(builder);
    }

    /**
     * Registers a dialog destination with fixed dialog properties and no arguments or deep links.
     */
    public static void addDialogDestination(NavGraphBuilder navGraphBuilder, String route, Function3 content) {
        DialogProperties dialogProperties = new DialogProperties();
        NavigatorProvider registry = navGraphBuilder.getProvider();
        DialogNavigator dialogNavigator = (DialogNavigator) registry.getNavigator(DialogNavigator.class);
        NavDestinationBuilder dialogDestination = new DialogNavigatorDestinationBuilder(dialogNavigator, route, dialogProperties, content);
        Iterator it = Collections.emptyIterator();
        while (it.hasNext()) {
            NamedNavArgument navArgumentPair = (NamedNavArgument) it.next();
            dialogDestination.argument(navArgumentPair.getName(), navArgumentPair.getArgument());
        }
        // This loop reuses the same iterator as the loop above, which has already been drained, so
        // it never runs.
        while (it.hasNext()) {
            NavDeepLink navDeepLink = (NavDeepLink) it.next();
            dialogDestination.deepLink(navDeepLink);
        }
        navGraphBuilder.destination(dialogDestination);
    }

    /**
     * Shows the cancel-booking confirmation dialog. The view model is resolved from the nearest
     * ViewModelStoreOwner unless the caller's flags say the passed one is still valid.
     */
    public static final void CancelBookingAlert(CancelBookingViewModel cancelBookingViewModel, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(216639239);
        CancelBookingViewModel viewModel;
        // If nothing changed and the composer can skip, the previous output is kept and the given
        // view model is used unchanged.
        if (((changedFlags | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            viewModel = cancelBookingViewModel;
        } else {
            composerImpl.startDefaults();
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                viewModel = cancelBookingViewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // Without a store owner there is nowhere to scope the view model, so composition
                // fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel created = ViewModel.viewModel(CancelBookingViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                viewModel = (CancelBookingViewModel) created;
            }
            composerImpl.endDefaults();
            State strings = StateCollector.collectAsState(viewModel.getStrings(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.title", composerImpl);
            String message = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.message", composerImpl);
            String cancelButton = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.button", composerImpl);
            String closeButton = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "close.button", composerImpl);
            State loading = StateCollector.collectAsState(viewModel.loadingState, composerImpl);
            // Each click handler is remembered and rebuilt only when the view model instance
            // changes, so recomposition does not allocate new lambdas.
            composerImpl.startReplaceGroup(-213303835);
            boolean positiveChanged = composerImpl.changedInstance(viewModel);
            Object positiveRemembered = composerImpl.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            if (positiveChanged || positiveRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 21);
                composerImpl.updateRememberedValue(dispatcher);
                positiveRemembered = dispatcher;
            }
            KFunction onPositiveButtonClick = (KFunction) positiveRemembered;
            composerImpl.endReplaceGroup();
            boolean booleanValue = (Boolean) loading.getValue();
            long amber = Palette.amber();
            composerImpl.startReplaceGroup(-213297408);
            boolean closeChanged = composerImpl.changedInstance(viewModel);
            Object closeRemembered = composerImpl.rememberedValue();
            // The close button and the outside-dismiss action both call onDismissRequest, but each
            // keeps its own remembered slot.
            if (closeChanged || closeRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 22);
                composerImpl.updateRememberedValue(dispatcher);
                closeRemembered = dispatcher;
            }
            KFunction onCloseClick = (KFunction) closeRemembered;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-213295616);
            boolean dismissChanged = composerImpl.changedInstance(viewModel);
            Object dismissRemembered = composerImpl.rememberedValue();
            if (dismissChanged || dismissRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 23);
                composerImpl.updateRememberedValue(dispatcher);
                dismissRemembered = dispatcher;
            }
            KFunction onDismissRequest = (KFunction) dismissRemembered;
            composerImpl.endReplaceGroup();
            AlertDialog.show((Function0) onDismissRequest, null, null, title, 0L, message, 0L, null, closeButton, (Function0) onCloseClick, cancelButton, (Function0) onPositiveButtonClick, amber,
                    booleanValue, false, null, null, null, null, null, null, 0L, null, composerImpl, 0, 0, 0, 8372438);
        }
        // The restart scope captures the resolved view model, so a recomposition reuses it instead
        // of resolving it again.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CancelBookingAlertRestart(changedFlags, 17, viewModel));
        }
    }
}
