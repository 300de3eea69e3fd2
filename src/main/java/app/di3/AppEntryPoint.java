/*
 * Serves one activity's injection needs by holding the application component, a session component
 * and the activity it was built for. It injects that activity, hands builders to its fragments and
 * views, and supports view-model creation. View-model creation combines a map of permitted class
 * names with a builder made from the app and session components, and the default factory wraps
 * both. Because the activity is fixed at construction, each instance serves only the activity
 * passed to its constructor.
 */
package app.di3;

import activities.SecondActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import immutable.ArgumentChecks;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.LazyClassKeyMap;

import app.branch.BranchLifecycleObserver;
import app.preferences.AppPreferencesRepository;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Map;
import tormevan.app.features.SecondActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * One object implements all of these entry-point and component interfaces, so a caller that needs
 * any one of them can use this same instance.
 */
public final class AppEntryPoint
    implements ActivityEntryPoint,
        GeneratedComponent,
        FragmentComponentBuilderEntryPoint,
        ViewComponentBuilderEntryPoint,
        SecondActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
  /**
   * Always refers to this very instance, as assigned in the constructor.
   */
  public final AppEntryPoint entryPoint;
  public final AppComponent component;
  /**
   * Passed, together with the app component, to every ViewModelBuilder created below.
   */
  public final SessionComponent module;
  /**
   * The activity whose observer injectSecondActivity builds; it is set once and never reassigned.
   */
  public final SecondActivity activity;

  public AppEntryPoint(AppComponent component, SessionComponent module, SecondActivity activity) {
    this.entryPoint = this;
    this.component = component;
    this.module = module;
    this.activity = activity;
  }

  // Class-name keys of the view models this activity may create.
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The same 99 is used as the builder's expected size, and it equals the number of names put
    // below, one per line.
    ArgumentChecks.checkNonNegative(99, "expectedSize");
    // The builder is sized up front for all 99 entries, so it does not grow while the names are
    // added.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(99);
    // One shared TRUE value goes with every key, so the map carries only which names are present,
    // not per-entry settings.
    Boolean enabled = Boolean.TRUE;
    // Keys are fully qualified class-name strings rather than Class objects, so building the map
    // loads none of these classes. Two entries may share a simple name, such as the two
    // LanguageViewModel names, because only the full strings must differ.
    builder.put("app.paymentcard.AddPaymentCardViewModel", enabled);
    builder.put("promo.PromoCodeViewModel", enabled);
    builder.put("app.addoninfo.AddonInfoViewModel", enabled);
    builder.put("app.dispatch2.AlternativeRegistrationViewModel", enabled);
    builder.put("app.apierror.ApiErrorViewModel", enabled);
    builder.put("backenddialog.BackendDialogViewModel", enabled);
    builder.put("app.velnolia.VelnoLiaViewModel", enabled);
    builder.put("flow.FlowRepository", enabled);
    builder.put("app.camera.PreRideViewModel", enabled);
    builder.put("rentalcancel.CancelBookingViewModel", enabled);
    builder.put("app.rider.reservation.CancelReservationViewModel", enabled);
    builder.put("app.subscription.cancel.CancelSubscriptionViewModel", enabled);
    builder.put("ridecancel.RideCancelViewModel", enabled);
    builder.put("bravevan.CancelBraveVanViewModel", enabled);
    builder.put("app.carlist.flow.CarListViewModel", enabled);
    builder.put("app.language.LanguageViewModel", enabled);
    builder.put("app.ui.screens.CountryViewModel", enabled);
    builder.put("app.codeinput.CodeInputViewModel", enabled);
    builder.put("app.renlalor.RenlaLorViewModel", enabled);
    builder.put("app.ui.navigation.CorporateAccountsViewModel", enabled);
    builder.put("app.referral.ReferralViewModel", enabled);
    builder.put("app.cards.delete.DeleteCardViewModel", enabled);
    builder.put("corporatesettings.CorporateSettingsViewModel", enabled);
    builder.put("app.cydezo.FileStorageViewModel", enabled);
    builder.put("app.endride.EndRideViewModel", enabled);
    builder.put("app.subscriptions.TripsViewModel", enabled);
    builder.put("app.ui.email.ExitSurveyViewModel", enabled);
    builder.put("app.map.MapViewModel", enabled);
    builder.put("config.ConfigRepository", enabled);
    builder.put("idverification.IdVerificationRequiredViewModel", enabled);
    builder.put("app.screen.viewmodels.InsufficientFundsViewModel", enabled);
    builder.put("empty.EmptyViewModel", enabled);
    builder.put("app.garravex.JoinFleetViewModel", enabled);
    builder.put("app.coroutines.LinkViewModel", enabled);
    builder.put("belmetra.BelmeTraViewModel", enabled);
    builder.put("app.location.alert.LocationAlertViewModel", enabled);
    builder.put("flowstore.FlowStore", enabled);
    builder.put("app.login.LoginViewModel", enabled);
    builder.put("app.startride.session.StartRideSessionViewModel", enabled);
    builder.put("app.loyalty.LoyaltyViewModel", enabled);
    builder.put("faq.FaqRepository", enabled);
    builder.put("vehicleactions.VehicleActionsStore", enabled);
    builder.put("camera.CameraAccessViewModel", enabled);
    builder.put("promo.PromoRepository", enabled);
    builder.put("app.continuations.PaymentCardAddedViewModel", enabled);
    builder.put("app.ui.errors.ScopedViewModel", enabled);
    builder.put("app.payment.PaymentMethodViewModel", enabled);
    builder.put("app.auth.sms.PhoneConfirmationViewModel", enabled);
    builder.put("app.profile.ProfileViewModel", enabled);
    builder.put("app.questionnaire.QuestionnaireViewModel", enabled);
    builder.put("review.ReviewViewModel", enabled);
    builder.put("app.ui.language.LanguageViewModel", enabled);
    builder.put("app.reaction.ReactionTestViewModel", enabled);
    builder.put("viewmodel.HolderViewModel", enabled);
    builder.put("app.ui.wrappers.SignUpViewModel", enabled);
    builder.put("rent.RentalAvailabilityViewModel", enabled);
    builder.put("app.booking.ui.BookingViewModel2", enabled);
    builder.put("app.quadedor.QuadeDorViewModel", enabled);
    builder.put("damage.ReportDamageViewModel", enabled);
    builder.put("app.reservation.ReservationViewModel", enabled);
    builder.put("app.actions.RideHistoryDetailsViewModel", enabled);
    builder.put("app.ui.callbacks.RideHistoryListViewModel", enabled);
    builder.put("app.startup.StartupViewModel", enabled);
    builder.put("app.cards.savecost.SaveCardCostViewModel", enabled);
    builder.put("app.scancode.ScanCodeViewModel", enabled);
    builder.put("app.routes.ScanViewModel", enabled);
    builder.put("fleet.FleetSelectViewModel", enabled);
    builder.put("about.AboutViewModel", enabled);
    builder.put("app.invite.share.InviteShareViewModel", enabled);
    builder.put("app.map2.SharingViewModel", enabled);
    builder.put("app.location.settings.LocationPermissionViewModel", enabled);
    builder.put("app.ride.StartRideViewModel", enabled);
    builder.put("app.ui.viewmodel.ScopedStateViewModel", enabled);
    builder.put("app.subscription.SubscriptionViewModel", enabled);
    builder.put("app.screen.SupportViewModel", enabled);
    builder.put("taxi.comment.TaxiAddCommentViewModel", enabled);
    builder.put("app.taxi.calendar.TaxiCalendarViewModel", enabled);
    builder.put("app.taxi.booking.TaxiChoosePlaceOnMapViewModel", enabled);
    builder.put("app.navigation.routes.TaxiDriverInfoViewModel", enabled);
    builder.put("app.location2.RideScreenState", enabled);
    builder.put("app.taxi.lookingdriver.LookingDriverViewModel", enabled);
    builder.put("app.taxi.TaxiViewModel", enabled);
    builder.put("app.taxi2.TaxiRequestRideViewModel", enabled);
    builder.put("app.ride2.BraveVanViewModel", enabled);
    builder.put("scheduledride.ScheduledRideViewModel", enabled);
    builder.put("taxi.map.ChooseOnMapViewModel", enabled);
    builder.put("app.taxi3.TaxiWhereToGoViewModel", enabled);
    builder.put("app.tutorial2.TutorialViewModel", enabled);
    builder.put("app.booking.BookingsViewModel", enabled);
    builder.put("intercom.IntercomBridge", enabled);
    builder.put("help.HelpBridge", enabled);
    builder.put("links.LinkRepository", enabled);
    builder.put("app.map2.VehicleActionsViewModel", enabled);
    builder.put("app.pricing.VehiclePricingViewModel", enabled);
    builder.put("app.wallet.WalletViewModel", enabled);
    builder.put("app.webpayment.WebPaymentViewModel", enabled);
    builder.put("app.ui.content.WebViewViewModel", enabled);
    builder.put("email.EmailViewModel", enabled);
    builder.put("app.rider.ui.ZoneInfoViewModel", enabled);
    // Guava's build throws IllegalArgumentException when the same key was put twice, so a repeated
    // name fails on the first call to this method.
    ImmutableMap keys = builder.build();
    // Dagger's LazyClassKeyMap presents the string-keyed map as keyed by Class, matching a
    // requested class through its name.
    return LazyClassKeyMap.of(keys);
  }

  // The component of each view model is built from the app and session components of this
  // activity.
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder is made on every call, always from the same app and session components that
    // this instance holds.
    return new ViewModelBuilder(this.component, this.module);
  }

  // The factory behind the activity's and its fragments' default view-model factories.
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // This calls getViewModelKeys again, so every call builds a fresh 99-entry map. The builder
    // passed alongside it uses the same component pair as getViewModelComponentBuilder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelBuilder(this.component, this.module));
  }

  // The Branch observer is built for the activity this component belongs to, with the app's
  // preferences.
  @Override
  public final void injectSecondActivity(SecondActivity instance) {
    // The observer is built for this.activity, the activity given to the constructor, and not for
    // the instance argument; the two are the same object when this component belongs to that
    // activity. A provider2 value of another type makes the cast throw ClassCastException.
    instance.branchObserver = new BranchLifecycleObserver(this.activity, (AppPreferencesRepository)this.component.provider2.get());
  }

  // Fragments of this activity get their components from here.
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Every call returns a new builder that gets the app component and this object as its parent.
    return new FragmentBuilder(this.component, this);
  }

  /**
   * Views get their builder the same way fragments do: a new one on every call, with this object
   * as the parent.
   */
  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ViewBuilder(this.component, this);
  }
}
