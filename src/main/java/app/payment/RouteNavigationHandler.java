/*
 * Turns screen events and argument objects into NavController calls, and also registers the
 * screens of a navigation graph. One Function1 class serves eighteen numbered behaviors plus a
 * default, and the final kind field set at construction picks which one invoke runs. Most kinds
 * take an event and then navigate to a route, pop a route off the back stack, or store a result on
 * the home entry's saved state. Kind 7 instead receives a NavGraphBuilder and fills it with
 * destinations, nested graphs, bottom sheets and dialogs. Instances hold no state beyond the kind
 * and the controller, and every path either returns Unit.INSTANCE or throws through sneakyThrow.
 */
package app.payment;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;

import app.core.ApiErrorNavigation;
import app.core.IdVerificationNavigation;
import app.core.ScreenRoutes;
import app.core.RegistrationExitNavigation;
import app.core.TutorialNavigation;

import app.ui.payment.NavigationHelpers;
import app.ui.payment.ReportDamageNavigation;
import app.ui.payment.WelcomeNavigation;

import app.ui.components.RideRequestNavigation;
import app.ui.components.SheetNavKt;


import app.map2.OpenPricingEvent;
import app.map2.OpenTutorialEvent;

import app.questionnaire.ApiErrorEvent;
import app.questionnaire.QuestionnaireClosed;
import app.questionnaire.ShowDialog;

import app.ui.wrappers.AlternativeRegistration;
import app.ui.wrappers.OpenLogin;
import app.ui.wrappers.OpenWebView;
import app.ui.wrappers.OpenWelcome;
import app.ui.wrappers.SignUpEvent;
import app.ui.wrappers.RegistrationFinished;
import app.ui.wrappers.RegistrationStart;

import app.dispatch2.AlternativeRegistrationFinished;
import app.navigation.routes.NavigationFilter;
import app.dispatch2.CloseAlternativeRegistration;
import app.dispatch2.NavigateToApiErrorDialog;
import app.dispatch2.RouteMarker;
import app.dispatch2.WelcomeRequested;

import app.functions.UnexpectedBranchException;
import app.navigation.NavigateTo;
import app.navigation.routes.MultiActionFunction;
import app.home.OpenQuestionnaire;
import app.profile.ScreenContentLambda;
import app.taxidriverinfo.TaxiDriverInfoContent;
import app.navigation.routes.NavTransitionSelector;
import app.webpayment.WebPaymentContent;
import app.webpayment.WebPaymentLambdas;
import app.webview.WebViewContent;
import app.splash.SplashContent;
import app.ui.forms.MappingFunctions;
import app.routes.CameraComposables;
import app.navigation.routes.CheckoutMapper;
import app.core.PhoneConfirmationScreenKt;
import app.cydezo.CydeZoContent;
import app.cydezo.RouteTransitions;
import app.rateride.RateRideLambdas;
import app.actions.DefaultActionHolder;
import app.navigation.routes.RouteSelector;
import app.invite.share.ActionRegistry;
import app.tutorial2.LambdaHolder;
import app.endride.EndRideComposables;
import app.loyalty.LoyaltyContent;
import app.pricing.PricingLambdas;
import app.velnolia.BookingScreenComposables;
import app.rentselect.CloseSelectLocation;
import app.ui.rentalselectlocation.RentSelectLocationComposables;
import app.closestavailability.CloseClosestAvailability;
import rent.ScreenRouter;
import app.payment.routes.DeferredEvent;
import app.subscription.EffectHolder;
import app.subscriptions.SubscriptionsFaqHolder;
import app.subscriptions.SubscriptionsFaqRoutes;
import app.subscription.cancel.ScreenContentDefaults;
import app.wallet.WalletScreenComposables;
import app.addpromocode.AddPromoCodeContent;
import app.renlalor.CorporateComposables;
import app.ui.navigation.CorporateAccountsComposables;
import app.reportdamage.ReportDamageLambdas;
import app.savecardcost.SaveCardCostContent;
import app.paymentcardadded.PaymentCardAddedContent;
import app.paymentcard.ScreenLambdas;
import app.ui.errors.ComposeCache;
import app.selection.SelectionContent;
import app.deletecorporateaccount.DeleteRenlaLorContent;
import app.selectfleet.SelectFleetContent;
import app.garravex.ComposableLambdas;
import app.apierror.ApiErrorLambdas;
import app.deletecard.DeleteCardContent;
import app.wrongemail.WrongEmailContent;
import app.changelanguage.ChangeLanguageContent;
import app.referral.EventRegistry;
import app.ui.callbacks.CreateTicketComposables;
import app.scancode.ComposableSingletons;
import app.codeinput.CleanupLambdaHolder;
import app.quadedor.ToolbarLambdaHolder;
import app.ui.compose.ContentLambdas;
import app.supportselectarea.CloseSelectArea;
import app.supportselectarea.SupportSelectAreaContent;
import app.belmetra.BelmeTraContent;
import app.rider.ui.ZoneInfoCache;
import app.addoninfo.AddonSelectionComposables;
import app.taxischeduledrides.TaxiScheduledRidesContent;
import app.review.ReviewActions;
import app.idverificationrequired.IdVerificationRequiredContent;
import app.idverificationinprogress.IdVerificationInProgressContent;
import app.cancelbooking.CancelBookingContent;
import app.rider.reservation.CancelReservationComposables;
import app.insufficientfunds.InsufficientFundsContent;
import app.locationrationale.LocationRationaleContent;
import app.nocamerafound.NoCameraFoundContent;
import app.canceltaxibooking.CancelTaxiBookingContent;
import app.ui.dialog.DialogComposables;
import app.generalerror.GeneralErrorContent;
import app.ui.compose3.ThemeDefaults;
import app.mandatoryupdate.MandatoryUpdateContent;
import app.rental.OpenRentalTutorial;
import com.squareup.moshi.Moshi;
import app.taxi.OpenWhereToGoDummy;
import app.taxi.booking.CloseChoosePlaceOnMap;
import app.taxi.booking.RequestRide;
import app.taxi.booking.TaxiAction;
import app.taxi.calendar.CloseTaxiCalendar;
import app.login.CloseLogin;
import app.login.LoginEvent;
import app.login.LoginNavigation;
import app.login.ReturnToWelcome;

import tormevan.app.ui.screens.addoninfo.AddonInfoArgs;
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs;
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs;
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs;
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs;
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs;
import tormevan.app.ui.screens.tutorial.TutorialArgs;
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs;
import tormevan.app.ui.screens.webview.WebViewArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation callbacks sharing one class; {@code kind} selects which callback runs.
 */
public final class RouteNavigationHandler implements Function1 {
    /**
     * Chooses the branch of invoke. Values 0 through 17 each have their own case. Any other value,
     * including a negative one, goes to the default branch, which handles report-damage arguments.
     * Because the field is final, one instance keeps one behavior for its whole life.
     */
    public final int kind;
    /**
     * The one controller that every case acts on. Kind 7 also passes this same instance into the
     * ScreenContentLambda and ScreenRouter objects it creates, so those screen contents hold the
     * controller used here.
     */
    public final NavController navController;

    /**
     * Nothing is validated here. The kind is not range-checked, because any value outside 0 to 17
     * is legal and simply selects the default branch.
     */
    public RouteNavigationHandler(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    /**
     * The argument's expected type depends on the kind: an event, an args object, a route string,
     * or for kind 7 a NavGraphBuilder. Kinds 2, 4 to 9 and 13 to 17 cast first, so a value of the
     * wrong type fails with ClassCastException. Kinds 0, 1, 3, 10, 12 and the default test with
     * instanceof and return Unit for input they don't recognise.
     */
    @Override
    public final Object invoke(Object it) {
        // URLEncoder.encode declares a checked exception, which is passed on unchecked
        try {
            // The kind is read once per call, and every case ends in a return or a throw, so no
            // case falls through into the next.
            switch (this.kind) {
                case 0:
                    // Result kind. API error dialog args open the error dialog, and a
                    // PaymentMethodSelected event stores its payment method under the key
                    // "SelectedPaymentMethodResult". Any other input, null included, is ignored
                    // and Unit is returned.
                    Unit unit = Unit.INSTANCE;
                    NavController navController = this.navController;
                    if (it instanceof DialogArgs) {
                        ApiErrorNavigation.navigateToApiError(navController, (DialogArgs) it);
                    } else if (it instanceof PaymentMethodSelected) {
                        // getBackStackEntry requires an entry for "homeRoute" somewhere on the
                        // back stack, and androidx throws IllegalArgumentException if there is
                        // none. The value is written to that entry's SavedStateHandle rather than
                        // to the current entry, so it stays with the home entry after the screen
                        // above it is popped.
                        navController.getBackStackEntry("homeRoute").getSavedStateHandle().set("SelectedPaymentMethodResult", ((PaymentMethodSelected) it).paymentMethod);
                    }
                    return unit;
                case 1:
                    unit = Unit.INSTANCE;
                    navController = this.navController;
                    // OpenQuestionnaire carries nothing that is used here, so the questionnaire
                    // opens with QuestionnaireArgs(null). Id-verification args pass through
                    // unchanged. Other input is ignored.
                    if (it instanceof OpenQuestionnaire) {
                        ScreenRoutes.navigateToQuestionnaire(navController, new QuestionnaireArgs(null));
                    } else if (it instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigation.navigateToIdVerificationRequired(navController, (IdVerificationRequiredArgs) it);
                    }
                    return unit;
                case 2:
                    // The cast runs before any branch is tested. A non-ApiErrorEvent fails with
                    // ClassCastException, and an ApiErrorEvent that is neither QuestionnaireClosed
                    // nor ShowDialog reaches UnexpectedBranchException.
                    ApiErrorEvent apiErrorEvent = (ApiErrorEvent) it;
                    if (apiErrorEvent instanceof QuestionnaireClosed) {
                        // The pop names the route pattern exactly as kind 7 registers it,
                        // placeholder included, not a filled-in route. The true flag makes the pop
                        // inclusive, so the questionnaire entry itself goes as well as anything
                        // above it.
                        app.compat.calls.NavController.popBackStack(this.navController, "questionnaireRoute/{argumentPlaceholder}", true);
                    } else {
                        if (!(apiErrorEvent instanceof ShowDialog)) {
                            throw new UnexpectedBranchException(0);
                        }
                        // The dialog args come from the ShowDialog event and are forwarded as they
                        // are, through the same ApiErrorNavigation helper that kind 0 uses.
                        ApiErrorNavigation.navigateToApiError(this.navController, ((ShowDialog) apiErrorEvent).getArgs());
                    }
                    return Unit.INSTANCE;
                case 3:
                    // Report-damage args open the report-damage screen with the helper's own
                    // options. Any other input is ignored, unlike the default branch, which passes
                    // explicit NavOptions.
                    if (it instanceof ReportDamageArgs) {
                        ReportDamageNavigation.navigateToReportDamage(this.navController, (ReportDamageArgs) it);
                    }
                    return Unit.INSTANCE;
                case 4:
                    // Exactly five SignUpEvent subtypes are handled: web view, welcome,
                    // alternative registration, registration finished and login. Any other
                    // SignUpEvent throws UnexpectedBranchException.
                    SignUpEvent event = (SignUpEvent) it;
                    if (event instanceof OpenWebView) {
                        String link = ((OpenWebView) event).getLink();
                        String title = ((OpenWebView) event).getTitle();
                        // The link and title are copied unchanged into WebViewArgs. Kind 6 and
                        // kind 16 build the same args from their own OpenWebView types.
                        NavigationHelpers.navigateToWebView(this.navController, new WebViewArgs(link, title));
                    } else if (event instanceof OpenWelcome) {
                        WelcomeNavigation.navigateToWelcome(this.navController);
                    } else if (event instanceof AlternativeRegistration) {
                        // The token goes into AlternativeRegistrationArgs as the identifier with
                        // no change, so that screen receives exactly the string the event held.
                        String identifier = ((AlternativeRegistration) event).getToken();
                        ScreenRoutes.navigateToAlternativeRegistration(this.navController, new AlternativeRegistrationArgs(identifier));
                    } else if (event instanceof RegistrationFinished) {
                        // Finishing registration leaves through
                        // RegistrationExitNavigation.navigateNext. Kind 6 uses the same exit when
                        // the alternative registration finishes, so both flows end in the same
                        // place.
                        RegistrationExitNavigation.navigateNext(this.navController);
                    } else {
                        if (!(event instanceof OpenLogin)) {
                            throw new UnexpectedBranchException(0);
                        }
                        // "loginRoute" takes no argument, so the literal route is used. The first
                        // NavOptions value, true, is singleTop: repeating OpenLogin while the
                        // login is already on top reuses that entry instead of stacking another.
                        // The -1 values leave popUpTo and all four animations unset.
                        app.compat.calls.NavController.navigate(this.navController, "loginRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    }
                    return Unit.INSTANCE;
                case 5:
                    // CloseSelectArea is compared with its singleton INSTANCE. Any other instance
                    // of the type throws UnexpectedBranchException, and null throws
                    // NullPointerException from equals.
                    if (((CloseSelectArea) it).equals(CloseSelectArea.INSTANCE)) {
                        // Inclusively pops the bottom sheet that kind 7 registers inside the
                        // support graph under this exact route.
                        app.compat.calls.NavController.popBackStack(this.navController, "supportSelectAreaRoute", true);
                    } else {
                        throw new UnexpectedBranchException(0);
                    }
                    return Unit.INSTANCE;
                case 6:
                    // Events from the alternative registration flow, with five handled subtypes.
                    // They match kind 4 except that closing pops "alternativeRegistration" instead
                    // of opening the login, and errors open a dialog. Any other RouteMarker throws
                    // UnexpectedBranchException.
                    RouteMarker event2 = (RouteMarker) it;
                    if (event2 instanceof app.dispatch2.OpenWebView) {
                        String link2 = ((app.dispatch2.OpenWebView) event2).getLink();
                        String title2 = ((app.dispatch2.OpenWebView) event2).getTitle();
                        NavigationHelpers.navigateToWebView(this.navController, new WebViewArgs(link2, title2));
                    } else if (event2 instanceof WelcomeRequested) {
                        WelcomeNavigation.navigateToWelcome(this.navController);
                    } else if (event2 instanceof CloseAlternativeRegistration) {
                        // Pops inclusively by the registered pattern, so the alternative
                        // registration entry is removed and the screen beneath it shows again.
                        app.compat.calls.NavController.popBackStack(this.navController, "alternativeRegistration/{argumentPlaceholder}", true);
                    } else if (event2 instanceof AlternativeRegistrationFinished) {
                        RegistrationExitNavigation.navigateNext(this.navController);
                    } else {
                        if (!(event2 instanceof NavigateToApiErrorDialog)) {
                            throw new UnexpectedBranchException(0);
                        }
                        NavigateToApiErrorDialog dialog = (NavigateToApiErrorDialog) event2;
                        // Unlike the ApiErrorNavigation calls in kinds 0 and 2, this helper also
                        // takes NavOptions, and the options carried by the event are passed on.
                        PhoneConfirmationScreenKt.navigateToApiError(this.navController, dialog.getArgs(), dialog.getNavOptions());
                    }
                    return Unit.INSTANCE;
                case 7:
                    // Graph registration. The argument must be the NavGraphBuilder being built. It
                    // receives two screens (splash and web view), the registration graph, the home
                    // graph and four dialogs, in that order.
                    NavGraphBuilder graph = (NavGraphBuilder) it;
                    app.compat.calls.NavGraphBuilder.composable(graph, "splashRoute", null, null, null, null, null, SplashContent.content, 254);
                    app.compat.calls.NavGraphBuilder.composable(graph, "webViewRoute/{argumentPlaceholder}", null, new WebPaymentLambdas(9), null, null, new WebPaymentLambdas(10), WebViewContent.content, 182);
                    // Nested graphs reuse the parent's navigator provider. The second constructor
                    // argument is the start destination and the third is the graph's own route. In
                    // each of the ten nested graphs built here, the start destination is also
                    // registered inside that same builder, so a changed start route must name one
                    // of the graph's own destinations.
                    NavGraphBuilder registrationGraph = new NavGraphBuilder(graph.getProvider(), "registrationRoute", "registrationGraph");
                    NavigateTo registrationStart = RegistrationStart.route;
                    // ScreenContentLambda and ScreenRouter receive this handler's controller, so
                    // the screens they draw hold the same NavController as every kind of this
                    // class.
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "registrationRoute", null, null, new MultiActionFunction(4), new MultiActionFunction(5), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(1761678794, true, new ScreenContentLambda(this.navController, 4)), 206);
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "alternativeRegistration/{argumentPlaceholder}", null, new MultiActionFunction(29), new NavigationFilter(0), new NavigationFilter(1), new NavigationFilter(2), new androidx.compose.runtime.internal.ComposableLambdaImpl(125555097, true, new ScreenContentLambda(this.navController, 5)), 134);
                    // The login destination that kinds 4 and 17 navigate to and pop. It sits
                    // inside the registration graph, not at the root.
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "loginRoute", null, null, new NavTransitionSelector(11), new NavTransitionSelector(12), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1508151556, true, new ScreenContentLambda(this.navController, 13)), 206);
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "chooseCountryRoute", null, new CheckoutMapper(27), null, null, new CheckoutMapper(28), new androidx.compose.runtime.internal.ComposableLambdaImpl(935403669, true, new ScreenContentLambda(this.navController, 8)), 182);
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "scanIdRoute", null, new MappingFunctions(22), null, null, new MappingFunctions(23), CameraComposables.composable, 182);
                    app.compat.calls.NavGraphBuilder.composable(registrationGraph, "phoneConfirmationRoute/{argumentPlaceholder}", null, new CheckoutMapper(27), null, null, new CheckoutMapper(28), app.auth.sms.ScreenComposableHolder.collectBottomFlows2, 182);
                    // destination() builds the nested builder and adds the result to the parent.
                    // Every registration for a nested graph must therefore come before this call,
                    // because anything added to registrationGraph afterwards would not appear in
                    // the built graph.
                    graph.destination(registrationGraph);
                    // Home graph, with "homeRoute" as its start destination. This is also the
                    // entry whose saved state kind 0 writes the selected payment method into.
                    NavGraphBuilder homeGraph = new NavGraphBuilder(graph.getProvider(), "homeRoute", "homeGraph");
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "homeRoute", null, null, new RouteTransitions(14), new RouteTransitions(15), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(906278204, true, new ScreenContentLambda(this.navController, 10)), 206);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "rateRideRoute/{argumentPlaceholder}", null, new RateRideLambdas(16), new RateRideLambdas(17), new RateRideLambdas(18), new RateRideLambdas(19), new androidx.compose.runtime.internal.ComposableLambdaImpl(-1844196249, true, new ScreenContentLambda(this.navController, 2)), 134);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "sharePromoCodeRoute", null, new RouteSelector(27), null, null, new RouteSelector(28), ActionRegistry.handler, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "tutorialRoute/{argumentPlaceholder}", null, new NavTransitionSelector(7), null, null, new NavTransitionSelector(8), LambdaHolder.screenContentLambda, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "startRideRoute/{argumentPlaceholder}", null, new RouteTransitions(17), new RouteTransitions(18), new RouteTransitions(19), new RouteTransitions(20), new androidx.compose.runtime.internal.ComposableLambdaImpl(905602829, true, new ScreenContentLambda(this.navController, 11)), 134);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "endRideRoute/{argumentPlaceholder}", null, new MappingFunctions(17), new MappingFunctions(18), new MappingFunctions(19), new MappingFunctions(20), EndRideComposables.composable, 134);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "cydeZoRoute/{argumentPlaceholder}", null, new MappingFunctions(29), new RouteTransitions(0), new RouteTransitions(1), new RouteTransitions(2), CydeZoContent.content, 134);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "loyaltyRoute", null, new NavTransitionSelector(25), null, null, new NavTransitionSelector(26), LoyaltyContent.content, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "taxiDriverInfoRoute/{argumentPlaceholder}", null, new NavTransitionSelector(7), null, null, new NavTransitionSelector(0), TaxiDriverInfoContent.content, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "vehiclePricingV2Route/{argumentPlaceholder}", null, new NavTransitionSelector(13), new NavTransitionSelector(14), new NavTransitionSelector(15), new NavTransitionSelector(16), PricingLambdas.pricingLambda, 134);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "calendarRoute/{argumentPlaceholder}", null, new NavigationFilter(16), null, null, new NavigationFilter(17), BookingScreenComposables.content, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "rentSelectLocationRoute/{argumentPlaceholder}", null, new NavigationFilter(16), null, null, new NavigationFilter(17), RentSelectLocationComposables.lambda, 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "carListRoute/{argumentPlaceholder}", null, new NavigationFilter(16), null, null, new NavigationFilter(17), new androidx.compose.runtime.internal.ComposableLambdaImpl(-1756525895, true, new ScreenContentLambda(this.navController, 6)), 182);
                    // Bottom sheets are registered through SheetNavKt.addBottomSheet rather than
                    // composable. This is the route that kind 8 pops.
                    SheetNavKt.addBottomSheet(homeGraph, "rentalClosestAvailabilityRoute/{argumentPlaceholder}", new androidx.compose.runtime.internal.ComposableLambdaImpl(-417950218, true, new ScreenRouter(this.navController, 0)));
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "reactionTestRoute/{argumentPlaceholder}", null, new RateRideLambdas(29), new MultiActionFunction(0), null, new MultiActionFunction(1), new androidx.compose.runtime.internal.ComposableLambdaImpl(-534377328, true, new ScreenContentLambda(this.navController, 3)), 166);
                    // Registered with the exact pattern that kind 2 pops and that kinds 1, 11 and
                    // 12 reach through ScreenRoutes.navigateToQuestionnaire.
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "questionnaireRoute/{argumentPlaceholder}", null, new RateRideLambdas(13), null, null, new RateRideLambdas(14), new androidx.compose.runtime.internal.ComposableLambdaImpl(-728497494, true, new ScreenContentLambda(this.navController, 1)), 182);
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "rentalUpcomingBookingsRoute", null, new NavigationFilter(16), null, null, new NavigationFilter(17), new androidx.compose.runtime.internal.ComposableLambdaImpl(-1585451325, true, new ScreenContentLambda(this.navController, 7)), 182);
                    // The subscription graph is nested in homeGraph. It takes homeGraph's provider
                    // and is added to homeGraph, not to the root graph.
                    NavGraphBuilder subscriptionGraph = new NavGraphBuilder(homeGraph.getProvider(), "subscriptionsRoute/{argumentPlaceholder}", "subscriptionGraph");
                    app.compat.calls.NavGraphBuilder.composable(subscriptionGraph, "subscriptionsRoute/{argumentPlaceholder}", null, new DeferredEvent(10), new DeferredEvent(11), new DeferredEvent(12), new DeferredEvent(13), EffectHolder.subscriptionScreen, 134);
                    NavigateTo subscriptionsFaqStart = SubscriptionsFaqRoutes.route;
                    app.compat.calls.NavGraphBuilder.composable(subscriptionGraph, "subscriptionsFaqRoute", null, new DeferredEvent(24), null, null, new DeferredEvent(25), SubscriptionsFaqHolder.faqComposable, 182);
                    // Dialog destinations take only a route and content, with no transition
                    // lambdas, unlike the composable registrations around them.
                    app.compat.calls.NavGraphBuilder.dialog(subscriptionGraph, "cancelSubscriptionRoute/{argumentPlaceholder}", ScreenContentDefaults.lambda);
                    // Added only after its three destinations are registered, for the same reason
                    // the registration graph is added last.
                    homeGraph.destination(subscriptionGraph);
                    // The wallet graph holds six composable screens and six dialogs. Its start
                    // destination is the wallet screen, whose route it also uses as its own
                    // pattern.
                    NavGraphBuilder walletGraph = new NavGraphBuilder(homeGraph.getProvider(), "walletRoute/{argumentPlaceholder}", "walletGraph");
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "walletRoute/{argumentPlaceholder}", null, new NavTransitionSelector(17), new NavTransitionSelector(18), new NavTransitionSelector(19), new NavTransitionSelector(20), WalletScreenComposables.WALLET_CONTENT, 134);
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "webPaymentRoute/{argumentPlaceholder}", null, new NavTransitionSelector(27), null, null, new NavTransitionSelector(28), WebPaymentContent.content, 182);
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "addPromoCodeRoute/{argumentPlaceholder}", null, new NavigationFilter(20), new NavigationFilter(21), new NavigationFilter(22), new NavigationFilter(23), AddPromoCodeContent.content, 134);
                    // The payment-method screen lives in the wallet graph. Kind 0 stores a
                    // PaymentMethodSelected result on the "homeRoute" entry, which lies outside
                    // this graph.
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "paymentMethodRoute/{argumentPlaceholder}", null, new CheckoutMapper(21), new CheckoutMapper(22), new CheckoutMapper(23), new CheckoutMapper(24), PaymentMethodContent.content, 134);
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "renlaLorRoute/{argumentPlaceholder}", null, new ReportDamageLambdas(17), new ReportDamageLambdas(18), new ReportDamageLambdas(19), new ReportDamageLambdas(20), CorporateComposables.corporateContent, 134);
                    app.compat.calls.NavGraphBuilder.composable(walletGraph, "corporateAccountsRoute/{argumentPlaceholder}", null, new RouteSelector(6), new RouteSelector(7), new RouteSelector(8), new RouteSelector(9), CorporateAccountsComposables.content, 134);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "saveCardCostRoute/{argumentPlaceholder}", SaveCardCostContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "paymentCardAddedRoute/{argumentPlaceholder}", PaymentCardAddedContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "addPaymentCardRoute/{argumentPlaceholder}", ScreenLambdas.composableLambda);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "paymentErrorRoute", ComposeCache.cache);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "selectionRoute/{argumentPlaceholder}", SelectionContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(walletGraph, "deleteRenlaLorRoute/{argumentPlaceholder}", DeleteRenlaLorContent.content);
                    homeGraph.destination(walletGraph);
                    NavGraphBuilder fleetGraph = new NavGraphBuilder(homeGraph.getProvider(), "selectFleetRoute/{argumentPlaceholder}", "fleetGraph");
                    app.compat.calls.NavGraphBuilder.composable(fleetGraph, "selectFleetRoute/{argumentPlaceholder}", null, new RouteTransitions(10), null, null, new RouteTransitions(11), SelectFleetContent.content, 182);
                    app.compat.calls.NavGraphBuilder.dialog(fleetGraph, "joinFleetRoute/{argumentPlaceholder}", ComposableLambdas.resetStateLambda);
                    homeGraph.destination(fleetGraph);
                    // The profile graph has a single composable, which is its start, and six
                    // dialogs.
                    NavGraphBuilder profileGraph = new NavGraphBuilder(homeGraph.getProvider(), "profileRoute", "profileGraph");
                    app.compat.calls.NavGraphBuilder.composable(profileGraph, "profileRoute", null, new RateRideLambdas(4), new RateRideLambdas(5), new RateRideLambdas(6), new RateRideLambdas(7), new androidx.compose.runtime.internal.ComposableLambdaImpl(1643495420, true, new ScreenContentLambda(this.navController, 0)), 134);
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "logoutRoute", new androidx.compose.runtime.internal.ComposableLambdaImpl(-1112574072, true, new ApiErrorLambdas(1)));
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "deleteCardRoute", DeleteCardContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "wrongEmailRoute", WrongEmailContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "changeLanguageRoute", ChangeLanguageContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "legalDocsRoute", new androidx.compose.runtime.internal.ComposableLambdaImpl(-1789584282, true, new ScreenRouter(this.navController, 2)));
                    app.compat.calls.NavGraphBuilder.dialog(profileGraph, "deleteAccountRoute", EventRegistry.handler);
                    homeGraph.destination(profileGraph);
                    NavGraphBuilder rideHistoryGraph = new NavGraphBuilder(homeGraph.getProvider(), "rideHistoryListRoute/{argumentPlaceholder}", "rideHistoryGraph");
                    app.compat.calls.NavGraphBuilder.composable(rideHistoryGraph, "rideHistoryListRoute/{argumentPlaceholder}", null, new RouteSelector(10), new RouteSelector(11), new RouteSelector(12), new RouteSelector(13), CreateTicketComposables.content, 134);
                    app.compat.calls.NavGraphBuilder.composable(rideHistoryGraph, "rideHistoryDetailsRoute/{argumentPlaceholder}", null, new ReportDamageLambdas(29), null, null, new RouteSelector(0), DefaultActionHolder.defaultAction, 182);
                    homeGraph.destination(rideHistoryGraph);
                    NavGraphBuilder scanCodeGraph = new NavGraphBuilder(homeGraph.getProvider(), "scanCodeRoute/{argumentPlaceholder}", "scanCodeGraph");
                    app.compat.calls.NavGraphBuilder.composable(scanCodeGraph, "scanCodeRoute/{argumentPlaceholder}", null, new ReportDamageLambdas(6), null, null, new ReportDamageLambdas(7), ComposableSingletons.composableLambda, 182);
                    // The code-input sheet sits inside the scan-code graph next to its start
                    // destination, not directly in homeGraph.
                    SheetNavKt.addBottomSheet(scanCodeGraph, "codeInputRoute/{argumentPlaceholder}", CleanupLambdaHolder.CONTENT);
                    homeGraph.destination(scanCodeGraph);
                    NavGraphBuilder reportDamageGraph = new NavGraphBuilder(homeGraph.getProvider(), "reportDamageRoute/{argumentPlaceholder}", "reportDamageGraph");
                    app.compat.calls.NavGraphBuilder.composable(reportDamageGraph, "reportDamageRoute/{argumentPlaceholder}", null, new NavigationFilter(16), new ReportDamageLambdas(0), new ReportDamageLambdas(1), new ReportDamageLambdas(2), new androidx.compose.runtime.internal.ComposableLambdaImpl(-2138916152, true, new ScreenContentLambda(this.navController, 9)), 134);
                    app.compat.calls.NavGraphBuilder.composable(reportDamageGraph, "quadeDorRoute/{argumentPlaceholder}", null, new ReportDamageLambdas(4), null, null, new ReportDamageLambdas(5), ToolbarLambdaHolder.CONTENT, 182);
                    homeGraph.destination(reportDamageGraph);
                    NavGraphBuilder supportGraph = new NavGraphBuilder(homeGraph.getProvider(), "supportRoute/{argumentPlaceholder}", "supportGraph");
                    app.compat.calls.NavGraphBuilder.composable(supportGraph, "supportRoute/{argumentPlaceholder}", null, new NavigationFilter(9), new NavigationFilter(10), new NavigationFilter(11), new NavigationFilter(12), ContentLambdas.contentLambda, 134);
                    // The area-selection sheet that kind 5 pops, registered in the support graph
                    // under the same literal route.
                    SheetNavKt.addBottomSheet(supportGraph, "supportSelectAreaRoute", SupportSelectAreaContent.content);
                    homeGraph.destination(supportGraph);
                    SheetNavKt.addBottomSheet(homeGraph, "vehiclePricingRoute/{argumentPlaceholder}", PricingLambdas.pricingSheetLambda);
                    SheetNavKt.addBottomSheet(homeGraph, "belmeTraRoute/{argumentPlaceholder}", BelmeTraContent.content);
                    SheetNavKt.addBottomSheet(homeGraph, "zoneInfoRoute/{argumentPlaceholder}", ZoneInfoCache.cache);
                    SheetNavKt.addBottomSheet(homeGraph, "addonInfoRoute/{argumentPlaceholder}", AddonSelectionComposables.content);
                    // The only plain composable attached to homeGraph after its eight nested
                    // graphs. The other late registrations are bottom sheets and dialogs.
                    app.compat.calls.NavGraphBuilder.composable(homeGraph, "taxiWhereToGoRoute/{argumentPlaceholder}", null, new NavTransitionSelector(3), null, null, new NavTransitionSelector(4), new androidx.compose.runtime.internal.ComposableLambdaImpl(-1707798241, true, new ScreenContentLambda(this.navController, 12)), 182);
                    SheetNavKt.addBottomSheet(homeGraph, "taxiScheduledRidesRoute", TaxiScheduledRidesContent.content);
                    SheetNavKt.addBottomSheet(homeGraph, "moreVehicleActionsRoute/{argumentPlaceholder}", new androidx.compose.runtime.internal.ComposableLambdaImpl(985009210, true, new ScreenRouter(this.navController, 3)));
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "rateRideGooglePlayRoute", ReviewActions.action);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "idVerificationRequiredRoute/{argumentPlaceholder}", IdVerificationRequiredContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "idVerificationInProgressRoute", IdVerificationInProgressContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "cancelBookingRoute/{argumentPlaceholder}", CancelBookingContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "reservationRoute/{argumentPlaceholder}", new androidx.compose.runtime.internal.ComposableLambdaImpl(-675582402, true, new ScreenRouter(this.navController, 1)));
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "cancelReservationRoute/{argumentPlaceholder}", CancelReservationComposables.composable);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "insufficientFundsRoute/{argumentPlaceholder}", InsufficientFundsContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "locationRationaleRoute", LocationRationaleContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "noCameraFoundRoute", NoCameraFoundContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "cancelTaxiBookingRoute/{argumentPlaceholder}", CancelTaxiBookingContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(homeGraph, "backendDialogRoute/{argumentPlaceholder}", DialogComposables.lambda);
                    // homeGraph is added to the root only after all of its own destinations and
                    // nested graphs. The four dialogs that follow are root-level, outside both the
                    // registration and home graphs.
                    graph.destination(homeGraph);
                    app.compat.calls.NavGraphBuilder.dialog(graph, "generalErrorRoute", GeneralErrorContent.content);
                    app.compat.calls.NavGraphBuilder.dialog(graph, "apiErrorRoute/{argumentPlaceholder}", new androidx.compose.runtime.internal.ComposableLambdaImpl(-45719351, true, new ApiErrorLambdas(0)));
                    app.compat.calls.NavGraphBuilder.dialog(graph, "noInternetRoute", ThemeDefaults.lambda);
                    app.compat.calls.NavGraphBuilder.dialog(graph, "mandatoryUpdateRoute/{argumentPlaceholder}", MandatoryUpdateContent.content);
                    return Unit.INSTANCE;
                case 8:
                    // After the cast, the instanceof test can fail only for null. A null argument
                    // therefore throws UnexpectedBranchException, while any other wrong type fails
                    // earlier with ClassCastException.
                    CloseClosestAvailability from = (CloseClosestAvailability) it;
                    if (from instanceof CloseClosestAvailability) {
                        // Inclusively pops the bottom sheet registered on homeGraph under this
                        // pattern.
                        app.compat.calls.NavController.popBackStack(this.navController, "rentalClosestAvailabilityRoute/{argumentPlaceholder}", true);
                    } else {
                        throw new UnexpectedBranchException(0);
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Same singleton test as kind 5. A non-singleton instance throws
                    // UnexpectedBranchException, and null throws NullPointerException from equals.
                    CloseSelectLocation nearbyItem = (CloseSelectLocation) it;
                    if (nearbyItem.equals(CloseSelectLocation.INSTANCE)) {
                        app.compat.calls.NavController.popBackStack(this.navController, "rentSelectLocationRoute/{argumentPlaceholder}", true);
                    } else {
                        throw new UnexpectedBranchException(0);
                    }
                    return Unit.INSTANCE;

                case 10:
                    // Only id-verification args navigate. Anything else, null included, returns
                    // Unit with no effect.
                    if (it instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigation.navigateToIdVerificationRequired(this.navController, (IdVerificationRequiredArgs) it);
                    }
                    return Unit.INSTANCE;
                case 11:
                    // Rental events and args. The branches are tried in order and the first match
                    // wins, and unmatched non-null input is ignored. Null fails every instanceof
                    // test and reaches the equals call below, which throws NullPointerException.
                    if (it instanceof OpenRentalTutorial) {
                        // The tutorial type is a fixed string: "RENTAL" here, and "SHARING" for
                        // OpenTutorialEvent.
                        TutorialNavigation.navigateToTutorial(this.navController, new TutorialArgs("RENTAL"));
                    } else if (it instanceof OpenPricingEvent) {
                        // Only vehicleId, vehicleModelId, hasPricingPackages and selectedPackageId
                        // are taken from the event. The remaining pricing fields are passed as
                        // null.
                        ScreenRoutes.navigateToVehiclePricing(this.navController, new VehiclePricingArgs(((OpenPricingEvent) it).vehicleId, ((OpenPricingEvent) it).vehicleModelId, null, null, null, null, ((OpenPricingEvent) it).hasPricingPackages, ((OpenPricingEvent) it).selectedPackageId, null, 316, null));
                    } else if (it instanceof OpenTutorialEvent) {
                        TutorialNavigation.navigateToTutorial(this.navController, new TutorialArgs("SHARING"));
                    } else if (it instanceof QuestionnaireArgs) {
                        ScreenRoutes.navigateToQuestionnaire(this.navController, (QuestionnaireArgs) it);
                    } else if (it instanceof CalendarDialogArgs) {
                        CalendarDialogArgs dialogArgs = (CalendarDialogArgs) it;
                        // A fresh Moshi instance is built for each navigation. Its adapter for
                        // CalendarDialogArgs serialises the args to JSON, which then becomes the
                        // route's single argument.
                        Moshi argsDecoder = new Moshi.Builder().build();
                        // The JSON first has "%" escaped to "%25" and then "+" to "%2B", and is
                        // then URL-encoded as UTF-8. For example, {"a":"1+2%"} becomes
                        // {"a":"1%2B2%25"} and then %7B%22a%22%3A%221%252B2%2525%22%7D. Escaping
                        // "%" first keeps the "%" of the inserted "%2B" from being escaped a
                        // second time. URLEncoder turns "/" into %2F, so the argument stays inside
                        // one path segment.
                        app.compat.calls.NavController.navigate(this.navController,
                                kotlin.text.StringsKt.replace("calendarRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                                URLEncoder.encode(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(argsDecoder.adapter(CalendarDialogArgs.class).toJson(dialogArgs),
                                "%", "%25", false), "+", "%2B", false), "utf-8"), false),
                                new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else if (it instanceof ReportDamageArgs) {
                        ReportDamageNavigation.navigateToReportDamage(this.navController, (ReportDamageArgs) it);
                    } else if (it.equals("rentalUpcomingBookingsRoute")) {
                        app.compat.calls.NavController.navigate(this.navController, "rentalUpcomingBookingsRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else if (it instanceof CancelBookingArgs) {
                        // Same JSON and escaping steps as the calendar branch, applied to
                        // CancelBookingArgs and aimed at the cancel-booking dialog that kind 7
                        // registers on homeGraph.
                        CancelBookingArgs dialogArgs = (CancelBookingArgs) it;
                        Moshi argsDecoder = new Moshi.Builder().build();
                        app.compat.calls.NavController.navigate(this.navController,
                                kotlin.text.StringsKt.replace("cancelBookingRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                                URLEncoder.encode(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(argsDecoder.adapter(CancelBookingArgs.class).toJson(dialogArgs),
                                "%", "%25", false), "+", "%2B", false), "utf-8"), false),
                                new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else if (it instanceof VehiclePricingArgs) {
                        ScreenRoutes.navigateToVehiclePricing(this.navController, (VehiclePricingArgs) it);
                    } else if (it instanceof AddonInfoArgs) {
                        // Same JSON and escaping steps again, this time for AddonInfoArgs, leading
                        // to the add-on info bottom sheet.
                        AddonInfoArgs dialogArgs = (AddonInfoArgs) it;
                        Moshi argsDecoder = new Moshi.Builder().build();
                        app.compat.calls.NavController.navigate(this.navController,
                                kotlin.text.StringsKt.replace("addonInfoRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                                URLEncoder.encode(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(argsDecoder.adapter(AddonInfoArgs.class).toJson(dialogArgs),
                                "%", "%25", false), "+", "%2B", false), "utf-8"), false),
                                new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else if (it instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigation.navigateToIdVerificationRequired(this.navController, (IdVerificationRequiredArgs) it);
                    }

                    return Unit.INSTANCE;
                case 12:
                    // Questionnaire args go straight to the questionnaire, unlike kind 1, which
                    // builds empty args. Id-verification args are forwarded, and other input is
                    // ignored.
                    if (it instanceof QuestionnaireArgs) {
                        ScreenRoutes.navigateToQuestionnaire(this.navController, (QuestionnaireArgs) it);
                    } else if (it instanceof IdVerificationRequiredArgs) {
                        IdVerificationNavigation.navigateToIdVerificationRequired(this.navController, (IdVerificationRequiredArgs) it);
                    }
                    return Unit.INSTANCE;

                case 13:
                    // The cast rejects non-TaxiAction input with ClassCastException. A TaxiAction
                    // that is neither of the two handled subtypes throws
                    // UnexpectedBranchException.
                    TaxiAction taxiAction = (TaxiAction) it;
                    if (taxiAction instanceof CloseChoosePlaceOnMap) {
                        app.compat.calls.NavController.popBackStack(this.navController, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}", true);
                    } else if (taxiAction instanceof RequestRide) {
                        // Ride requests and the web view in case 16 take NavOptions built by
                        // helper lambdas, not the fixed NavOptions used by the direct t calls.
                        // No file holds this request's options body: it builds the default options.
                        NavOptions options = NavigationHelpers.buildNavOptions(builder -> Unit.INSTANCE);
                        // The ride args are taken from the event and passed along with the options
                        // built just above.
                        RideRequestNavigation.registerTaxiRequestRideRoute(this.navController, ((RequestRide) taxiAction).getArgs(), options);
                    } else {
                        throw new UnexpectedBranchException(0);
                    }

                    return Unit.INSTANCE;
                case 14:
                    // Singleton test as in kinds 5 and 9. The navigation uses singleTop, so
                    // repeating the event does not stack a second dummy screen.
                    if (((OpenWhereToGoDummy) it).equals(OpenWhereToGoDummy.INSTANCE)) {
                        app.compat.calls.NavController.navigate(this.navController, "taxiWhereToGoDummyRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else {
                        throw new UnexpectedBranchException(0);
                    }

                    return Unit.INSTANCE;
                case 15:
                    // After the cast, this check can fail only for null, so null throws
                    // UnexpectedBranchException. Otherwise the taxi calendar route is popped
                    // inclusively.
                    if (!(((CloseTaxiCalendar) it) instanceof CloseTaxiCalendar)) {
                        throw new UnexpectedBranchException(0);
                    }
                    app.compat.calls.NavController.popBackStack(this.navController, "taxiCalendarRoute/{argumentPlaceholder}", true);

                    return Unit.INSTANCE;
                case 16:
                    app.coroutines.OpenWebView event3 = (app.coroutines.OpenWebView) it;
                    // As in kinds 8 and 15, only a null argument reaches this throw. The link and
                    // title are read from public fields rather than through getters.
                    if (!(event3 instanceof app.coroutines.OpenWebView)) {
                        throw new UnexpectedBranchException(0);
                    }
                    String link3 = event3.link;
                    String title3 = event3.title;
                    // The web view args are built as in kinds 4 and 6. The navigation options come
                    // from NavigationHelpers.buildNavOptions applied to a NavTransitionSelector.
                    NavigationHelpers.navigateToWebViewWithOptions(this.navController, new WebViewArgs(link3, title3), NavigationHelpers.buildNavOptions(new NavTransitionSelector(2)));

                    return Unit.INSTANCE;
                case 17:
                    // Handles the login's outcomes and its navigation requests (the country
                    // picker, the registration). Alternative registration carries the
                    // identifier unchanged into its args, the same way case 4 does.
                    LoginEvent loginEvent = (LoginEvent) it;
                    // Closing the login and the Registration branch below both pop "loginRoute"
                    // inclusively. Only the event type differs.
                    if (loginEvent instanceof CloseLogin) {
                        app.compat.calls.NavController.popBackStack(this.navController, "loginRoute", true);
                    } else if (loginEvent instanceof ReturnToWelcome) {
                        WelcomeNavigation.navigateToWelcome(this.navController);
                    } else if (loginEvent instanceof LoginNavigation.CountryPicker) {
                        // The country picker shares the registration graph's SignUpViewModel, so
                        // the country picked there is the one that the login shows.
                        app.compat.calls.NavController.navigate(this.navController, "chooseCountryRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    } else if (loginEvent instanceof LoginNavigation.Registration) {
                        // The login lies over the registration route: leaving it shows the
                        // registration again.
                        app.compat.calls.NavController.popBackStack(this.navController, "loginRoute", true);
                    } else {
                        // Any LoginEvent outside the five handled subtypes throws
                        // UnexpectedBranchException.
                        if (!(loginEvent instanceof app.login.AlternativeRegistration)) {
                            throw new UnexpectedBranchException(0);
                        }
                        String identifier = ((app.login.AlternativeRegistration) loginEvent).getToken();
                        ScreenRoutes.navigateToAlternativeRegistration(this.navController, new AlternativeRegistrationArgs(identifier));
                    }

                    return Unit.INSTANCE;

                default:
                    // Every kind outside 0 to 17 lands here. Unlike kind 3, it passes NavOptions
                    // built from WebPaymentLambdas(5). Input that is not report-damage args, null
                    // included, is ignored.
                    if (it instanceof ReportDamageArgs) {
                        ReportDamageNavigation.navigateToReportDamageWithOptions(this.navController, (ReportDamageArgs) it, NavigationHelpers.buildNavOptions(new WebPaymentLambdas(5)));
                    }
                    return Unit.INSTANCE;

            }
        } catch (Throwable thrown) {
            // Every throwable, including UnexpectedBranchException, ClassCastException,
            // NullPointerException and errors, is rethrown as the same object. The throw keyword
            // is there only to satisfy Java's definite-return rules, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so no checked exception has to be
     * declared. The cast to T is unchecked and erased at run time, so the original throwable is
     * thrown unchanged, whatever its class.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
