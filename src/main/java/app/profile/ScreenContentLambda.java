/*
 * Builds the body of each navigation destination. invoke receives an AnimatedContentScope, the
 * displayed NavBackStackEntry, a Composer and an Integer flag mask, and the constructor's kind
 * picks one of thirteen numbered screens, with every other value falling to the login screen. Most
 * branches remember a navigation callback keyed on the shared NavController, so recomposition
 * reuses the same callback object. Several branches get a ViewModel scoped to a parent entry,
 * "registrationGraph" or "homeRoute", so destinations under that entry share one instance. That
 * parent must already be on the back stack, because NavController.getBackStackEntry throws
 * IllegalArgumentException otherwise.
 */
package app.profile;

import app.conversation.ui.ArgsLambda;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.wrappers.SignUpViewModel;

import app.login.LoginScreens;
import app.core.ScreenComposablesKt;
import app.core.SettingsScreen;
import app.core.HomeScreens;
import app.core.RegistrationComposablesKt;
import app.core.RateRideScreens;
import app.core.QuestionnaireScreens;
import app.core.TaxiRouteScreenKt;

import app.ui.payment.RentalCarListViews;
import app.ui.payment.PaymentSheetScreens;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.payment.RentalScreens2;
import app.ui.payment.SearchScreen;

import app.ui.components.ReportDamageScreen;

import app.location2.RideScreenState;

import app.booking.ui.BookingViewModel2;

import app.payment.RouteNavigationHandler;

import app.velnolia.BookingNavigationHandler;

import app.reaction.ReactionTestViewModel;

import app.ui.util.SystemBarsKt;

import app.ui.wrappers.RegistrationActionLambda;

import app.compat.calls.LocalViewModelStoreOwner;

import app.profile.ProfileFieldsKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider.Factory;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Composable content of the navigation destinations; {@code kind} selects the screen.
 */
public final class ScreenContentLambda implements Function4 {
    /**
     * Fixed at construction with no range check. Values 0 to 12 select a numbered case; anything
     * else, negatives included, runs the default login branch.
     */
    public final int kind;
    /**
     * Shared by every branch, both for building navigation callbacks and for looking up parent
     * back-stack entries by route.
     */
    public final NavController navController;

    public ScreenContentLambda(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0, Object current, Object composer, Object toProto_E_BackStackEntry) {
        switch (this.kind) {
            case 0: {
                final AnimatedContentScope vm = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                final NavBackStackEntry current2 = (NavBackStackEntry) current;
                ComposerImpl composer2 = (ComposerImpl) $composer;
                // Remember pattern used throughout: the handler is rebuilt only when
                // changedInstance reports a different NavController, or when nothing is stored yet
                // (getEmpty). Otherwise the stored handler is reused, keeping the callback
                // identity stable across recompositions. startReplaceGroup and endReplaceGroup
                // must stay paired around the lookup.
                composer2.startReplaceGroup(-1390408317);
                final NavController navController = this.navController;
                boolean navigationActions = composer2.changedInstance(navController);
                Object it = composer2.rememberedValue();
                if (navigationActions || it == Composer.Companion.getEmpty()) {
                    // Each branch passes its own int to RouteNavigationHandler: 1 here, then 2, 3,
                    // 4, 6, 11, 12 and 17 elsewhere. A copied branch therefore needs its number
                    // changed too.
                    it = new RouteNavigationHandler(navController, 1);
                    composer2.updateRememberedValue(it);
                }
                Function1 vm2 = (Function1) it;
                composer2.endReplaceGroup();
                // Flags 0 mark no argument as already checked, so ProfileRoute compares its inputs
                // itself. The null goes to its first parameter.
                ProfileFieldsKt.ProfileRoute(null, vm2, composer2, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                final AnimatedContentScope vm3 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry current3 = (NavBackStackEntry) current;
                ComposerImpl composer3 = (ComposerImpl) $composer2;
                // Same remembered-handler pattern as branch 0, under a different group key, so the
                // two branches' stored values live in separate groups.
                composer3.startReplaceGroup(-1763496359);
                final NavController navController2 = this.navController;
                boolean sendPasswordReset = composer3.changedInstance(navController2);
                Object it2 = composer3.rememberedValue();
                if (sendPasswordReset || it2 == Composer.Companion.getEmpty()) {
                    it2 = new RouteNavigationHandler(navController2, 2);
                    composer3.updateRememberedValue(it2);
                }
                Function1 vm4 = (Function1) it2;
                composer3.endReplaceGroup();
                // Questionnaire destination, using the handler built with 2.
                QuestionnaireScreens.QuestionnaireScreen(null, vm4, composer3, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                final AnimatedContentScope vm5 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry current4 = (NavBackStackEntry) current;
                ComposerImpl composer4 = (ComposerImpl) $composer3;
                // Same pattern again, for the ride-rating screen, with handler int 3.
                composer4.startReplaceGroup(-1078984038);
                final NavController navController3 = this.navController;
                boolean quotaExceeded = composer4.changedInstance(navController3);
                Object it3 = composer4.rememberedValue();
                if (quotaExceeded || it3 == Composer.Companion.getEmpty()) {
                    it3 = new RouteNavigationHandler(navController3, 3);
                    composer4.updateRememberedValue(it3);
                }
                Function1 vm6 = (Function1) it3;
                composer4.endReplaceGroup();
                RateRideScreens.RateRideScreen(null, vm6, composer4, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope vm7 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry it4 = (NavBackStackEntry) current;
                ComposerImpl composer5 = (ComposerImpl) $composer4;
                // Two nested replaceable groups bracket the ViewModel lookup. The two
                // endReplaceableGroup calls below must match them in number and order, or the
                // Composer's group stack is left unbalanced.
                composer5.startReplaceableGroup(1890788296);
                // Unlike the graph-scoped branches, this ViewModel belongs to whatever owner
                // LocalViewModelStoreOwner currently provides. With none provided, composition
                // stops at once with IllegalStateException.
                ViewModelStoreOwner vm8 = LocalViewModelStoreOwner.getCurrent(composer5);
                if (vm8 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Factory viewModel$iv = ViewModelKeyFactory.create(vm8, composer5);
                composer5.startReplaceableGroup(1729797275);
                // Uses the owner's own default creation extras only when it implements
                // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is passed
                // along with the factory.
                CreationExtras creationExtras = vm8 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) vm8).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras2 = creationExtras;
                Class modelClass$iv = ReactionTestViewModel.class;
                ViewModel viewModelOfClass = app.compat.calls.ViewModel.viewModel(modelClass$iv, vm8, viewModel$iv, creationExtras2, composer5);
                composer5.endReplaceableGroup();
                composer5.endReplaceableGroup();
                // The cast holds only if the lookup returns the class it was asked for,
                // ReactionTestViewModel.
                ReactionTestViewModel vm9 = (ReactionTestViewModel) viewModelOfClass;
                composer5.startReplaceGroup(2127869427);
                boolean tab = composer5.changedInstance(this.navController);
                final NavController navController4 = this.navController;
                // Non-short-circuit | makes both changedInstance comparisons run on every pass.
                // Each comparison checks and updates its own stored value, so skipping one would
                // shift later reads. The callback is rebuilt when either the NavController or the
                // ViewModel instance differs.
                boolean bool = tab | composer5.changedInstance(vm9);
                Object it7 = composer5.rememberedValue();
                if (bool || it7 == Composer.Companion.getEmpty()) {
                    // ArgsLambda is given 9 together with both remember keys, the NavController
                    // and the ViewModel.
                    it7 = new ArgsLambda(9, navController4, vm9);
                    composer5.updateRememberedValue(it7);
                }
                Function1 vm10 = (Function1) it7;
                composer5.endReplaceGroup();
                // The screen receives the same ViewModel instance the callback captured, so both
                // act on one object.
                ScreenComposablesKt.ReactionTestScreen(vm10, vm9, composer5, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                final AnimatedContentScope vm11 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) composer;
                // i is kept because its bits 4 to 6 are forwarded to RegistrationScreen below.
                int i = ((Number) toProto_E_BackStackEntry).intValue();
                final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) current;
                ComposerImpl composer6 = (ComposerImpl) $composer5;
                composer6.startReplaceGroup(-2129913456);
                final NavController navController5 = this.navController;
                // changed(navBackStackEntry) keys the parent lookup on the displayed entry. A
                // different entry repeats getBackStackEntry, while recomposing the same entry
                // reuses the stored parent.
                boolean trips = composer6.changed(navBackStackEntry);
                Object it8 = composer6.rememberedValue();
                if (trips || it8 == Composer.Companion.getEmpty()) {
                    // Throws IllegalArgumentException when no "registrationGraph" entry is on the
                    // back stack, so this destination works only inside that graph.
                    it8 = navController5.getBackStackEntry("registrationGraph");
                    composer6.updateRememberedValue(it8);
                }
                NavBackStackEntry parentEntry = (NavBackStackEntry) it8;
                composer6.endReplaceGroup();
                composer6.startReplaceableGroup(1890788296);
                // Scoping to the parent entry rather than the current one gives branches 4, 5, 8
                // and the default branch a single SignUpViewModel. That instance lasts as long as
                // the registration graph entry stays on the back stack.
                ViewModelStoreOwner vm12 = parentEntry;
                Factory viewModel$iv3 = ViewModelKeyFactory.create(vm12, composer6);
                composer6.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv = parentEntry;
                // A NavBackStackEntry supplies its own default creation extras, which travel with
                // the factory into the lookup.
                CreationExtras creationExtras3 = defaultViewModelCreationExtras$iv != null ? defaultViewModelCreationExtras$iv.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras4 = creationExtras3;
                ViewModel viewModelOfClass2 = app.compat.calls.ViewModel.viewModel(SignUpViewModel.class, vm12, viewModel$iv3, creationExtras4, composer6);
                composer6.endReplaceableGroup();
                composer6.endReplaceableGroup();
                final SignUpViewModel vm13 = (SignUpViewModel) viewModelOfClass2;
                composer6.startReplaceGroup(-2129901156);
                final NavController navController6 = this.navController;
                boolean maxTripsExceeded = composer6.changedInstance(navController6);
                Object it9 = composer6.rememberedValue();
                if (maxTripsExceeded || it9 == Composer.Companion.getEmpty()) {
                    it9 = new RouteNavigationHandler(navController6, 4);
                    composer6.updateRememberedValue(it9);
                }
                Function1 vm14 = (Function1) it9;
                composer6.endReplaceGroup();
                // i & 112 keeps only bits 4 to 6 of the incoming mask. For example, i = 86
                // (0b1010110) gives 80 (0b1010000). The entry is the second parameter both of this
                // lambda and of RegistrationScreen, so its bit slot lines up.
                RegistrationComposablesKt.RegistrationScreen(this.navController, navBackStackEntry, vm14, vm13, composer6, i & 112);
                return Unit.INSTANCE;
            }
            case 5: {
                final AnimatedContentScope vm15 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer6 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                final NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) current;
                ComposerImpl composer7 = (ComposerImpl) $composer6;
                composer7.startReplaceGroup(1255790512);
                final NavController navController7 = this.navController;
                // Same parent lookup as branch 4, keyed on this branch's entry, so the
                // SignUpViewModel below is the shared graph-scoped one.
                boolean tripDate = composer7.changed(navBackStackEntry2);
                Object it10 = composer7.rememberedValue();
                if (tripDate || it10 == Composer.Companion.getEmpty()) {
                    it10 = navController7.getBackStackEntry("registrationGraph");
                    composer7.updateRememberedValue(it10);
                }
                NavBackStackEntry parentEntry2 = (NavBackStackEntry) it10;
                composer7.endReplaceGroup();
                composer7.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm16 = parentEntry2;
                Factory viewModel$iv4 = ViewModelKeyFactory.create(vm16, composer7);
                composer7.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv2 = parentEntry2;
                CreationExtras creationExtras5 = defaultViewModelCreationExtras$iv2 != null ? defaultViewModelCreationExtras$iv2.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras6 = creationExtras5;
                ViewModel viewModelOfClass3 = app.compat.calls.ViewModel.viewModel(SignUpViewModel.class, vm16, viewModel$iv4, creationExtras6, composer7);
                composer7.endReplaceableGroup();
                composer7.endReplaceableGroup();
                SignUpViewModel vm17 = (SignUpViewModel) viewModelOfClass3;
                // The visible-entries flow is read on every recomposition and handed to
                // LifecycleAwareEffect together with the remembered action.
                StateFlow type$iv = navController7.getVisibleEntries();
                composer7.startReplaceGroup(1255801466);
                // Both changedInstance calls always run because of |. The action is rebuilt when
                // the ViewModel or the displayed entry differs.
                boolean payload = composer7.changedInstance(vm17) | composer7.changedInstance(navBackStackEntry2);
                Object it11 = composer7.rememberedValue();
                if (payload || it11 == Composer.Companion.getEmpty()) {
                    // RegistrationActionLambda captures the ViewModel, the current entry and the
                    // int 1.
                    it11 = new RegistrationActionLambda(vm17, navBackStackEntry2, 1);
                    composer7.updateRememberedValue(it11);
                }
                Function0 vm18 = (Function0) it11;
                composer7.endReplaceGroup();
                // Runs before the settings content, so the effect is set up in the same
                // composition pass as the screen.
                SystemBarsKt.LifecycleAwareEffect(type$iv, vm18, composer7, 0);
                composer7.startReplaceGroup(1255810829);
                final NavController navController8 = this.navController;
                boolean paymentReceived = composer7.changedInstance(navController8);
                Object it12 = composer7.rememberedValue();
                if (paymentReceived || it12 == Composer.Companion.getEmpty()) {
                    // Handler int 6 serves this branch's navigation callback.
                    it12 = new RouteNavigationHandler(navController8, 6);
                    composer7.updateRememberedValue(it12);
                }
                Function1 vm19 = (Function1) it12;
                composer7.endReplaceGroup();
                // Settings content gets the same graph-scoped SignUpViewModel that the effect's
                // action captured. The null goes to its third parameter.
                SettingsScreen.Content(vm17, vm19, null, composer7, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                final AnimatedContentScope vm20 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer7 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                final NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) current;
                ComposerImpl composer8 = (ComposerImpl) $composer7;
                composer8.startReplaceGroup(2050982428);
                final NavController navController9 = this.navController;
                // Keyed on the displayed entry, as in the registration branches. getBackStackEntry
                // throws if "homeRoute" is absent, so this destination must sit under it.
                boolean snackbarMessage$iv = composer8.changed(navBackStackEntry3);
                Object it13 = composer8.rememberedValue();
                if (snackbarMessage$iv || it13 == Composer.Companion.getEmpty()) {
                    // Home screens scope BookingViewModel2 to the "homeRoute" entry, so cases 6 and 7
                    // share one instance and its state carries over between the car list and
                    // bookings.
                    it13 = navController9.getBackStackEntry("homeRoute");
                    composer8.updateRememberedValue(it13);
                }
                NavBackStackEntry parentEntry3 = (NavBackStackEntry) it13;
                composer8.endReplaceGroup();
                composer8.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm21 = parentEntry3;
                Factory viewModel$iv5 = ViewModelKeyFactory.create(vm21, composer8);
                composer8.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv3 = parentEntry3;
                CreationExtras creationExtras7 = defaultViewModelCreationExtras$iv3 != null ? defaultViewModelCreationExtras$iv3.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras8 = creationExtras7;
                // Asks for BookingViewModel2 from the "homeRoute" owner, the same owner and class
                // as branch 7.
                ViewModel viewModelOfClass4 = app.compat.calls.ViewModel.viewModel(BookingViewModel2.class, vm21, viewModel$iv5, creationExtras8, composer8);
                composer8.endReplaceableGroup();
                composer8.endReplaceableGroup();
                BookingViewModel2 vm22 = (BookingViewModel2) viewModelOfClass4;
                composer8.startReplaceGroup(2050990615);
                // Both keys are compared with |, so each check runs. The handler is rebuilt if
                // either the ViewModel or the NavController differs.
                boolean paymentTimestamp = composer8.changedInstance(vm22) | composer8.changedInstance(navController9);
                Object it14 = composer8.rememberedValue();
                if (paymentTimestamp || it14 == Composer.Companion.getEmpty()) {
                    // This call passes the ViewModel first, then the NavController and the int 1.
                    // Branch 7 uses a different two-argument constructor with the order reversed,
                    // so the two branches do not build the same kind of handler.
                    it14 = new BookingNavigationHandler(vm22, navController9, 1);
                    composer8.updateRememberedValue(it14);
                }
                Function1 vm23 = (Function1) it14;
                composer8.endReplaceGroup();
                // Car list destination, given the remembered handler and null for its first
                // parameter.
                RentalCarListViews.carListRoute(null, vm23, composer8, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                final AnimatedContentScope vm24 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer8 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                final NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) current;
                ComposerImpl composer9 = (ComposerImpl) $composer8;
                composer9.startReplaceGroup(380163958);
                final NavController navController10 = this.navController;
                // Same "homeRoute" lookup as branch 6, keyed on this branch's displayed entry.
                boolean label = composer9.changed(navBackStackEntry4);
                Object it15 = composer9.rememberedValue();
                if (label || it15 == Composer.Companion.getEmpty()) {
                    it15 = navController10.getBackStackEntry("homeRoute");
                    composer9.updateRememberedValue(it15);
                }
                NavBackStackEntry parentEntry4 = (NavBackStackEntry) it15;
                composer9.endReplaceGroup();
                composer9.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm25 = parentEntry4;
                Factory viewModel$iv6 = ViewModelKeyFactory.create(vm25, composer9);
                composer9.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv4 = parentEntry4;
                CreationExtras creationExtras9 = defaultViewModelCreationExtras$iv4 != null ? defaultViewModelCreationExtras$iv4.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras10 = creationExtras9;
                ViewModel viewModelOfClass5 = app.compat.calls.ViewModel.viewModel(BookingViewModel2.class, vm25, viewModel$iv6, creationExtras10, composer9);
                composer9.endReplaceableGroup();
                composer9.endReplaceableGroup();
                final BookingViewModel2 vm26 = (BookingViewModel2) viewModelOfClass5;
                composer9.startReplaceGroup(380173940);
                final NavController navController11 = this.navController;
                // The key order differs from branch 6, but both comparisons still run and either
                // change rebuilds the handler.
                boolean enabled$iv = composer9.changedInstance(navController11) | composer9.changedInstance(vm26);
                Object it16 = composer9.rememberedValue();
                if (enabled$iv || it16 == Composer.Companion.getEmpty()) {
                    // Two-argument constructor with NavController first; compare branch 6.
                    it16 = new BookingNavigationHandler(navController11, vm26);
                    composer9.updateRememberedValue(it16);
                }
                Function1 vm27 = (Function1) it16;
                composer9.endReplaceGroup();
                // Bookings destination, given the remembered handler and null for its first
                // parameter.
                RentalScreens2.bookingsScreen(null, vm27, composer9, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedContentScope vm28 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer9 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) current;
                ComposerImpl composer10 = (ComposerImpl) $composer9;
                composer10.startReplaceGroup(1537698537);
                final NavController navController12 = this.navController;
                // Same "registrationGraph" lookup as branches 4 and 5, so it throws outside that
                // graph.
                boolean isCancellable = composer10.changed(navBackStackEntry5);
                Object it17 = composer10.rememberedValue();
                if (isCancellable || it17 == Composer.Companion.getEmpty()) {
                    it17 = navController12.getBackStackEntry("registrationGraph");
                    composer10.updateRememberedValue(it17);
                }
                NavBackStackEntry parentEntry5 = (NavBackStackEntry) it17;
                composer10.endReplaceGroup();
                composer10.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm29 = parentEntry5;
                Factory viewModel$iv7 = ViewModelKeyFactory.create(vm29, composer10);
                composer10.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv5 = parentEntry5;
                CreationExtras creationExtras11 = defaultViewModelCreationExtras$iv5 != null ? defaultViewModelCreationExtras$iv5.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras12 = creationExtras11;
                ViewModel viewModelOfClass6 = app.compat.calls.ViewModel.viewModel(SignUpViewModel.class, vm29, viewModel$iv7, creationExtras12, composer10);
                composer10.endReplaceableGroup();
                composer10.endReplaceableGroup();
                // No navigation callback is built here. The search screen gets only the
                // graph-scoped SignUpViewModel, null as its second argument, and flags 0.
                PaymentSheetScreens.SearchScreen((SignUpViewModel) viewModelOfClass6, null, composer10, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                AnimatedContentScope vm30 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer10 = (androidx.compose.runtime.Composer) composer;
                // This branch does no remember or ViewModel work at all. It hands the
                // NavController and entry straight to ReportScreen and forwards the entry's bits
                // with $dirty & 112, as in branch 4.
                int $dirty = ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry current5 = (NavBackStackEntry) current;
                ReportDamageScreen.ReportScreen(this.navController, current5, null, $composer10, $dirty & 112);
                return Unit.INSTANCE;
            }
            case 10: {
                final AnimatedContentScope vm31 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer11 = (androidx.compose.runtime.Composer) composer;
                // i2 is kept so the entry's bits 4 to 6 can be forwarded to HomeContent.
                int i2 = ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry navBackStackEntry6 = (NavBackStackEntry) current;
                ComposerImpl composer11 = (ComposerImpl) $composer11;
                composer11.startReplaceGroup(-905417074);
                final NavController it18 = this.navController;
                boolean isCompact = composer11.changedInstance(it18);
                Object pickup = composer11.rememberedValue();
                if (isCompact || pickup == Composer.Companion.getEmpty()) {
                    // Handler int 11; the stored handler is reused until the NavController
                    // instance differs.
                    pickup = new RouteNavigationHandler(it18, 11);
                    composer11.updateRememberedValue(pickup);
                }
                Function1 onNavigateToSettings$iv$iv = (Function1) pickup;
                composer11.endReplaceGroup();
                // HomeContent receives the NavController, the displayed entry and the remembered
                // handler, with null for its fourth and fifth arguments.
                HomeScreens.HomeContent(this.navController, navBackStackEntry6, onNavigateToSettings$iv$iv, null, null, composer11, i2 & 112);
                return Unit.INSTANCE;
            }
            case 11: {
                final AnimatedContentScope vm32 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer12 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry navBackStackEntry7 = (NavBackStackEntry) current;
                ComposerImpl composer12 = (ComposerImpl) $composer12;
                composer12.startReplaceGroup(-2059203785);
                final NavController navController13 = this.navController;
                boolean onBack = composer12.changedInstance(navController13);
                Object it19 = composer12.rememberedValue();
                if (onBack || it19 == Composer.Companion.getEmpty()) {
                    // Handler int 12 for the ride route; same remember pattern as branch 0.
                    it19 = new RouteNavigationHandler(navController13, 12);
                    composer12.updateRememberedValue(it19);
                }
                Function1 vm33 = (Function1) it19;
                composer12.endReplaceGroup();
                // The null goes to RideRoute's first parameter, and flags are 0.
                SearchScreen.RideRoute(null, vm33, composer12, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                final AnimatedContentScope vm34 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer13 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry current6 = (NavBackStackEntry) current;
                ComposerImpl composer13 = (ComposerImpl) $composer13;
                composer13.startReplaceGroup(-1237895615);
                final NavController navController14 = this.navController;
                // Same "homeRoute" lookup as branches 6 and 7, but here it scopes RideScreenState,
                // a separate ViewModel class stored on the same parent entry.
                boolean entryKey = composer13.changed(current6);
                Object it20 = composer13.rememberedValue();
                if (entryKey || it20 == Composer.Companion.getEmpty()) {
                    it20 = navController14.getBackStackEntry("homeRoute");
                    composer13.updateRememberedValue(it20);
                }
                NavBackStackEntry parentEntry6 = (NavBackStackEntry) it20;
                composer13.endReplaceGroup();
                composer13.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm35 = parentEntry6;
                Factory viewModel$iv8 = ViewModelKeyFactory.create(vm35, composer13);
                composer13.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv6 = parentEntry6;
                CreationExtras creationExtras13 = defaultViewModelCreationExtras$iv6 != null ? defaultViewModelCreationExtras$iv6.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras14 = creationExtras13;
                ViewModel viewModelOfClass7 = app.compat.calls.ViewModel.viewModel(RideScreenState.class, vm35, viewModel$iv8, creationExtras14, composer13);
                composer13.endReplaceableGroup();
                composer13.endReplaceableGroup();
                RideScreenState vm36 = (RideScreenState) viewModelOfClass7;
                // collectAsState starts from null, so RouteViewModelScreen can receive a null
                // entry before the flow delivers its first value. The entry passed is the
                // NavController's current one, which need not be current6, and each new value
                // recomposes this branch.
                TaxiRouteScreenKt.RouteViewModelScreen(vm36, null, (NavBackStackEntry) SnapshotStateKt.collectAsState(navController14.getCurrentBackStackEntryFlow(), null, null, composer13, 48, 2).getValue(), composer13, 0);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 12 lands here, so a wrong kind shows the login screen instead
            // of failing.
            default: {
                final AnimatedContentScope vm37 = (AnimatedContentScope) p0;
                androidx.compose.runtime.Composer $composer14 = (androidx.compose.runtime.Composer) composer;
                ((Number) toProto_E_BackStackEntry).intValue();
                NavBackStackEntry current7 = (NavBackStackEntry) current;
                ComposerImpl composer14 = (ComposerImpl) $composer14;
                composer14.startReplaceGroup(1797619302);
                final NavController navController15 = this.navController;
                // Keyed on the displayed entry like the other registration branches.
                // getBackStackEntry throws if "registrationGraph" is not on the back stack.
                boolean termsVersionsChanged = composer14.changed(current7);
                Object it22 = composer14.rememberedValue();
                if (termsVersionsChanged || it22 == Composer.Companion.getEmpty()) {
                    it22 = navController15.getBackStackEntry("registrationGraph");
                    composer14.updateRememberedValue(it22);
                }
                NavBackStackEntry entry$iv = (NavBackStackEntry) it22;
                composer14.endReplaceGroup();
                composer14.startReplaceableGroup(1890788296);
                ViewModelStoreOwner vm38 = entry$iv;
                Factory viewModel$iv9 = ViewModelKeyFactory.create(vm38, composer14);
                composer14.startReplaceableGroup(1729797275);
                NavBackStackEntry defaultViewModelCreationExtras$iv7 = entry$iv;
                CreationExtras creationExtras15 = defaultViewModelCreationExtras$iv7 != null ? defaultViewModelCreationExtras$iv7.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                CreationExtras creationExtras16 = creationExtras15;
                // Returns the SignUpViewModel stored on the registration graph entry, so login
                // shares it with branches 4, 5 and 8.
                ViewModel viewModelOfClass8 = app.compat.calls.ViewModel.viewModel(SignUpViewModel.class, vm38, viewModel$iv9, creationExtras16, composer14);
                composer14.endReplaceableGroup();
                composer14.endReplaceableGroup();
                final SignUpViewModel vm39 = (SignUpViewModel) viewModelOfClass8;
                composer14.startReplaceGroup(1797629739);
                final NavController navController16 = this.navController;
                boolean passwordLength = composer14.changedInstance(navController16);
                Object it23 = composer14.rememberedValue();
                if (passwordLength || it23 == Composer.Companion.getEmpty()) {
                    // Handler int 17 is rebuilt only when the NavController instance differs.
                    it23 = new RouteNavigationHandler(navController16, 17);
                    composer14.updateRememberedValue(it23);
                }
                Function1 vm40 = (Function1) it23;
                composer14.endReplaceGroup();
                // LoginScreen gets the shared ViewModel, the remembered handler, null for its
                // third parameter, and flags 0.
                LoginScreens.LoginScreen(vm39, vm40, null, composer14, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
