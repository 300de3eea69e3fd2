/*
 * Builds dependency-injected objects on demand: a ServiceProvider is a dagger Provider whose get()
 * switches on a fixed index from 0 to 98 and assembles the matching view model, repository, store
 * or bridge. Each branch draws its inputs from three components held in fields. App-wide providers
 * come from the AppComponent (localization, navigation, analytics, auth, preferences, settings,
 * location and more). Session-level providers come from the SessionComponent (rentals, vehicles,
 * subscriptions, rides, ride history, zones, topics), and per-screen pieces such as the
 * saved-state handle, coroutine helpers and request or handler objects come from the
 * ViewModelComponent. Some branches finish the object after creating it, either by passing it to
 * ViewModelComponent.injectDependencies or by assigning its navigationController field, and an
 * index outside the switch ends in an AssertionError.
 */
package app.di3;

import about.AboutViewModel;

import core.EventRouter;

import app.paymentcard.AddPaymentCardViewModel;

import app.addoninfo.AddonInfoViewModel;

import androidx.lifecycle.SavedStateHandle;

import app.apierror.ApiErrorViewModel;

import app.auth.AuthRepository;

import app.booking.BookingsViewModel;

import rentalcancel.CancelBookingViewModel;

import app.rider.reservation.CancelReservationViewModel;

import app.subscription.cancel.CancelSubscriptionViewModel;

import bravevan.CancelBraveVanViewModel;

import app.continuations.PaymentCardAddedViewModel;

import app.carlist.flow.CarListViewModel;

import taxi.map.ChooseOnMapViewModel;

import app.taxi.booking.TaxiChoosePlaceOnMapViewModel;

import app.codeinput.CodeInputViewModel;

import core.EventRouter;
import core.PaymentSessionHandler;
import app.core2.CompositionSetup;
import common.CoreHelper;
import app.core2.PaymentMethodsHolder;

import config.ConfigRepository;

import app.coroutines.CoroutineUtils;

import app.renlalor.RenlaLorViewModel;

import app.ui.navigation.CorporateAccountsViewModel;

import corporatesettings.CorporateSettingsViewModel;

import app.ui.screens.CountryViewModel;

import damage.ReportDamageViewModel;

import app.quadedor.QuadeDorViewModel;

import app.startup3.AppRemoteSource;
import app.startup3.LocalizationRepository;
import app.startup3.SettingsRepository;

import app.cards.delete.DeleteCardViewModel;

import dispatch.DispatchChannel;
import app.dispatch.ConfigSource;

import email.EmailViewModel;

import empty.EmptyViewModel;

import app.endride.EndRideViewModel;


import faq.FaqRepository;

import app.reaction.ReactionTestViewModel;

import app.cydezo.FileStorageViewModel;

import fleet.FleetSelectViewModel;

import flow.FlowRepository;

import flowstore.FlowStore;

import units.DispatcherProvider;

import help.HelpBridge;

import viewmodel.HolderViewModel;

import idverification.IdVerificationRequiredViewModel;

import dagger.internal.Provider;

import app.screen.viewmodels.InsufficientFundsViewModel;

import intercom.IntercomBridge;

import app.invite.share.InviteShareViewModel;

import app.garravex.JoinFleetViewModel;

import app.language.LanguageViewModel;

import app.coroutines.LinkViewModel;

import links.LinkRepository;

import app.location.LocationObserver;

import app.location.alert.LocationAlertViewModel;

import belmetra.BelmeTraViewModel;

import app.location.settings.LocationPermissionViewModel;

import app.login.LoginViewModel;

import app.taxi.lookingdriver.LookingDriverViewModel;

import app.loyalty.LoyaltyViewModel;

import sdk.SdkRepository;

import app.map.MapViewModel;

import app.map.flow.MapFragmentState;

import camera.CameraAccessViewModel;

import app.navigation.NavigationController;
import app.navigation.NavigationDispatcher;

import payment2.PaymentRepository;

import app.payment.PaymentMethodViewModel;

import app.auth.sms.PhoneConfirmationViewModel;
import app.auth.sms.SmsCodeReceiver;
import app.auth.sms.PresenterFactories;

import app.preferences.AppPreferencesRepository;

import app.camera.PreRideViewModel;

import app.dispatch2.AlternativeRegistrationViewModel;

import app.profile.ProfileViewModel;

import promo.PromoRepository;

import promo.PromoCodeViewModel;

import app.questionnaire.QuestionnaireViewModel;

import app.referral.ReferralViewModel;

import status.StatusRepository;

import app.booking.ui.BookingViewModel2;

import rent.RentalAvailabilityViewModel;

import app.velnolia.VelnoLiaViewModel;

import app.rental.RentDataSource;

import app.taxi2.TaxiRequestRideViewModel;

import app.reservation.ReservationViewModel;

import review.ReviewViewModel;

import ridecancel.RideCancelViewModel;

import ride.history.data.RideHistoryRepository;

import app.actions.RideHistoryDetailsViewModel;

import app.ui.callbacks.RideHistoryListViewModel;

import app.location2.RideScreenState;

import app.cards.savecost.SaveCardCostViewModel;

import app.routes.ScanViewModel;

import app.scancode.ScanCodeViewModel;

import scheduledride.ScheduledRideViewModel;

import app.ui.viewmodel.ScopedStateViewModel;

import app.payments.ScreenDependencies;

import backenddialog.BackendDialogViewModel;


import app.ui.email.ExitSurveyViewModel;

import app.map2.SharingViewModel;
import app.map2.VehicleActionsViewModel;

import app.ui.wrappers.SignUpViewModel;

import app.ride.StartRideViewModel;

import app.startride.session.StartRideSessionViewModel;

import app.startup.StartupViewModel;

import state.StateWrapper;

import app.subscription2.SubscriptionRepository;

import app.subscription.SubscriptionViewModel;

import app.screen.SupportViewModel;

import app.taxi.TaxiViewModel;

import rides.RideRepository;

import app.taxi.calendar.TaxiCalendarViewModel;

import taxi.comment.TaxiAddCommentViewModel;

import app.taxi2.TaxiRepository;

import app.navigation.routes.TaxiDriverInfoViewModel;

import app.ride2.BraveVanViewModel;

import app.help.topic.TopicState;

import app.analytics.Analytics;

import app.subscriptions.TripsViewModel;

import app.tutorial2.TutorialViewModel;

import values.ValueHolder;

import app.scooter.ride.VehicleRepository;

import vehicleactions.VehicleActionsStore;

import app.pricing.VehiclePricingViewModel;

import app.ui.util.ScopedViewModel;

import app.wallet.WalletViewModel;

import app.webpayment.WebPaymentViewModel;

import app.ui.content.WebViewViewModel;

import app.taxi3.TaxiWhereToGoViewModel;

import zones.ZonesRepository;

import app.rider.ui.ZoneInfoViewModel;

import app.zone.dao.ZoneDao;

/**
 * Implements the dagger Provider contract through a single untyped get(), so a caller must cast
 * the result to the type that belongs to the index it chose. The index, not the call site, decides
 * what comes back, and a mismatched cast fails only at the caller.
 */
public final class ServiceProvider implements Provider {

    /**
     * App-level component whose numbered providers are cast to fixed types below: provider2 to
     * AppPreferencesRepository, provider10 to AuthRepository, provider12 to NavigationController,
     * provider13 to Analytics, provider14 to LocalizationRepository, provider18 to
     * MapFragmentState, provider19 to LocationObserver, provider21 to SettingsRepository and
     * provider26 to TaxiRepository. If a provider were bound to a different type, the cast would
     * throw ClassCastException inside get().
     */
    public final AppComponent injector;

    /**
     * Session-level component read through provider1 (RentDataSource), provider2
     * (VehicleRepository), provider3 (SubscriptionRepository), provider4 (RideRepository),
     * provider5 (RideHistoryRepository), provider6 (ZonesRepository) and provider7 (TopicState).
     * Some branches use the static SessionComponent.getProviderN accessors and others read these
     * fields directly.
     */
    public final SessionComponent module;

    /**
     * Per-view-model component that supplies the SavedStateHandle, the coroutine helpers from
     * getSessionScope or createSessionScope, factories such as createRequest, createDetailsRequest
     * and createDataRequest, and its own appComponent reference. Several branches read navigation,
     * status and settings providers through that reference instead of through injector.
     */
    public final ViewModelComponent scope;

    /**
     * Chooses the switch branch in get(). Branches exist for 0 through 98 with no gaps. The field
     * is final, so a given ServiceProvider returns the same kind of object on every call.
     */
    public final int index;

    /**
     * Only stores the four references, with no checks. A null component or an out-of-range index
     * goes unnoticed until get() dereferences it or reaches the default branch.
     */
    public ServiceProvider(AppComponent injector, SessionComponent module, ViewModelComponent scope, int index) {
        this.injector = injector;
        this.module = module;
        this.scope = scope;
        this.index = index;
    }

    // Builds the binding selected by index. The unused static field reads make sure
    // the target class is initialized before its instance is created.
    @Override
    public final Object get() {
        // Copies the four final fields into locals with the same names so the branches read short
        // local names. Because the fields are final, this behaves the same as reading the fields
        // directly.
        SessionComponent module = this.module;
        ViewModelComponent scope = this.scope;
        AppComponent injector = this.injector;
        int index = this.index;
        // Every branch returns or throws from inside its own braced block, so no case falls
        // through into the next. Names such as store, localization and navigator are reused freely
        // because each block has its own scope.
        switch (index) {
            // AddPaymentCardViewModel takes the saved-state handle, the localization repository
            // and the navigator. The fetch order differs from the constructor order (navigator,
            // store, localization), and only the constructor order decides which value lands in
            // which parameter.
            case 0:
                {
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new AddPaymentCardViewModel(navigator, store, localization);
                }
            case 1:
                {
                    // Built through PresenterFactories instead of a constructor. Java evaluates
                    // the arguments left to right, so the saved-state handle is taken before the
                    // Analytics, session-scope and AuthRepository lookups run.
                    PromoCodeViewModel promoCodeViewModel = PresenterFactories.newPromoCodeViewModel(
                            ViewModelComponent.getViewModelStoreOwner(scope),
                            (Analytics) AppComponent.getProvider13(injector).get(),
                            ViewModelComponent.getSessionScope(scope),
                            (AuthRepository) AppComponent.getProvider10(injector).get());
                    // Hands the finished instance to the view-model component before it is
                    // returned. The same post-construction step appears in cases 6, 23, 47 and 48,
                    // so removing it here would make this branch behave differently from those.
                    ViewModelComponent.injectDependencies(scope, promoCodeViewModel);
                    return promoCodeViewModel;
                }
            // AddonInfoViewModel uses the same three inputs and constructor order as case 0:
            // navigator first, then saved state, then localization.
            case 2:
                {
                    Object companion = AddonInfoViewModel.Companion;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new AddonInfoViewModel(navigator, store, localization);
                }
            case 3:
                {
                    // Wires AlternativeRegistrationViewModel with the session coroutine helper,
                    // AuthRepository, NavigationController, Analytics and the saved-state handle,
                    // in that constructor order. The saved state is fetched last but is still
                    // passed last, so the order matches.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new AlternativeRegistrationViewModel(coroutineUtils, authRepository, navigator, analytics, store);
                }
            // ApiErrorViewModel shares the three-input shape of cases 0 and 2: navigator,
            // saved-state handle, localization.
            case 4:
                {
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new ApiErrorViewModel(navigator, store, localization);
                }
            // BackendDialogViewModel's constructor receives just two values: the saved-state
            // handle first, then the navigator.
            case 5:
                {
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new BackendDialogViewModel(store, navigator);
                }
            case 6:
                {
                    // VelnoLiaViewModel is created through PresenterFactories. Its RentDataSource
                    // comes from SessionComponent.getProvider1, which ties it to the session
                    // component this provider was built with, alongside settings, preferences,
                    // localization and the session coroutine helper.
                    VelnoLiaViewModel velnoLiaViewModel = PresenterFactories.newVelnoLiaViewModel(
                            ViewModelComponent.getViewModelStoreOwner(scope),
                            (LocalizationRepository) AppComponent.getProvider14(injector).get(),
                            (SettingsRepository) AppComponent.getProvider21(injector).get(),
                            (AppPreferencesRepository) AppComponent.getProvider2(injector).get(),
                            (RentDataSource) SessionComponent.getProvider1(module).get(),
                            ViewModelComponent.getSessionScope(scope));
                    ViewModelComponent.injectDependencies(scope, velnoLiaViewModel);
                    return velnoLiaViewModel;
                }
            case 7:
                {
                    // Produces a FlowRepository rather than a view model. It is built only from
                    // the localization repository and app preferences, with no saved state or
                    // coroutine helper.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    return new FlowRepository(localization, preferences);
                }
            case 8:
                {
                    // PreRideViewModel takes the navigator and app preferences, with the navigator
                    // passed first even though preferences are fetched first.
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    NavigationController navigator1 = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new PreRideViewModel(navigator1, preferences);
                }
            case 9:
                {
                    // CancelBookingViewModel's constructor order is localization, navigator,
                    // session RentDataSource, session coroutine helper and saved-state handle. A
                    // reordered argument list would only compile if the swapped parameters had
                    // matching types.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    RentDataSource rentDataSource = (RentDataSource) SessionComponent.getProvider1(module).get();
                    CoroutineUtils coroutineUtils1 = ViewModelComponent.getSessionScope(scope);
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new CancelBookingViewModel(localization, navigator, rentDataSource, coroutineUtils1, store);
                }
            case 10:
                {
                    // CancelReservationViewModel gets the session's VehicleRepository from
                    // SessionComponent.getProvider2, in addition to saved state, localization,
                    // navigation and the session coroutine helper.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    return new CancelReservationViewModel(store, localization, navigator, coroutineUtils, vehicleRepository);
                }
            case 11:
                {
                    // CancelSubscriptionViewModel reads the SubscriptionRepository directly from
                    // the session field module.provider3; no static accessor is used for this
                    // provider.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) module.provider3.get();
                    return new CancelSubscriptionViewModel(store, localization, navigator, coroutineUtils, subscriptionRepository);
                }
            case 12:
                {
                    // RideCancelViewModel takes its TaxiRepository (held in the local taxiApi)
                    // from the app component's provider26, together with saved state,
                    // localization, navigator and the session coroutine helper.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    TaxiRepository taxiApi = (TaxiRepository) AppComponent.getProvider26(injector).get();
                    return new RideCancelViewModel(store, localization, navigator, coroutineUtils, taxiApi);
                }
            case 13:
                {
                    // CancelBraveVanViewModel takes the same inputs as case 12 except the
                    // navigator: saved state, localization, session coroutine helper and
                    // TaxiRepository.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    TaxiRepository taxiApi = (TaxiRepository) AppComponent.getProvider26(injector).get();
                    return new CancelBraveVanViewModel(store, localization, coroutineUtils, taxiApi);
                }
            case 14:
                {
                    // CarListViewModel's constructor starts with AuthRepository even though it is
                    // fetched last. The full order is auth, navigator, saved state, coroutine
                    // helper, preferences and RentDataSource.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    RentDataSource rentDataSource = (RentDataSource) SessionComponent.getProvider1(module).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    return new CarListViewModel(authRepository, navigator, store, coroutineUtils, preferences, rentDataSource);
                }
            case 15:
                {
                    // Builds the app.language LanguageViewModel, a different class from the
                    // app.ui.language LanguageViewModel in case 51. This one also receives the
                    // AppRemoteSource, read directly from injector.provider20.
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator1 = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppRemoteSource appRemoteSource = (AppRemoteSource) injector.provider20.get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    return new LanguageViewModel(preferences, localization, navigator1, appRemoteSource, authRepository, coroutineUtils);
                }
            case 16:
                {
                    // CountryViewModel needs only the navigator and app preferences.
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    return new CountryViewModel(navigator, preferences);
                }
            case 17:
                {
                    // CodeInputViewModel uses the navigator, saved-state, localization shape
                    // shared with cases 0, 2 and 4.
                    Object companion = CodeInputViewModel.Companion;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new CodeInputViewModel(navigator, store, localization);
                }
            case 18:
                {
                    // RenlaLorViewModel takes the PaymentRepository from injector.provider28. Its
                    // constructor order is navigator, saved state, coroutine helper, localization
                    // and payments.
                    Object companion = RenlaLorViewModel.Companion;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    PaymentRepository paymentRepository = (PaymentRepository) injector.provider28.get();
                    return new RenlaLorViewModel(navigator, store, coroutineUtils, localization, paymentRepository);
                }
            case 19:
                {
                    // CorporateAccountsViewModel takes saved state, localization, navigator and
                    // PaymentRepository, and no coroutine helper.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    PaymentRepository paymentRepository = (PaymentRepository) injector.provider28.get();
                    return new CorporateAccountsViewModel(store, localization, navigator, paymentRepository);
                }
            case 20:
                {
                    // ReferralViewModel's EventRouter comes from the static factory
                    // AppComponent.createEventRouter rather than from a provider's get(). Cases
                    // 38, 56 and 69 obtain their router the same way.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    EventRouter coreHelper = AppComponent.createEventRouter(injector);
                    return new ReferralViewModel(localization, navigator, authRepository, coroutineUtils, coreHelper);
                }
            case 21:
                {
                    // DeleteCardViewModel is wired from localization, navigator, AuthRepository
                    // and the session coroutine helper. It uses no saved-state handle.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    return new DeleteCardViewModel(localization, navigator, authRepository, coroutineUtils);
                }
            case 22:
                {
                    // CorporateSettingsViewModel takes the same five inputs, in the same order, as
                    // RenlaLorViewModel in case 18: navigator, saved state, coroutine helper,
                    // localization, PaymentRepository.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    PaymentRepository paymentRepository = (PaymentRepository) injector.provider28.get();
                    return new CorporateSettingsViewModel(navigator, store, coroutineUtils, localization, paymentRepository);
                }
            case 23:
                {
                    // FileStorageViewModel is built through PresenterFactories with saved state,
                    // settings, location, the coroutine helper and the session VehicleRepository.
                    // Analytics is fetched inline as the last argument.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) injector.provider30.get();
                    FileStorageViewModel fileStorageViewModel = PresenterFactories.newFileStorageViewModel(store, settingsRepository, locationObserver, coroutineUtils, vehicleRepository, (Analytics) AppComponent.getProvider13(injector).get());
                    // Like cases 1, 6, 47 and 48, the instance is passed to injectDependencies
                    // before being returned.
                    ViewModelComponent.injectDependencies(scope, fileStorageViewModel);
                    return fileStorageViewModel;
                }
            case 24:
                {
                    // EndRideViewModel takes nine inputs, including the session RideRepository
                    // from module.provider4 (held in the local taxiRepository). Each argument's
                    // position must match the constructor, since several of them are fetched in a
                    // different order from the one in which they are passed.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    RideRepository taxiRepository = (RideRepository) module.provider4.get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new EndRideViewModel(store, taxiRepository, locationObserver, vehicleRepository, navigator, localization, coroutineUtils, settingsRepository, analytics);
                }
            case 25:
                {
                    // TripsViewModel combines the session SubscriptionRepository with localization
                    // and the navigator.
                    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) module.provider3.get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new TripsViewModel(subscriptionRepository, localization, navigator);
                }
            case 26:
                {
                    // ExitSurveyViewModel needs only localization and the navigator.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new ExitSurveyViewModel(localization, navigator);
                }
            case 27:
                {
                    // MapViewModel has ten inputs. MapFragmentState comes from provider18,
                    // AppRemoteSource from injector.provider20 and LocationObserver from
                    // provider19; the rest are the common localization, navigation, preferences,
                    // auth, settings, coroutine and analytics dependencies.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppPreferencesRepository preferences1 = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    MapFragmentState mapFragmentState = (MapFragmentState) AppComponent.getProvider18(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AppRemoteSource appRemoteSource = (AppRemoteSource) injector.provider20.get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    return new MapViewModel(localization, navigator, preferences1, authRepository, settingsRepository, mapFragmentState, coroutineUtils, appRemoteSource, analytics, locationObserver);
                }
            case 28:
                {
                    // ConfigRepository gets a ValueHolder created right here with the constant 2.
                    // Each get() therefore builds its own holder, and two repositories from this
                    // branch never share one.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    ValueHolder valueHolder = new ValueHolder(2);
                    return new ConfigRepository(localization, navigator, valueHolder);
                }
            case 29:
                {
                    // IdVerificationRequiredViewModel receives a DispatchChannel assembled inline
                    // and a fresh ValueHolder(2).
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    // The channel's coroutine helper comes from scope.createSessionScope(), not
                    // from the getSessionScope accessor that the view models above use for
                    // themselves.
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    AppComponent appComponent = scope.appComponent;
                    StatusRepository configProvider = (StatusRepository) appComponent.provider32.get();
                    SettingsRepository settingsRepository = (SettingsRepository) appComponent.provider21.get();
                    // This DispatchChannel form takes a coroutine helper, a StatusRepository from
                    // provider32, a SettingsRepository and the constant 5, with both repositories
                    // read through scope.appComponent. The same form recurs in cases 56, 69 and
                    // 79.
                    DispatchChannel dispatchChannel = new DispatchChannel(coroutineUtils, configProvider, settingsRepository, 5);
                    ValueHolder valueHolder = new ValueHolder(2);
                    return new IdVerificationRequiredViewModel(store, localization, navigator, dispatchChannel, valueHolder);
                }
            case 30:
                {
                    // InsufficientFundsViewModel repeats the navigator, saved-state, localization
                    // shape of case 0.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new InsufficientFundsViewModel(navigator, store, localization);
                }
            case 31:
                {
                    // EmptyViewModel is built with its no-argument constructor.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    return new EmptyViewModel();
                }
            case 32:
                {
                    // JoinFleetViewModel takes saved state, localization, navigator, the session
                    // coroutine helper and AuthRepository.
                    Object companion = JoinFleetViewModel.Companion;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    return new JoinFleetViewModel(store, localization, navigator, coroutineUtils, authRepository);
                }
            case 33:
                {
                    // LinkViewModel (from app.coroutines) combines preferences, localization,
                    // navigator and SettingsRepository, with no saved state or coroutine helper.
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator1 = (NavigationController) AppComponent.getProvider12(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    return new LinkViewModel(preferences, localization, navigator1, settingsRepository);
                }
            case 34:
                {
                    // BelmeTraViewModel adds the LocationObserver from provider19 to saved state,
                    // localization, navigator and preferences.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    return new BelmeTraViewModel(store, localization, navigator, preferences, locationObserver);
                }
            case 35:
                {
                    // LocationAlertViewModel has no navigator and no saved-state handle. It gets
                    // only localization, the location observer and preferences.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    return new LocationAlertViewModel(localization, locationObserver, preferences);
                }
            case 36:
                {
                    // FlowStore is built with the navigator first, then localization, then
                    // preferences, even though localization is fetched first.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new FlowStore(navigator, localization, preferences);
                }
            case 37:
                {
                    // LoginViewModel uses two coroutine helpers: getSessionScope for the view
                    // model itself and createSessionScope for its DispatchChannel. Likewise,
                    // AuthRepository is read once through injector and once through
                    // scope.appComponent.
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppComponent appComponent = scope.appComponent;
                    AppPreferencesRepository preferences1 = (AppPreferencesRepository) appComponent.provider2.get();
                    CoroutineUtils coroutineUtils1 = scope.createSessionScope();
                    AuthRepository authRepository1 = (AuthRepository) appComponent.provider10.get();
                    // This DispatchChannel form takes preferences, a coroutine helper, an
                    // AuthRepository and the constant 23, a different argument list from the one
                    // in case 29. SignUpViewModel in case 54 builds the identical form.
                    DispatchChannel dispatchChannel = new DispatchChannel(preferences1, coroutineUtils1, authRepository1, 23);
                    // The EventRouter passed to LoginViewModel comes from the view-model
                    // component's createDetailsRequest, not from the
                    // AppComponent.createEventRouter factory used in cases 20 and 38.
                    EventRouter callbackDispatcher = scope.createDetailsRequest();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new LoginViewModel(coroutineUtils, authRepository, navigator, dispatchChannel, callbackDispatcher, analytics);
                }
            case 38:
                {
                    // StartRideSessionViewModel takes localization, the navigator and an
                    // EventRouter from AppComponent.createEventRouter.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    EventRouter coreHelper = AppComponent.createEventRouter(injector);
                    return new StartRideSessionViewModel(localization, navigator, coreHelper);
                }
            case 39:
                {
                    // LoyaltyViewModel receives the SdkRepository from injector.provider34 (held
                    // in the local loyaltyApi), along with localization, navigator, preferences,
                    // the coroutine helper and analytics.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    SdkRepository loyaltyApi = (SdkRepository) injector.provider34.get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new LoyaltyViewModel(localization, navigator, loyaltyApi, preferences, coroutineUtils, analytics);
                }
            case 40:
                {
                    // FaqRepository is built only from the saved-state handle and localization. It
                    // is a repository that still needs the per-screen saved state.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    return new FaqRepository(store, localization);
                }
            case 41:
                {
                    // VehicleActionsStore receives a CompositionSetup from
                    // ViewModelComponent.createRequest, plus the session VehicleRepository,
                    // location observer, saved state, navigator and coroutine helper.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    CompositionSetup compositionSetup = ViewModelComponent.createRequest(scope);
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    return new VehicleActionsStore(store, navigator, vehicleRepository, compositionSetup, coroutineUtils, locationObserver);
                }
            case 42:
                {
                    // CameraAccessViewModel takes localization and the navigator.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new CameraAccessViewModel(localization, navigator);
                }
            case 43:
                {
                    // PromoRepository is built from localization and the navigator alone.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new PromoRepository(localization, navigator);
                }
            case 44:
                {
                    // PaymentCardAddedViewModel follows the navigator, saved-state, localization
                    // order of case 0.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new PaymentCardAddedViewModel(navigator, store, localization);
                }
            case 45:
                {
                    // The fully qualified name is required because the simple name ScopedViewModel
                    // is imported from app.ui.util and used as a variable type in later branches.
                    // This branch builds the app.ui.errors class of the same name.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new app.ui.errors.ScopedViewModel(localization, navigator);
                }
            case 46:
                {
                    // PaymentMethodViewModel takes twelve inputs. Six of them are per-screen
                    // objects from the view-model component or built here, so this is the most
                    // tightly coupled branch in the switch.
                    Object properties = PaymentMethodViewModel.properties;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    PaymentRepository paymentRepository = (PaymentRepository) injector.provider28.get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    // Three helpers come from separate factories on the view-model component:
                    // createDataRequest gives the PaymentMethodsHolder, and createMessageHandler
                    // and createFallbackMessageHandler give two ConfigSource values.
                    PaymentMethodsHolder paymentMethodsHolder = ViewModelComponent.createDataRequest(scope);
                    ConfigSource dispatchChannel = ViewModelComponent.createMessageHandler(scope);
                    // Both handlers share the type ConfigSource, so swapping them in the
                    // constructor call would still compile. Only their positions tell them apart.
                    ConfigSource dispatchChannel1 = ViewModelComponent.createFallbackMessageHandler(scope);
                    PaymentSessionHandler channelTask = ViewModelComponent.createChannelTask(scope);
                    Object handlerCompanion = DispatcherProvider.Companion;
                    AppComponent appComponent2 = scope.appComponent;
                    NavigationController navigator1 = (NavigationController) appComponent2.provider12.get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) appComponent2.provider30.get();
                    // DispatcherProvider is built with the constant 2, a navigator and the
                    // NavigationDispatcher from provider30, the latter two read through
                    // scope.appComponent rather than injector.
                    DispatcherProvider holder = new DispatcherProvider(2, navigator1, navigationDispatcher);
                    // ScreenDependencies comes from injector.provider36; WalletViewModel in case
                    // 94 reads the same provider.
                    ScreenDependencies screenDependencies = (ScreenDependencies) injector.provider36.get();
                    Analytics analytics1 = (Analytics) AppComponent.getProvider13(injector).get();
                    return new PaymentMethodViewModel(store, paymentRepository, localization, coroutineUtils, navigator, paymentMethodsHolder, dispatchChannel, dispatchChannel1, channelTask, holder, screenDependencies, analytics1);
                }
            case 47:
                {
                    // A new SMS receiver is created for every confirmation view model.
                    SmsCodeReceiver receiver = new SmsCodeReceiver();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    // The receiver is the first constructor argument. Localization, saved state,
                    // the session coroutine helper and AuthRepository follow, before the usual
                    // injectDependencies step.
                    PhoneConfirmationViewModel phoneConfirmationViewModel = new PhoneConfirmationViewModel(receiver, localization, store, coroutineUtils, authRepository);
                    ViewModelComponent.injectDependencies(scope, phoneConfirmationViewModel);
                    return phoneConfirmationViewModel;
                }
            case 48:
                {
                    // ProfileViewModel is built without a saved-state handle, from settings, the
                    // coroutine helper, auth, localization and analytics. It then goes through
                    // injectDependencies like cases 1, 6, 23 and 47.
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    ProfileViewModel profileViewModel = new ProfileViewModel(settingsRepository, coroutineUtils, authRepository, localization, analytics);
                    ViewModelComponent.injectDependencies(scope, profileViewModel);
                    return profileViewModel;
                }
            case 49:
                {
                    // QuestionnaireViewModel receives an EventRouter from createDetailsRequest, as
                    // LoginViewModel does, together with saved state, analytics, auth and the
                    // coroutine helper.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    EventRouter callbackDispatcher = scope.createDetailsRequest();
                    return new QuestionnaireViewModel(store, analytics, authRepository, coroutineUtils, callbackDispatcher);
                }
            case 50:
                {
                    // ReviewViewModel takes the navigator, localization and preferences, in that
                    // order.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    return new ReviewViewModel(navigator, localization, preferences);
                }
            case 51:
                {
                    // Builds the app.ui.language LanguageViewModel. Assigning it to
                    // ScopedViewModel means it is a subclass of app.ui.util.ScopedViewModel, which
                    // is what allows the navigationController assignment below.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    TaxiRepository taxiApi = (TaxiRepository) AppComponent.getProvider26(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    ScopedViewModel viewModel = new app.ui.language.LanguageViewModel(store, localization, settingsRepository, vehicleRepository, taxiApi, preferences, coroutineUtils, analytics);
                    // The navigator is set on the field after construction, so code inside the
                    // constructor cannot see it. The same two-step pattern is used in cases 64,
                    // 65, 73, 87 and 95.
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 52:
                {
                    // ReactionTestViewModel combines saved state, the session VehicleRepository,
                    // the coroutine helper, a createDetailsRequest EventRouter and analytics.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    EventRouter callbackDispatcher = scope.createDetailsRequest();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new ReactionTestViewModel(store, vehicleRepository, coroutineUtils, callbackDispatcher, analytics);
                }
            case 53:
                {
                    // HolderViewModel needs only localization.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    return new HolderViewModel(localization);
                }
            case 54:
                {
                    // SignUpViewModel takes ten inputs. Preferences, auth and coroutine helpers
                    // are each obtained twice, once for the view model itself and once for the
                    // DispatchChannel built below.
                    Object properties = SignUpViewModel.properties;
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AppComponent appComponent = scope.appComponent;
                    AppPreferencesRepository preferences1 = (AppPreferencesRepository) appComponent.provider2.get();
                    CoroutineUtils coroutineUtils1 = scope.createSessionScope();
                    AuthRepository authRepository1 = (AuthRepository) appComponent.provider10.get();
                    // This is the same preferences, coroutine helper, auth, 23 DispatchChannel
                    // form as in LoginViewModel (case 37). It is built fresh for this view model.
                    DispatchChannel dispatchChannel = new DispatchChannel(preferences1, coroutineUtils1, authRepository1, 23);
                    EventRouter callbackDispatcher = scope.createDetailsRequest();
                    return new SignUpViewModel(store, localization, preferences, analytics, coroutineUtils, authRepository, settingsRepository, navigator, dispatchChannel, callbackDispatcher);
                }
            case 55:
                {
                    // RentalAvailabilityViewModel takes the same six inputs, in the same order, as
                    // CarListViewModel in case 14: auth, navigator, saved state, coroutine helper,
                    // preferences and RentDataSource.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    RentDataSource rentDataSource = (RentDataSource) SessionComponent.getProvider1(module).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    return new RentalAvailabilityViewModel(authRepository, navigator, store, coroutineUtils, preferences, rentDataSource);
                }
            case 56:
                {
                    // BookingViewModel2 takes thirteen constructor arguments and pulls from all
                    // three components: RentDataSource and VehicleRepository from the session,
                    // ZoneDao from injector.provider23, and the saved-state handle from the
                    // view-model component.
                    Object companion = BookingViewModel2.Companion;
                    RentDataSource rentDataSource = (RentDataSource) SessionComponent.getProvider1(module).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    NavigationController navigator3 = (NavigationController) scope.appComponent.provider12.get();
                    // StateWrapper wraps a navigator read through scope.appComponent rather than
                    // injector. Cases 59, 69, 71, 82 and 92 build their StateWrapper the same way.
                    StateWrapper stateWrapper = new StateWrapper(navigator3);
                    CoroutineUtils coroutineUtils1 = ViewModelComponent.getSessionScope(scope);
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    AppComponent appComponent2 = scope.appComponent;
                    NavigationController navigator4 = (NavigationController) appComponent2.provider12.get();
                    CoroutineUtils coroutineUtils2 = scope.createSessionScope();
                    StatusRepository configProvider = (StatusRepository) appComponent2.provider32.get();
                    SettingsRepository settingsRepository1 = (SettingsRepository) appComponent2.provider21.get();
                    DispatchChannel dispatchChannel = new DispatchChannel(coroutineUtils2, configProvider, settingsRepository1, 5);
                    // The EventRouter passed as componentAdapter comes from the
                    // AppComponent.createEventRouter factory applied to scope.appComponent, not to
                    // injector.
                    EventRouter componentAdapter = AppComponent.createEventRouter(appComponent2);
                    MapFragmentState mapFragmentState = (MapFragmentState) AppComponent.getProvider18(injector).get();
                    ZoneDao zoneDao = (ZoneDao) injector.provider23.get();
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new BookingViewModel2(rentDataSource, preferences, locationObserver, vehicleRepository, settingsRepository, navigator, stateWrapper, coroutineUtils1, authRepository, componentAdapter, mapFragmentState, zoneDao, store);
                }
            case 57:
                {
                    // QuadeDorViewModel takes localization, the NavigationDispatcher from
                    // injector.provider30, the navigator and the saved-state handle.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) injector.provider30.get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new QuadeDorViewModel(localization, navigationDispatcher, navigator, store);
                }
            case 58:
                {
                    // ReportDamageViewModel is wired from saved state, localization, navigator,
                    // the session VehicleRepository, the coroutine helper and the location
                    // observer.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    return new ReportDamageViewModel(store, localization, navigator, vehicleRepository, coroutineUtils, locationObserver);
                }
            case 59:
                {
                    // ReservationViewModel has the same inputs as ReportDamageViewModel,
                    // reordered, plus a StateWrapper around a navigator taken through
                    // scope.appComponent.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    NavigationController navigator1 = (NavigationController) scope.appComponent.provider12.get();
                    StateWrapper stateWrapper = new StateWrapper(navigator1);
                    return new ReservationViewModel(store, localization, navigator, locationObserver, coroutineUtils, vehicleRepository, stateWrapper);
                }
            case 60:
                {
                    // RideHistoryDetailsViewModel reads the session RideHistoryRepository from
                    // module.provider5 and also takes the NavigationDispatcher from provider30.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    RideHistoryRepository rideHistoryRepository = (RideHistoryRepository) module.provider5.get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) injector.provider30.get();
                    return new RideHistoryDetailsViewModel(store, rideHistoryRepository, navigator, localization, coroutineUtils, navigationDispatcher);
                }
            case 61:
                {
                    // RideHistoryListViewModel uses the same session RideHistoryRepository as case
                    // 60, plus localization, navigator, settings and analytics.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    RideHistoryRepository rideHistoryRepository = (RideHistoryRepository) module.provider5.get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new RideHistoryListViewModel(store, rideHistoryRepository, localization, navigator, settingsRepository, analytics);
                }
            case 62:
                {
                    // StartupViewModel receives SettingsRepository in two parameter positions,
                    // first and fourth, from two separate getProvider21 calls. Whether both are
                    // the same object depends on how that provider is scoped.
                    Object companion = StartupViewModel.Companion;
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) injector.provider30.get();
                    SettingsRepository settingsRepository1 = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new StartupViewModel(settingsRepository, navigator, navigationDispatcher, settingsRepository1, localization, authRepository, preferences, coroutineUtils, store);
                }
            case 63:
                {
                    // SaveCardCostViewModel repeats the navigator, saved-state, localization
                    // shape.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new SaveCardCostViewModel(navigator, store, localization);
                }
            case 64:
                {
                    // ScanCodeViewModel is constructed from saved state and localization only. Its
                    // navigator arrives afterwards through the navigationController field.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    ScopedViewModel viewModel = new ScanCodeViewModel(store, localization);
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 65:
                {
                    // ScanViewModel takes localization, settings and the NavigationDispatcher.
                    // Like case 64, it receives its navigator through the field after
                    // construction.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) injector.provider30.get();
                    ScopedViewModel viewModel = new ScanViewModel(localization, settingsRepository, navigationDispatcher);
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 66:
                {
                    // FleetSelectViewModel combines preferences, auth, localization, navigator,
                    // saved state and analytics.
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new FleetSelectViewModel(preferences, authRepository, localization, navigator, store, analytics);
                }
            case 67:
                {
                    // AboutViewModel takes the navigator, saved state and localization, in that
                    // order.
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    return new AboutViewModel(navigator, store, localization);
                }
            case 68:
                {
                    // InviteShareViewModel needs localization, analytics, auth, settings and the
                    // navigator. It uses no saved state or coroutine helper.
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    return new InviteShareViewModel(localization, analytics, authRepository, settingsRepository, navigator);
                }
            case 69:
                {
                    // SharingViewModel takes fifteen constructor arguments, the largest list in
                    // this switch, including the session ZonesRepository from module.provider6 and
                    // a createDetailsRequest EventRouter.
                    Object propertyDelegates = SharingViewModel.propertyDelegates;
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocationObserver locationObserver = (LocationObserver) AppComponent.getProvider19(injector).get();
                    VehicleRepository vehicleRepository = (VehicleRepository) SessionComponent.getProvider2(module).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CoroutineUtils coroutineUtils = ViewModelComponent.getSessionScope(scope);
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    AppComponent appComponent2 = scope.appComponent;
                    NavigationController navigator3 = (NavigationController) appComponent2.provider12.get();
                    CoroutineUtils coroutineUtils1 = scope.createSessionScope();
                    StatusRepository configProvider = (StatusRepository) appComponent2.provider32.get();
                    SettingsRepository settingsRepository1 = (SettingsRepository) appComponent2.provider21.get();
                    DispatchChannel dispatchChannel = new DispatchChannel(coroutineUtils1, configProvider, settingsRepository1, 5);
                    EventRouter componentAdapter = AppComponent.createEventRouter(appComponent2);
                    ZoneDao zoneDao = (ZoneDao) injector.provider23.get();
                    EventRouter callbackDispatcher = scope.createDetailsRequest();
                    MapFragmentState mapFragmentState = (MapFragmentState) AppComponent.getProvider18(injector).get();
                    ZonesRepository zoneCache = (ZonesRepository) module.provider6.get();
                    NavigationController navigator4 = (NavigationController) appComponent2.provider12.get();
                    NavigationController navigator5 = (NavigationController) appComponent2.provider12.get();
                    StateWrapper stateWrapper = new StateWrapper(navigator5);
                    // CoreHelper is built with the constant 2, one navigator, and a StateWrapper
                    // around a second navigator read separately from the same scope.appComponent
                    // provider. VehicleActionsViewModel in case 92 builds it identically.
                    CoreHelper coreHelper = new CoreHelper(2, navigator4, stateWrapper);
                    SavedStateHandle store = ViewModelComponent.getViewModelStoreOwner(scope);
                    return new SharingViewModel(preferences, locationObserver, vehicleRepository, settingsRepository, navigator, coroutineUtils, localization, authRepository, componentAdapter, zoneDao, callbackDispatcher, mapFragmentState, zoneCache, coreHelper, store);
                }
            case 70:
                {
                    // LocationPermissionViewModel receives a CompositionSetup from createRequest,
                    // together with preferences, localization, settings, auth, the navigator and
                    // analytics.
                    AppPreferencesRepository preferences = (AppPreferencesRepository) AppComponent.getProvider2(injector).get();
                    LocalizationRepository localization = (LocalizationRepository) AppComponent.getProvider14(injector).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getProvider21(injector).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getProvider10(injector).get();
                    NavigationController navigator = (NavigationController) AppComponent.getProvider12(injector).get();
                    CompositionSetup compositionSetup = ViewModelComponent.createRequest(scope);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new LocationPermissionViewModel(preferences, localization, settingsRepository, authRepository, navigator, compositionSetup, analytics);
                }
            case 71:
                {
                    // From here on, cases read component fields directly, such as
                    // scope.viewModelStoreOwner and injector.provider14, instead of the
                    // static accessors used above. Each is read once per construction.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    // StartRideViewModel's coroutine helper comes from createSessionScope. Every
                    // branch from here that needs a coroutine helper uses that call instead of
                    // getSessionScope.
                    RideRepository taxiRepository = (RideRepository) module.provider4.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    VehicleRepository vehicleRepository = (VehicleRepository) module.provider2.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    NavigationController navigator1 = (NavigationController) scope.appComponent.provider12.get();
                    StateWrapper stateWrapper = new StateWrapper(navigator1);
                    Analytics analytics = (Analytics) AppComponent.getProvider13(injector).get();
                    return new StartRideViewModel(viewModelStoreOwner, taxiRepository, locationObserver, vehicleRepository, navigator, localization, coroutineUtils, stateWrapper, analytics);
                }
            case 72:
                {
                    // ScopedStateViewModel needs only localization.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    return new ScopedStateViewModel(localization);
                }
            case 73:
                {
                    // SubscriptionViewModel takes eight constructor inputs and then, like case 51,
                    // gets its navigationController assigned afterwards from scope.appComponent.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) module.provider3.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) injector.provider2.get();
                    AuthRepository authRepository = (AuthRepository) injector.provider10.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    Analytics analytics = (Analytics) injector.provider13.get();
                    ScopedViewModel viewModel = new SubscriptionViewModel(viewModelStoreOwner, localization, subscriptionRepository, coroutineUtils, preferences, authRepository, locationObserver, analytics);
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 74:
                {
                    // SupportViewModel receives the session TopicState from module.provider7
                    // together with saved state, auth, location and preferences.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    TopicState topicState = (TopicState) module.provider7.get();
                    AuthRepository authRepository = (AuthRepository) injector.provider10.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) injector.provider2.get();
                    return new SupportViewModel(viewModelStoreOwner, topicState, authRepository, locationObserver, preferences);
                }
            case 75:
                {
                    // TaxiAddCommentViewModel depends only on the saved-state handle.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    return new TaxiAddCommentViewModel(viewModelStoreOwner);
                }
            case 76:
                {
                    // TaxiCalendarViewModel takes saved state, a coroutine helper, the
                    // TaxiRepository and the navigator.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new TaxiCalendarViewModel(viewModelStoreOwner, coroutineUtils, taxiApi, navigator);
                }
            case 77:
                {
                    // TaxiChoosePlaceOnMapViewModel combines saved state, map fragment state,
                    // location, a coroutine helper, the TaxiRepository and the navigator.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    MapFragmentState mapFragmentState = (MapFragmentState) injector.provider18.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new TaxiChoosePlaceOnMapViewModel(viewModelStoreOwner, mapFragmentState, locationObserver, coroutineUtils, taxiApi, navigator);
                }
            case 78:
                {
                    // TaxiDriverInfoViewModel's constructor order is TaxiRepository, saved-state
                    // handle, navigator.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new TaxiDriverInfoViewModel(taxiApi, viewModelStoreOwner, navigator);
                }
            case 79:
                {
                    // RideScreenState obtains two coroutine helpers from separate
                    // createSessionScope calls. The first goes to RideScreenState itself and the
                    // second into its DispatchChannel, which uses the coroutine, status, settings,
                    // 5 form.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) injector.provider2.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    NavigationController navigator1 = (NavigationController) injector.provider12.get();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    SettingsRepository settingsRepository = (SettingsRepository) injector.provider21.get();
                    CoroutineUtils coroutineUtils1 = scope.createSessionScope();
                    AppComponent appComponent2 = scope.appComponent;
                    StatusRepository configProvider = (StatusRepository) appComponent2.provider32.get();
                    SettingsRepository settingsRepository1 = (SettingsRepository) appComponent2.provider21.get();
                    DispatchChannel dispatchChannel = new DispatchChannel(coroutineUtils1, configProvider, settingsRepository1, 5);
                    return new RideScreenState(preferences, locationObserver, navigator1, taxiApi, coroutineUtils, dispatchChannel);
                }
            case 80:
                {
                    // LookingDriverViewModel takes saved state, map fragment state and the
                    // location observer.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    MapFragmentState mapFragmentState = (MapFragmentState) injector.provider18.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    return new LookingDriverViewModel(viewModelStoreOwner, mapFragmentState, locationObserver);
                }
            case 81:
                {
                    // TaxiViewModel is built without a saved-state handle, from map fragment
                    // state, location, TaxiRepository, a coroutine helper and the navigator.
                    MapFragmentState mapFragmentState = (MapFragmentState) injector.provider18.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new TaxiViewModel(mapFragmentState, locationObserver, taxiApi, coroutineUtils, navigator);
                }
            case 82:
                {
                    // TaxiRequestRideViewModel combines navigator, saved state, a coroutine
                    // helper, TaxiRepository, a StateWrapper, map fragment state and location.
                    Object propertyDelegates = TaxiRequestRideViewModel.propertyDelegates;
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    NavigationController navigator1 = (NavigationController) scope.appComponent.provider12.get();
                    StateWrapper stateWrapper = new StateWrapper(navigator1);
                    MapFragmentState mapFragmentState = (MapFragmentState) injector.provider18.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    return new TaxiRequestRideViewModel(navigator, viewModelStoreOwner, coroutineUtils, taxiApi, stateWrapper, mapFragmentState, locationObserver);
                }
            case 83:
                {
                    // BraveVanViewModel takes saved state, navigator, map fragment state and the
                    // location observer.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    MapFragmentState mapFragmentState = (MapFragmentState) injector.provider18.get();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    return new BraveVanViewModel(viewModelStoreOwner, navigator, mapFragmentState, locationObserver);
                }
            case 84:
                {
                    // ScheduledRideViewModel needs localization, the navigator and the
                    // TaxiRepository.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    return new ScheduledRideViewModel(localization, navigator, taxiApi);
                }
            case 85:
                {
                    // ChooseOnMapViewModel is built from the navigator and settings only.
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    SettingsRepository settingsRepository = (SettingsRepository) injector.provider21.get();
                    return new ChooseOnMapViewModel(navigator, settingsRepository);
                }
            case 86:
                {
                    // TaxiWhereToGoViewModel takes saved state, localization, navigator,
                    // TaxiRepository, a coroutine helper and location.
                    Object delegates = TaxiWhereToGoViewModel.delegates;
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    TaxiRepository taxiApi = (TaxiRepository) injector.provider26.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    return new TaxiWhereToGoViewModel(viewModelStoreOwner, localization, navigator, taxiApi, coroutineUtils, locationObserver);
                }
            case 87:
                {
                    // TutorialViewModel receives the session RideRepository (held in the local
                    // taxiRepository). Like case 51, its navigator is assigned to the field after
                    // construction.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    RideRepository taxiRepository = (RideRepository) module.provider4.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    Analytics analytics = (Analytics) injector.provider13.get();
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    ScopedViewModel viewModel = new TutorialViewModel(localization, taxiRepository, coroutineUtils, viewModelStoreOwner, analytics);
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 88:
                {
                    // BookingsViewModel depends only on the session RentDataSource from
                    // module.provider1 and AuthRepository.
                    RentDataSource rentDataSource = (RentDataSource) module.provider1.get();
                    AuthRepository authRepository = (AuthRepository) injector.provider10.get();
                    return new BookingsViewModel(rentDataSource, authRepository);
                }
            case 89:
                {
                    // IntercomBridge gets a fresh ValueHolder built with false. Cases 28 and 29
                    // build ValueHolder with 2, so the class accepts either kind of argument.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    ValueHolder valueHolder = new ValueHolder(false);
                    return new IntercomBridge(localization, valueHolder);
                }
            case 90:
                {
                    // HelpBridge is built from localization alone.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    return new HelpBridge(localization);
                }
            case 91:
                {
                    // LinkRepository is built from localization alone.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    return new LinkRepository(localization);
                }
            case 92:
                {
                    // VehicleActionsViewModel takes a CompositionSetup from createRequest and a
                    // CoreHelper assembled below, along with navigation, a coroutine helper,
                    // location, the session VehicleRepository and settings.
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    LocationObserver locationObserver = (LocationObserver) injector.provider19.get();
                    VehicleRepository vehicleRepository = (VehicleRepository) module.provider2.get();
                    CompositionSetup compositionSetup = ViewModelComponent.createRequest(scope);
                    AppComponent appComponent2 = scope.appComponent;
                    NavigationController navigator1 = (NavigationController) appComponent2.provider12.get();
                    NavigationController navigator3 = (NavigationController) appComponent2.provider12.get();
                    StateWrapper stateWrapper = new StateWrapper(navigator3);
                    // Same CoreHelper construction as case 69: constant 2, one navigator, and a
                    // StateWrapper around a second navigator, both read from scope.appComponent.
                    CoreHelper coreHelper = new CoreHelper(2, navigator1, stateWrapper);
                    SettingsRepository settingsRepository = (SettingsRepository) injector.provider21.get();
                    return new VehicleActionsViewModel(navigator, coroutineUtils, locationObserver, vehicleRepository, compositionSetup, coreHelper, settingsRepository);
                }
            case 93:
                {
                    // VehiclePricingViewModel combines saved state, localization, navigator, the
                    // session VehicleRepository, preferences and analytics.
                    Object propertyDelegates = VehiclePricingViewModel.propertyDelegates;
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    VehicleRepository vehicleRepository = (VehicleRepository) module.provider2.get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) injector.provider2.get();
                    Analytics analytics = (Analytics) injector.provider13.get();
                    return new VehiclePricingViewModel(viewModelStoreOwner, localization, navigator, vehicleRepository, preferences, analytics);
                }
            case 94:
                {
                    // WalletViewModel's constructor takes seven inputs. The navigator it receives
                    // is the one read from injector.provider12, and it is passed last.
                    Object companion = WalletViewModel.Companion;
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    PaymentRepository paymentRepository = (PaymentRepository) injector.provider28.get();
                    ScreenDependencies screenDependencies = (ScreenDependencies) injector.provider36.get();
                    CoroutineUtils coroutineUtils = scope.createSessionScope();
                    AuthRepository authRepository = (AuthRepository) injector.provider10.get();
                    AppComponent appComponent = scope.appComponent;
                    NavigationController navigator = (NavigationController) appComponent.provider12.get();
                    NavigationDispatcher navigationDispatcher = (NavigationDispatcher) appComponent.provider30.get();
                    Analytics analytics1 = (Analytics) injector.provider13.get();
                    NavigationController navigator1 = (NavigationController) injector.provider12.get();
                    return new WalletViewModel(viewModelStoreOwner, localization, paymentRepository, coroutineUtils, authRepository, analytics1, navigator1);
                }
            case 95:
                {
                    // WebPaymentViewModel is constructed from saved state and localization. It
                    // gets its navigator through the post-construction field assignment shared
                    // with the other ScopedViewModel branches.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    ScopedViewModel viewModel = new WebPaymentViewModel(viewModelStoreOwner, localization);
                    viewModel.navigationController = (NavigationController) scope.appComponent.provider12.get();
                    return viewModel;
                }
            case 96:
                {
                    // WebViewViewModel takes the saved-state handle and the navigator.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new WebViewViewModel(viewModelStoreOwner, navigator);
                }
            case 97:
                {
                    // EmailViewModel takes localization and the navigator.
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new EmailViewModel(localization, navigator);
                }
            case 98:
                {
                    // ZoneInfoViewModel combines saved state, localization, preferences and the
                    // navigator.
                    SavedStateHandle viewModelStoreOwner = scope.viewModelStoreOwner;
                    LocalizationRepository localization = (LocalizationRepository) injector.provider14.get();
                    AppPreferencesRepository preferences = (AppPreferencesRepository) injector.provider2.get();
                    NavigationController navigator = (NavigationController) injector.provider12.get();
                    return new ZoneInfoViewModel(viewModelStoreOwner, localization, preferences, navigator);
                }
            // Reached for any index below 0 or above 98. The AssertionError carries the index, so
            // an instance built with 99 fails on get() with the message 99.
            default:
                throw new AssertionError(index);
        }
    }
}
