/*
 * Builds the per-view-model dependency component. It holds ninety-nine ServiceProvider instances,
 * indices 0 to 98, each given the app component, the session component, this component and its
 * index. getHiltViewModelMap lists them under class names for Hilt's view-model factory. Static
 * helpers assemble objects for those providers: NavigationController, AuthRepository and
 * PaymentRepository come from app providers 12, 10 and 28, and each call builds a fresh
 * EventRouter and CoroutineUtils. One SavedStateHandle is shared by the whole component. The
 * session component is not stored; it is only passed into each provider.
 */
package app.di3;

import app.compat.calls.Channel;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.SavedStateHandle;
import app.auth.AuthRepository;
import app.auth.sms.PhoneConfirmationViewModel;
import core.EventRouter;
import app.core2.CompositionSetup;
import app.core2.PaymentMethodsHolder;
import core.PaymentSessionHandler;
import app.dispatch.ConfigSource;
import app.cydezo.FileStorageViewModel;
import app.navigation.NavigationController;
import app.profile.ProfileViewModel;
import app.velnolia.VelnoLiaViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import app.coroutines.CoroutineUtils;
import dagger.hilt.internal.GeneratedComponent;
import payment2.PaymentRepository;
import promo.PromoCodeViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * The class has the same simple name as Hilt's ViewModelComponent, so that interface is written
 * with its full package to keep the two apart.
 */
public final class ViewModelComponent
implements ViewModelFactoriesEntryPoint,
dagger.hilt.android.components.ViewModelComponent,
GeneratedComponent {
    /**
     * The static helpers read app providers 10, 12 and 28 through this field. It is assigned first
     * in the constructor because every ServiceProvider is built from it.
     */
    public final AppComponent appComponent;
    /**
     * Holds the SavedStateHandle passed at construction; there is one handle per component, and
     * getViewModelStoreOwner returns it.
     */
    public final SavedStateHandle viewModelStoreOwner;
    /**
     * The number in each provider's name is the index given to its ServiceProvider and also its
     * position in getHiltViewModelMap. For example, provider47 is created with index 47 and is the
     * forty-eighth entry. Unlike in the app and session components, none is wrapped in DoubleCheck
     * here; any reuse of values is up to ServiceProvider.
     */
    public final ServiceProvider provider0;
    public final ServiceProvider provider1;
    public final ServiceProvider provider2;
    public final ServiceProvider provider3;
    public final ServiceProvider provider4;
    public final ServiceProvider provider5;
    public final ServiceProvider provider6;
    public final ServiceProvider provider7;
    public final ServiceProvider provider8;
    public final ServiceProvider provider9;
    public final ServiceProvider provider10;
    public final ServiceProvider provider11;
    public final ServiceProvider provider12;
    public final ServiceProvider provider13;
    public final ServiceProvider provider14;
    public final ServiceProvider provider15;
    public final ServiceProvider provider16;
    public final ServiceProvider provider17;
    public final ServiceProvider provider18;
    public final ServiceProvider provider19;
    public final ServiceProvider provider20;
    public final ServiceProvider provider21;
    public final ServiceProvider provider22;
    public final ServiceProvider provider23;
    public final ServiceProvider provider24;
    public final ServiceProvider provider25;
    public final ServiceProvider provider26;
    public final ServiceProvider provider27;
    public final ServiceProvider provider28;
    public final ServiceProvider provider29;
    public final ServiceProvider provider30;
    public final ServiceProvider provider31;
    public final ServiceProvider provider32;
    public final ServiceProvider provider33;
    public final ServiceProvider provider34;
    public final ServiceProvider provider35;
    public final ServiceProvider provider36;
    public final ServiceProvider provider37;
    public final ServiceProvider provider38;
    public final ServiceProvider provider39;
    public final ServiceProvider provider40;
    public final ServiceProvider provider41;
    public final ServiceProvider provider42;
    public final ServiceProvider provider43;
    public final ServiceProvider provider44;
    public final ServiceProvider provider45;
    public final ServiceProvider provider46;
    public final ServiceProvider provider47;
    public final ServiceProvider provider48;
    public final ServiceProvider provider49;
    public final ServiceProvider provider50;
    public final ServiceProvider provider51;
    public final ServiceProvider provider52;
    public final ServiceProvider provider53;
    public final ServiceProvider provider54;
    public final ServiceProvider provider55;
    public final ServiceProvider provider56;
    public final ServiceProvider provider57;
    public final ServiceProvider provider58;
    public final ServiceProvider provider59;
    public final ServiceProvider provider60;
    public final ServiceProvider provider61;
    public final ServiceProvider provider62;
    public final ServiceProvider provider63;
    public final ServiceProvider provider64;
    public final ServiceProvider provider65;
    public final ServiceProvider provider66;
    public final ServiceProvider provider67;
    public final ServiceProvider provider68;
    public final ServiceProvider provider69;
    public final ServiceProvider provider70;
    public final ServiceProvider provider71;
    public final ServiceProvider provider72;
    public final ServiceProvider provider73;
    public final ServiceProvider provider74;
    public final ServiceProvider provider75;
    public final ServiceProvider provider76;
    public final ServiceProvider provider77;
    public final ServiceProvider provider78;
    public final ServiceProvider provider79;
    public final ServiceProvider provider80;
    public final ServiceProvider provider81;
    public final ServiceProvider provider82;
    public final ServiceProvider provider83;
    public final ServiceProvider provider84;
    public final ServiceProvider provider85;
    public final ServiceProvider provider86;
    public final ServiceProvider provider87;
    public final ServiceProvider provider88;
    public final ServiceProvider provider89;
    public final ServiceProvider provider90;
    public final ServiceProvider provider91;
    public final ServiceProvider provider92;
    public final ServiceProvider provider93;
    public final ServiceProvider provider94;
    public final ServiceProvider provider95;
    public final ServiceProvider provider96;
    public final ServiceProvider provider97;
    public final ServiceProvider provider98;

    /**
     * All ninety-nine ServiceProvider objects are created eagerly, whichever view model is later
     * requested. The sessionComponent argument reaches later code only through them.
     */
    public ViewModelComponent(AppComponent appComponent, SessionComponent sessionComponent, SavedStateHandle viewModelStoreOwner) {
        // Both fields are set before any provider is built because the provider lines pass
        // this.appComponent. If these assignments moved below them, that expression would pass
        // null.
        this.appComponent = appComponent;
        this.viewModelStoreOwner = viewModelStoreOwner;
        // Each provider also receives this component while the constructor is still running. A
        // provider reading a later provider field during its own creation would see null.
        this.provider0 = new ServiceProvider(this.appComponent, sessionComponent, this, 0);
        this.provider1 = new ServiceProvider(this.appComponent, sessionComponent, this, 1);
        this.provider2 = new ServiceProvider(this.appComponent, sessionComponent, this, 2);
        this.provider3 = new ServiceProvider(this.appComponent, sessionComponent, this, 3);
        this.provider4 = new ServiceProvider(this.appComponent, sessionComponent, this, 4);
        this.provider5 = new ServiceProvider(this.appComponent, sessionComponent, this, 5);
        this.provider6 = new ServiceProvider(this.appComponent, sessionComponent, this, 6);
        this.provider7 = new ServiceProvider(this.appComponent, sessionComponent, this, 7);
        this.provider8 = new ServiceProvider(this.appComponent, sessionComponent, this, 8);
        this.provider9 = new ServiceProvider(this.appComponent, sessionComponent, this, 9);
        this.provider10 = new ServiceProvider(this.appComponent, sessionComponent, this, 10);
        this.provider11 = new ServiceProvider(this.appComponent, sessionComponent, this, 11);
        this.provider12 = new ServiceProvider(this.appComponent, sessionComponent, this, 12);
        this.provider13 = new ServiceProvider(this.appComponent, sessionComponent, this, 13);
        this.provider14 = new ServiceProvider(this.appComponent, sessionComponent, this, 14);
        this.provider15 = new ServiceProvider(this.appComponent, sessionComponent, this, 15);
        this.provider16 = new ServiceProvider(this.appComponent, sessionComponent, this, 16);
        this.provider17 = new ServiceProvider(this.appComponent, sessionComponent, this, 17);
        this.provider18 = new ServiceProvider(this.appComponent, sessionComponent, this, 18);
        this.provider19 = new ServiceProvider(this.appComponent, sessionComponent, this, 19);
        this.provider20 = new ServiceProvider(this.appComponent, sessionComponent, this, 20);
        this.provider21 = new ServiceProvider(this.appComponent, sessionComponent, this, 21);
        this.provider22 = new ServiceProvider(this.appComponent, sessionComponent, this, 22);
        this.provider23 = new ServiceProvider(this.appComponent, sessionComponent, this, 23);
        this.provider24 = new ServiceProvider(this.appComponent, sessionComponent, this, 24);
        this.provider25 = new ServiceProvider(this.appComponent, sessionComponent, this, 25);
        this.provider26 = new ServiceProvider(this.appComponent, sessionComponent, this, 26);
        this.provider27 = new ServiceProvider(this.appComponent, sessionComponent, this, 27);
        this.provider28 = new ServiceProvider(this.appComponent, sessionComponent, this, 28);
        this.provider29 = new ServiceProvider(this.appComponent, sessionComponent, this, 29);
        this.provider30 = new ServiceProvider(this.appComponent, sessionComponent, this, 30);
        this.provider31 = new ServiceProvider(this.appComponent, sessionComponent, this, 31);
        this.provider32 = new ServiceProvider(this.appComponent, sessionComponent, this, 32);
        this.provider33 = new ServiceProvider(this.appComponent, sessionComponent, this, 33);
        this.provider34 = new ServiceProvider(this.appComponent, sessionComponent, this, 34);
        this.provider35 = new ServiceProvider(this.appComponent, sessionComponent, this, 35);
        this.provider36 = new ServiceProvider(this.appComponent, sessionComponent, this, 36);
        this.provider37 = new ServiceProvider(this.appComponent, sessionComponent, this, 37);
        this.provider38 = new ServiceProvider(this.appComponent, sessionComponent, this, 38);
        this.provider39 = new ServiceProvider(this.appComponent, sessionComponent, this, 39);
        this.provider40 = new ServiceProvider(this.appComponent, sessionComponent, this, 40);
        this.provider41 = new ServiceProvider(this.appComponent, sessionComponent, this, 41);
        this.provider42 = new ServiceProvider(this.appComponent, sessionComponent, this, 42);
        this.provider43 = new ServiceProvider(this.appComponent, sessionComponent, this, 43);
        this.provider44 = new ServiceProvider(this.appComponent, sessionComponent, this, 44);
        this.provider45 = new ServiceProvider(this.appComponent, sessionComponent, this, 45);
        this.provider46 = new ServiceProvider(this.appComponent, sessionComponent, this, 46);
        this.provider47 = new ServiceProvider(this.appComponent, sessionComponent, this, 47);
        this.provider48 = new ServiceProvider(this.appComponent, sessionComponent, this, 48);
        this.provider49 = new ServiceProvider(this.appComponent, sessionComponent, this, 49);
        this.provider50 = new ServiceProvider(this.appComponent, sessionComponent, this, 50);
        this.provider51 = new ServiceProvider(this.appComponent, sessionComponent, this, 51);
        this.provider52 = new ServiceProvider(this.appComponent, sessionComponent, this, 52);
        this.provider53 = new ServiceProvider(this.appComponent, sessionComponent, this, 53);
        this.provider54 = new ServiceProvider(this.appComponent, sessionComponent, this, 54);
        this.provider55 = new ServiceProvider(this.appComponent, sessionComponent, this, 55);
        this.provider56 = new ServiceProvider(this.appComponent, sessionComponent, this, 56);
        this.provider57 = new ServiceProvider(this.appComponent, sessionComponent, this, 57);
        this.provider58 = new ServiceProvider(this.appComponent, sessionComponent, this, 58);
        this.provider59 = new ServiceProvider(this.appComponent, sessionComponent, this, 59);
        this.provider60 = new ServiceProvider(this.appComponent, sessionComponent, this, 60);
        this.provider61 = new ServiceProvider(this.appComponent, sessionComponent, this, 61);
        this.provider62 = new ServiceProvider(this.appComponent, sessionComponent, this, 62);
        this.provider63 = new ServiceProvider(this.appComponent, sessionComponent, this, 63);
        this.provider64 = new ServiceProvider(this.appComponent, sessionComponent, this, 64);
        this.provider65 = new ServiceProvider(this.appComponent, sessionComponent, this, 65);
        this.provider66 = new ServiceProvider(this.appComponent, sessionComponent, this, 66);
        this.provider67 = new ServiceProvider(this.appComponent, sessionComponent, this, 67);
        this.provider68 = new ServiceProvider(this.appComponent, sessionComponent, this, 68);
        this.provider69 = new ServiceProvider(this.appComponent, sessionComponent, this, 69);
        this.provider70 = new ServiceProvider(this.appComponent, sessionComponent, this, 70);
        this.provider71 = new ServiceProvider(this.appComponent, sessionComponent, this, 71);
        this.provider72 = new ServiceProvider(this.appComponent, sessionComponent, this, 72);
        this.provider73 = new ServiceProvider(this.appComponent, sessionComponent, this, 73);
        this.provider74 = new ServiceProvider(this.appComponent, sessionComponent, this, 74);
        this.provider75 = new ServiceProvider(this.appComponent, sessionComponent, this, 75);
        this.provider76 = new ServiceProvider(this.appComponent, sessionComponent, this, 76);
        this.provider77 = new ServiceProvider(this.appComponent, sessionComponent, this, 77);
        this.provider78 = new ServiceProvider(this.appComponent, sessionComponent, this, 78);
        this.provider79 = new ServiceProvider(this.appComponent, sessionComponent, this, 79);
        this.provider80 = new ServiceProvider(this.appComponent, sessionComponent, this, 80);
        this.provider81 = new ServiceProvider(this.appComponent, sessionComponent, this, 81);
        this.provider82 = new ServiceProvider(this.appComponent, sessionComponent, this, 82);
        this.provider83 = new ServiceProvider(this.appComponent, sessionComponent, this, 83);
        this.provider84 = new ServiceProvider(this.appComponent, sessionComponent, this, 84);
        this.provider85 = new ServiceProvider(this.appComponent, sessionComponent, this, 85);
        this.provider86 = new ServiceProvider(this.appComponent, sessionComponent, this, 86);
        this.provider87 = new ServiceProvider(this.appComponent, sessionComponent, this, 87);
        this.provider88 = new ServiceProvider(this.appComponent, sessionComponent, this, 88);
        this.provider89 = new ServiceProvider(this.appComponent, sessionComponent, this, 89);
        this.provider90 = new ServiceProvider(this.appComponent, sessionComponent, this, 90);
        this.provider91 = new ServiceProvider(this.appComponent, sessionComponent, this, 91);
        this.provider92 = new ServiceProvider(this.appComponent, sessionComponent, this, 92);
        this.provider93 = new ServiceProvider(this.appComponent, sessionComponent, this, 93);
        this.provider94 = new ServiceProvider(this.appComponent, sessionComponent, this, 94);
        this.provider95 = new ServiceProvider(this.appComponent, sessionComponent, this, 95);
        this.provider96 = new ServiceProvider(this.appComponent, sessionComponent, this, 96);
        this.provider97 = new ServiceProvider(this.appComponent, sessionComponent, this, 97);
        this.provider98 = new ServiceProvider(this.appComponent, sessionComponent, this, 98);
    }

    public static SavedStateHandle getViewModelStoreOwner(ViewModelComponent component) {
        return component.viewModelStoreOwner;
    }

    /**
     * Each call builds a new CompositionSetup, with the NavigationController from app provider 12
     * and the AuthRepository from app provider 10.
     */
    public static CompositionSetup createRequest(ViewModelComponent component) {
        return new CompositionSetup(2, (NavigationController)component.appComponent.provider12.get(), (AuthRepository)component.appComponent.provider10.get());
    }

    /**
     * Member injection runs on a view model that is already constructed, so its constructor cannot
     * rely on navigationController being set. Each overload sets only that one field, from app
     * provider 12, and the overload is chosen by the argument's static type at compile time.
     */
    public static void injectDependencies(ViewModelComponent component, PromoCodeViewModel instance) {
        // App provider 12 is not DoubleCheck-wrapped, so whether these five view models receive
        // one NavigationController depends on what StringHash.create returned for index 12.
        instance.navigationController = (NavigationController)component.appComponent.provider12.get();
    }

    public static void injectDependencies(ViewModelComponent component, VelnoLiaViewModel instance) {
        instance.navigationController = (NavigationController)component.appComponent.provider12.get();
    }

    public static void injectDependencies(ViewModelComponent component, FileStorageViewModel instance) {
        instance.navigationController = (NavigationController)component.appComponent.provider12.get();
    }

    public static void injectDependencies(ViewModelComponent component, PhoneConfirmationViewModel instance) {
        instance.navigationController = (NavigationController)component.appComponent.provider12.get();
    }

    public static void injectDependencies(ViewModelComponent component, ProfileViewModel instance) {
        instance.navigationController = (NavigationController)component.appComponent.provider12.get();
    }

    /**
     * Each call builds a new CoroutineUtils with a new EventRouter inside it, so two calls give
     * two unrelated objects.
     */
    public static CoroutineUtils getSessionScope(ViewModelComponent component) {
        return component.createSessionScope();
    }

    /**
     * The holder is made with a no-argument constructor and filled field by field. It is returned
     * only after all four fields are assigned, so no caller sees it half-filled.
     */
    public static PaymentMethodsHolder createDataRequest(ViewModelComponent component) {
        CoroutineUtils sessionScope = component.createSessionScope();
        // App provider 28 is DoubleCheck-wrapped, so every holder, ConfigSource and
        // PaymentSessionHandler built on one AppComponent shares one PaymentRepository.
        PaymentRepository paymentRepository = (PaymentRepository)component.appComponent.provider28.get();
        PaymentMethodsHolder holder = new PaymentMethodsHolder();
        holder.sessionScope = sessionScope;
        holder.paymentRepository = paymentRepository;
        kotlinx.coroutines.channels.Channel channel = Channel.Channel(-2, 0, 6);
        // The channel is stored on the holder as well as wrapped below, so code that has the
        // holder can send into the same channel its flow reads.
        holder.channel = channel;
        // Whatever is sent on holder.channel is what collectors of holder.flow receive. With
        // receiveAsFlow, each element goes to only one collector when several collect at once.
        holder.flow = FlowKt.receiveAsFlow(channel);
        return holder;
    }

    /**
     * Arguments are evaluated left to right. createSessionScope builds one EventRouter, then the
     * two repositories are fetched, then createDetailsRequest builds a second EventRouter. So the
     * ConfigSource receives a router distinct from the one inside its CoroutineUtils.
     */
    public static ConfigSource createMessageHandler(ViewModelComponent component) {
        return new ConfigSource(component.createSessionScope(), (PaymentRepository)component.appComponent.provider28.get(), (AuthRepository)component.appComponent.provider10.get(), component.createDetailsRequest());
    }

    /**
     * Differs from createMessageHandler only in the fourth argument: the literal 7 takes the place
     * of a new EventRouter. This path therefore builds one EventRouter, inside the session scope,
     * rather than two.
     */
    public static ConfigSource createFallbackMessageHandler(ViewModelComponent component) {
        return new ConfigSource(component.createSessionScope(), (PaymentRepository)component.appComponent.provider28.get(), (AuthRepository)component.appComponent.provider10.get(), 7);
    }

    /**
     * Also builds two EventRouters per call: one inside the session scope and one passed as the
     * third argument.
     */
    public static PaymentSessionHandler createChannelTask(ViewModelComponent component) {
        return new PaymentSessionHandler(component.createSessionScope(), (PaymentRepository)component.appComponent.provider28.get(), component.createDetailsRequest());
    }

    /**
     * Delegates to AppComponent.createEventRouter, so every call yields a new EventRouter.
     */
    public final EventRouter createDetailsRequest() {
        AppComponent appComponent = this.appComponent;
        return AppComponent.createEventRouter(appComponent);
    }

    /**
     * Each call wraps a fresh EventRouter in a new CoroutineUtils. getSessionScope,
     * createDataRequest, both ConfigSource helpers and createChannelTask all go through here, so
     * none of their results shares a scope with another.
     */
    public final CoroutineUtils createSessionScope() {
        return new CoroutineUtils(2, this.createDetailsRequest());
    }

    /**
     * The providers of the view models, under the class names that the activity lists as its
     * view-model keys, in the same order.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // The expected size of 99 matches the ninety-nine puts below and only presizes the
        // builder; extra entries still fit. ImmutableMap.Builder rejects duplicate keys when
        // built, so an entry whose class name is already listed makes this method throw
        // IllegalArgumentException.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(99);
        // Keys are full class names written as plain strings, so the compiler does not check them.
        // A class that is renamed or moved needs its entry changed by hand.
        builder.put("app.paymentcard.AddPaymentCardViewModel", this.provider0);
        // Like the classes at indices 6, 23, 47 and 48, PromoCodeViewModel also has an
        // injectDependencies overload in this component that sets its NavigationController.
        builder.put("promo.PromoCodeViewModel", this.provider1);
        builder.put("app.addoninfo.AddonInfoViewModel", this.provider2);
        builder.put("app.dispatch2.AlternativeRegistrationViewModel", this.provider3);
        builder.put("app.apierror.ApiErrorViewModel", this.provider4);
        builder.put("backenddialog.BackendDialogViewModel", this.provider5);
        builder.put("app.velnolia.VelnoLiaViewModel", this.provider6);
        builder.put("flow.FlowRepository", this.provider7);
        builder.put("app.camera.PreRideViewModel", this.provider8);
        builder.put("rentalcancel.CancelBookingViewModel", this.provider9);
        builder.put("app.rider.reservation.CancelReservationViewModel", this.provider10);
        builder.put("app.subscription.cancel.CancelSubscriptionViewModel", this.provider11);
        builder.put("ridecancel.RideCancelViewModel", this.provider12);
        builder.put("bravevan.CancelBraveVanViewModel", this.provider13);
        builder.put("app.carlist.flow.CarListViewModel", this.provider14);
        // This key and app.ui.language.LanguageViewModel at index 51 share a simple class name but
        // differ in package. They are separate keys and do not trip the duplicate-key check.
        builder.put("app.language.LanguageViewModel", this.provider15);
        builder.put("app.ui.screens.CountryViewModel", this.provider16);
        builder.put("app.codeinput.CodeInputViewModel", this.provider17);
        builder.put("app.renlalor.RenlaLorViewModel", this.provider18);
        builder.put("app.ui.navigation.CorporateAccountsViewModel", this.provider19);
        builder.put("app.referral.ReferralViewModel", this.provider20);
        builder.put("app.cards.delete.DeleteCardViewModel", this.provider21);
        builder.put("corporatesettings.CorporateSettingsViewModel", this.provider22);
        builder.put("app.cydezo.FileStorageViewModel", this.provider23);
        builder.put("app.endride.EndRideViewModel", this.provider24);
        builder.put("app.subscriptions.TripsViewModel", this.provider25);
        builder.put("app.ui.email.ExitSurveyViewModel", this.provider26);
        builder.put("app.map.MapViewModel", this.provider27);
        builder.put("config.ConfigRepository", this.provider28);
        builder.put("idverification.IdVerificationRequiredViewModel", this.provider29);
        builder.put("app.screen.viewmodels.InsufficientFundsViewModel", this.provider30);
        builder.put("empty.EmptyViewModel", this.provider31);
        builder.put("app.garravex.JoinFleetViewModel", this.provider32);
        builder.put("app.coroutines.LinkViewModel", this.provider33);
        builder.put("belmetra.BelmeTraViewModel", this.provider34);
        builder.put("app.location.alert.LocationAlertViewModel", this.provider35);
        builder.put("flowstore.FlowStore", this.provider36);
        builder.put("app.login.LoginViewModel", this.provider37);
        builder.put("app.startride.session.StartRideSessionViewModel", this.provider38);
        builder.put("app.loyalty.LoyaltyViewModel", this.provider39);
        builder.put("faq.FaqRepository", this.provider40);
        builder.put("vehicleactions.VehicleActionsStore", this.provider41);
        builder.put("camera.CameraAccessViewModel", this.provider42);
        builder.put("promo.PromoRepository", this.provider43);
        builder.put("app.continuations.PaymentCardAddedViewModel", this.provider44);
        builder.put("app.ui.errors.ScopedViewModel", this.provider45);
        builder.put("app.payment.PaymentMethodViewModel", this.provider46);
        builder.put("app.auth.sms.PhoneConfirmationViewModel", this.provider47);
        builder.put("app.profile.ProfileViewModel", this.provider48);
        builder.put("app.questionnaire.QuestionnaireViewModel", this.provider49);
        builder.put("review.ReviewViewModel", this.provider50);
        builder.put("app.ui.language.LanguageViewModel", this.provider51);
        builder.put("app.reaction.ReactionTestViewModel", this.provider52);
        builder.put("viewmodel.HolderViewModel", this.provider53);
        builder.put("app.ui.wrappers.SignUpViewModel", this.provider54);
        builder.put("rent.RentalAvailabilityViewModel", this.provider55);
        builder.put("app.booking.ui.BookingViewModel2", this.provider56);
        builder.put("app.quadedor.QuadeDorViewModel", this.provider57);
        builder.put("damage.ReportDamageViewModel", this.provider58);
        builder.put("app.reservation.ReservationViewModel", this.provider59);
        builder.put("app.actions.RideHistoryDetailsViewModel", this.provider60);
        builder.put("app.ui.callbacks.RideHistoryListViewModel", this.provider61);
        builder.put("app.startup.StartupViewModel", this.provider62);
        builder.put("app.cards.savecost.SaveCardCostViewModel", this.provider63);
        builder.put("app.scancode.ScanCodeViewModel", this.provider64);
        builder.put("app.routes.ScanViewModel", this.provider65);
        builder.put("fleet.FleetSelectViewModel", this.provider66);
        builder.put("about.AboutViewModel", this.provider67);
        builder.put("app.invite.share.InviteShareViewModel", this.provider68);
        builder.put("app.map2.SharingViewModel", this.provider69);
        builder.put("app.location.settings.LocationPermissionViewModel", this.provider70);
        builder.put("app.ride.StartRideViewModel", this.provider71);
        builder.put("app.ui.viewmodel.ScopedStateViewModel", this.provider72);
        builder.put("app.subscription.SubscriptionViewModel", this.provider73);
        builder.put("app.screen.SupportViewModel", this.provider74);
        builder.put("taxi.comment.TaxiAddCommentViewModel", this.provider75);
        builder.put("app.taxi.calendar.TaxiCalendarViewModel", this.provider76);
        builder.put("app.taxi.booking.TaxiChoosePlaceOnMapViewModel", this.provider77);
        builder.put("app.navigation.routes.TaxiDriverInfoViewModel", this.provider78);
        builder.put("app.location2.RideScreenState", this.provider79);
        builder.put("app.taxi.lookingdriver.LookingDriverViewModel", this.provider80);
        builder.put("app.taxi.TaxiViewModel", this.provider81);
        builder.put("app.taxi2.TaxiRequestRideViewModel", this.provider82);
        builder.put("app.ride2.BraveVanViewModel", this.provider83);
        builder.put("scheduledride.ScheduledRideViewModel", this.provider84);
        builder.put("taxi.map.ChooseOnMapViewModel", this.provider85);
        builder.put("app.taxi3.TaxiWhereToGoViewModel", this.provider86);
        builder.put("app.tutorial2.TutorialViewModel", this.provider87);
        builder.put("app.booking.BookingsViewModel", this.provider88);
        builder.put("intercom.IntercomBridge", this.provider89);
        builder.put("help.HelpBridge", this.provider90);
        builder.put("links.LinkRepository", this.provider91);
        builder.put("app.map2.VehicleActionsViewModel", this.provider92);
        builder.put("app.pricing.VehiclePricingViewModel", this.provider93);
        builder.put("app.wallet.WalletViewModel", this.provider94);
        builder.put("app.webpayment.WebPaymentViewModel", this.provider95);
        builder.put("app.ui.content.WebViewViewModel", this.provider96);
        builder.put("email.EmailViewModel", this.provider97);
        // The duplicate-key check happens in build(), not in put, so an error from a repeated name
        // appears only after this last put.
        builder.put("app.rider.ui.ZoneInfoViewModel", this.provider98);
        // LazyClassKeyMap.of wraps the name-keyed map so that callers can look entries up by
        // class.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * No view model here is built with assisted arguments.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        // The map is empty and immutable, so a lookup for any view-model class here returns null.
        return ImmutableMap.of();
    }
}
