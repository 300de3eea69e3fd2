/*
 * Builds every object the application component asks for through a single get method. Each
 * instance is fixed to a group and an id, and get switches on that pair to construct one binding.
 * Group 0 builds retained-scope objects such as repositories, and any other group builds the
 * app-wide network, storage, JSON, navigation and location objects. Dependencies come from the
 * component's numbered provider fields and shared fields, so a call can pull in a chain: an API
 * interface needs Retrofit, which needs the API client, which needs the key provider, OkHttp
 * client, preferences and JSON decoder. This class keeps no result between calls.
 */
package app.di3;

import com.squareup.moshi.adapters.EnumJsonAdapter;

import app.analytics.Analytics;

import android.content.Context;

import app.network.interceptor.ApiClient;

import app.startup3.AppApi;
import app.startup3.AppRemoteSource;
import app.startup3.AppStartupRemote;
import app.startup3.LocalizationRepository;
import app.startup3.SettingsRepository;

import app.auth.AuthRepository;
import app.auth.UserApi;

import app.taxi2.TaxiRepository;
import rider.taxi.api.TaxiApi;

import kotlin.collections.CollectionsKt;

import retained.SingletonModule;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import app.functions.CoroutineLauncher;

import app.zone.dao.ZoneDao;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import core.EventRouter;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import androidx.room.Room;

import servicemodule.FlagValueProvider;

import dagger.internal.Preconditions;

import app.payments.ScreenDependencies;

import kotlin.text.StringsKt;

import ride.history.data.RideHistoryApi;
import ride.history.data.RideHistoryRepository;

import httpmodule.RetrofitModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import com.squareup.moshi.Moshi;

import app.dependencies.DependencyProvider;

import localization.LocalizationSource;

import app.location.LocationObserver;

import app.map.flow.MapFragmentState;

import converters.ParkingLimitsConverter;
import converters.AreaConverter;
import converters.BadgeConverter;
import converters.VehicleTypesConverter;
import converters.ZoneIdsConverter;
import app.database.migrations.ZoneMigration;
import converters.WorkHoursConverter;

import app.navigation.NavigationController;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationLifecycleObserver;


import okhttp3.OkHttpClient;

import payment2.PaymentApi;
import payment2.PaymentRepository;

import androidx.room.RoomDatabase;

import app.preferences.AppPreferencesRepository;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;

import remote.ApiKeyHeaderInterceptor;
import remote.ApiKeyProvider;
import serialization.ApiJsonAdapterFactory;

import app.rental.RentApi;
import app.rental.RentDataSource;

import tormevan.rider.data.support.CallSupportScreenItem;
import tormevan.rider.data.support.ChatSupportScreenItem;
import tormevan.rider.data.support.EmailSupportScreenItem;
import tormevan.rider.data.support.TutorialSupportScreenItem;
import tormevan.rider.data.support.WebSupportScreenItem;
import tormevan.rider.database.RiderAppDatabase;

import rides.RideApi;
import rides.RideRepository;


import sdk.SdkApi;
import sdk.SdkRepository;

import app.sensor.SensorLifecycleObserver;

import status.StatusApi;
import status.StatusRepository;


import app.subscription2.SubscriptionApi;
import app.subscription2.SubscriptionRepository;

import app.help.topic.Item;
import app.help.topic.SupportApi;
import app.help.topic.TopicState;
import app.help.topic.TopicType;
import support.UnknownItem;


import netmodule.NetworkModule;


import app.scooter.ride.FuelType;
import app.scooter.ride.LayoutStyle;
import app.scooter.ride.ScooterApi;
import app.scooter.ride.VehicleRepository;

import app.zones.ZonesApi;
import zones.ZonesRepository;

/**
 * Implements Dagger's Provider, so one class can stand for many bindings that differ only in the
 * two ints.
 */
public final class ProviderFactory implements Provider {
  /**
   * Only 0 selects the retained-scope branch; every other value, not only 1, falls to the default
   * branch.
   */
  public final int group;
  public final AppComponent component;
  /**
   * An id that the selected group does not handle makes get throw an AssertionError carrying that
   * id.
   */
  public final int switchingId;

  public ProviderFactory(AppComponent component, int switchingId, int group) {
    this.group = group;
    this.component = component;
    this.switchingId = switchingId;
  }

  @Override
  public final Object get() {
    int id = switchingId;
    AppComponent component = this.component;
    // Group 0 holds the retained-scope bindings, every other group the application-wide ones.
    switch (group) {
      case 0:
        switch (id) {
          case 0:
            {
              // Each call returns a new RetainedLifecycleImpl.
              return new RetainedLifecycleImpl();
            }
          case 1:
            {
              // Each repository case follows the same pattern: fetch its API interface and shared
              // pieces from the component's providers, create an event router, then construct the
              // result. Every cast assumes the provider holds that type, and a mismatch throws
              // ClassCastException.
              RentApi rentApi = (RentApi) component.provider22.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              Moshi argsDecoder = (Moshi) component.provider9.get();
              ZoneDao riderDao = (ZoneDao) component.provider23.get();
              AppPreferencesRepository preferences =
                  (AppPreferencesRepository) component.provider2.get();
              // The data source receives the zone DAO, so creating it also requires the provider
              // behind provider23 to succeed.
              return new RentDataSource(rentApi, eventRouter, argsDecoder, riderDao, preferences);
            }
          case 2:
            {
              ScooterApi scooterApi = (ScooterApi) component.provider24.get();
              AuthRepository authRepository =
                  (AuthRepository) component.provider10.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              Moshi argsDecoder = (Moshi) component.provider9.get();
              return new VehicleRepository(scooterApi, authRepository, eventRouter, argsDecoder);
            }
          case 3:
            {
              SubscriptionApi subscriptionApi =
                  (SubscriptionApi) component.provider25.get();
              AuthRepository authRepository =
                  (AuthRepository) component.provider10.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              Moshi argsDecoder = (Moshi) component.provider9.get();
              return new SubscriptionRepository(
                  subscriptionApi, authRepository, eventRouter, argsDecoder);
            }
          case 4:
            {
              RideApi rideApi = (RideApi) component.provider31.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new RideRepository(rideApi, eventRouter);
            }
          case 5:
            {
              // The context null check runs before any provider is touched, so a missing context
              // fails with a NullPointerException before the history API is created.
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              RideHistoryApi historyApi = (RideHistoryApi) component.provider39.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new RideHistoryRepository(context, historyApi, eventRouter);
            }
          case 6:
            {
              ZonesApi zonesApi = (ZonesApi) component.provider40.get();
              AuthRepository authRepository =
                  (AuthRepository) component.provider10.get();
              AppPreferencesRepository preferences =
                  (AppPreferencesRepository) component.provider2.get();
              ZoneDao riderDao = (ZoneDao) component.provider23.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new ZonesRepository(zonesApi, preferences, riderDao, eventRouter);
            }
          case 7:
            {
              SupportApi supportApi = (SupportApi) component.provider41.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new TopicState(supportApi, eventRouter);
            }
          default:
            // Group 0 handles only ids 0 to 7.
            throw new AssertionError(id);
        }
      default:
        switch (id) {
          case 0:
            {
              RetrofitModule httpClientModule = component.config;
              // A plain OkHttpClient with library defaults. The key provider later receives it
              // through provider0.
              OkHttpClient client = new OkHttpClient.Builder().build();
              Preconditions.checkNotNullFromProvides(client);
              return client;
            }
          case 1:
            {
              AppPreferencesRepository preferences =
                  (AppPreferencesRepository) component.provider2.get();
              AppStartupRemote startupRemote =
                  (AppStartupRemote) component.provider4.get();
              NavigationController navigationController =
                  (NavigationController) component.provider12.get();
              // Asking for the startup remote in turn pulls in the app API and with it the
              // Retrofit chain, before the observer is built.
              return new NavigationLifecycleObserver(
                  preferences, startupRemote, navigationController);
            }
          case 2:
            {
              // The repository is constructed empty, and its data store is assigned from provider3
              // before it is returned, so callers never receive it without one.
              AppPreferencesRepository localizationStore = new AppPreferencesRepository();
              localizationStore.dataStore = (DataStore) component.provider3.get();
              return localizationStore;
            }
          case 3:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              // The context is checked for null first, so a missing context fails before the
              // dependency provider or the launcher scope exists.
              DependencyProvider dependencyProvider = new DependencyProvider(context, 3);
              List service = CollectionsKt.emptyList();
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              // The data store's scope runs on the IO dispatcher combined with a job from
              // CoroutineLauncher.
              CoroutineScope launcher =
                  CoroutineLauncher.createScope(
                      Dispatchers.getIO().plus(CoroutineLauncher.supervisorJob()));
              // The preferences data store reads and writes the file that the dependency provider
              // names, with no migrations and no corruption handler, on the launcher scope.
              return PreferenceDataStoreFactory.INSTANCE.create(null, service, launcher, dependencyProvider);
            }
          case 4:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              AppApi appApi = (AppApi) component.provider5.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new AppStartupRemote(context, appApi, eventRouter);
            }
          case 5:
            {
              SingletonModule registry = component.pluginRegistry;
              // Retrofit.create returns an implementation of the interface. Most API cases call it
              // on the Retrofit from provider6, which carries the main base URL.
              return (AppApi)
                  ((Retrofit) component.provider6.get()).create(AppApi.class);
            }
          case 6:
            {
              FlagValueProvider flags = component.preferences;
              // The API client supplies both the HTTP client and the Moshi instance that this
              // Retrofit uses.
              ApiClient apiClient = (ApiClient) component.provider7.get();
              OkHttpClient httpClient = apiClient.httpClient;
              Retrofit.Builder builder2 = new Retrofit.Builder();
              Moshi tokenProvider = apiClient.tokenProvider;
              builder2.addConverterFactory(MoshiConverterFactory.create(tokenProvider));
              // Setting the system property rider.api.url replaces the built-in default.
              // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends with a
              // slash.
              builder2.baseUrl(System.getProperty("rider.api.url", "https://app.fleet-service.example/api/v1/"));
              builder2.client(httpClient);
              return builder2.build();
            }
          case 7:
            {
              // The arguments go in this order: key provider, preferences, JSON decoder.
              return new ApiClient(
                  (ApiKeyProvider) component.provider8.get(),
                  (AppPreferencesRepository) component.provider2.get(),
                  (Moshi) component.provider9.get());
            }
          case 8:
            {
              AppPreferencesRepository localizationStore =
                  (AppPreferencesRepository) component.provider2.get();
              // The header interceptor and the provider each fetch the repository from
              // component.provider2. If that provider is scoped, both receive the same instance.
              ApiKeyHeaderInterceptor apiKeyHeaderInterceptor =
                  new ApiKeyHeaderInterceptor(localizationStore);
              AppPreferencesRepository apiKeyStore =
                  (AppPreferencesRepository) component.provider2.get();
              // The shared OkHttpClient from provider0 is handed to the key provider along with
              // the interceptor and the preferences.
              OkHttpClient httpClient = (OkHttpClient) component.provider0.get();
              return new ApiKeyProvider(apiKeyHeaderInterceptor, apiKeyStore, httpClient);
            }
          case 9:
            {
              NetworkModule analyticsTracker = component.analytics;
              ApiJsonAdapterFactory polymorphicAdapter = ApiJsonAdapterFactory.INSTANCE;
              Moshi.Builder jsonOptions = new Moshi.Builder();
              // The API adapter factory is added first, so Moshi consults it before the enum and
              // polymorphic adapters added below for any type it handles.
              jsonOptions.add(ApiJsonAdapterFactory.INSTANCE);
              EnumJsonAdapter.create(LayoutStyle.class);
              Class<LayoutStyle> layoutStyleType = LayoutStyle.class;
              Class<LayoutStyle> layoutStyleKey = LayoutStyle.class;
              // A LayoutStyle string the enum does not know decodes to SIMPLE rather than
              // throwing.
              LayoutStyle fallbackValue = LayoutStyle.SIMPLE;
              jsonOptions.add(
                  layoutStyleKey, EnumJsonAdapter.create(layoutStyleType).withUnknownFallback(fallbackValue));
              EnumJsonAdapter.create(FuelType.class);
              Class<FuelType> fuelTypeType = FuelType.class;
              Class<FuelType> fuelTypeKey = FuelType.class;
              // An unknown fuel-type string decodes to ELECTRIC.
              FuelType fallbackValue2 = FuelType.ELECTRIC;
              jsonOptions.add(
                  fuelTypeKey, EnumJsonAdapter.create(fuelTypeType).withUnknownFallback(fallbackValue2));
              EnumJsonAdapter.create(TopicType.class);
              Class<TopicType> topicTypeType = TopicType.class;
              Class<TopicType> topicTypeKey = TopicType.class;
              // An unknown topic-type string decodes to TopicType.Unknown.
              TopicType fallbackValue3 = TopicType.Unknown;
              jsonOptions.add(
                  topicTypeKey, EnumJsonAdapter.create(topicTypeType).withUnknownFallback(fallbackValue3));
              List subtypes = Collections.EMPTY_LIST;
              String name = TopicType.Tutorial.getCode();
              // A null Tutorial code throws NullPointerException here, before the polymorphic
              // adapter is built.
              if (name == null) {
                throw new NullPointerException("label == null");
              }
              if (subtypes.contains(name)) {
                throw new IllegalArgumentException("Labels must be unique.");
              }
              ArrayList subtypeNames = new ArrayList<>(subtypes);
              subtypeNames.add(name);
              ArrayList subtypeClasses = new ArrayList<>(subtypes);
              subtypeClasses.add(TutorialSupportScreenItem.class);
              // Support items are chosen by their "type" field. For example, an item whose type
              // equals TopicType.Web.getCode() decodes as WebSupportScreenItem, and likewise for
              // the other four codes. Moshi's withSubtype throws IllegalArgumentException if two
              // of these codes are equal.
              PolymorphicJsonAdapterFactory polymorphicAdapter2 =
                  PolymorphicJsonAdapterFactory.of(Item.class, "type").withSubtype(TutorialSupportScreenItem.class, name)
                      .withSubtype(WebSupportScreenItem.class, TopicType.Web.getCode())
                      .withSubtype(EmailSupportScreenItem.class, TopicType.Email.getCode())
                      .withSubtype(ChatSupportScreenItem.class, TopicType.Chat.getCode())
                      .withSubtype(CallSupportScreenItem.class, TopicType.Call.getCode());
              UnknownItem fallbackItem = UnknownItem.INSTANCE;
              // An item whose type matches none of the five codes decodes as UnknownItem.INSTANCE
              // instead of failing the whole payload.
              PolymorphicJsonAdapterFactory fallbackAdapter = polymorphicAdapter2.withDefaultValue(fallbackItem);
              jsonOptions.add(
                  fallbackAdapter);
              // Moshi tries factories in the order they were added, and building fixes that order.
              return jsonOptions.build();
            }
          case 10:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              UserApi userApi = (UserApi) component.provider11.get();
              AppPreferencesRepository preferences =
                  (AppPreferencesRepository) component.provider2.get();
              Moshi argsDecoder = (Moshi) component.provider9.get();
              NavigationController navigationController =
                  (NavigationController) component.provider12.get();
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              // Building the auth repository pulls in the user API, and with it the whole Retrofit
              // chain, along with the preferences, decoder and navigation controller.
              return new AuthRepository(
                  context, userApi, preferences, argsDecoder, navigationController);
            }
          case 11:
            {
              SingletonModule registry = component.pluginRegistry;
              return (UserApi)
                  ((Retrofit) component.provider6.get()).create(UserApi.class);
            }
          case 12:
            {
              // This case creates a new NavigationController every time it is called.
              return new NavigationController();
            }
          case 13:
            {
              AppPreferencesRepository preferences =
                  (AppPreferencesRepository) component.provider2.get();
              return new Analytics();
            }
          case 14:
            {
              AppApi api = (AppApi) component.provider5.get();
              // The repository is built with the API, and then its IO scope, locale store and
              // localization source are assigned. It is returned only after all three are set.
              LocalizationRepository language = new LocalizationRepository(api);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              language.scope = Dispatchers.getIO();
              language.localeStore = (AppPreferencesRepository) component.provider2.get();
              language.localizationSource =
                  (LocalizationSource) component.provider15.get();
              return language;
            }
          case 15:
            {
              Object localizationSource =
                  ((RiderAppDatabase) component.provider16.get()).localizationSource();
              Preconditions.checkNotNullFromProvides(localizationSource);
              return localizationSource;
            }
          case 16:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              Moshi argsDecoder = (Moshi) component.provider9.get();
              // The name is a fixed constant, so this check passes as written; an empty or
              // whitespace-only name would throw IllegalArgumentException here.
              if (StringsKt.isBlank("fleetapp.db")) {
                throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name. If you are trying to"
                        + " create an in memory database, use Room.inMemoryDatabaseBuilder");
              }
              RoomDatabase.Builder databaseBuilder =
                  Room.databaseBuilder(context, RiderAppDatabase.class, "fleetapp.db");
              // Migrations are registered in this order, and all of them except ZoneMigration
              // receive the shared JSON decoder. Keep the set in step with the database schema
              // when it changes.
              databaseBuilder.addTypeConverter(new AreaConverter(argsDecoder));
              // Each converter gets its own instance built around the shared decoder, which Room
              // needs for type converters supplied this way.
              databaseBuilder.addTypeConverter(new VehicleTypesConverter(argsDecoder));
              databaseBuilder.addTypeConverter(new WorkHoursConverter(argsDecoder));
              databaseBuilder.addTypeConverter(new BadgeConverter(argsDecoder));
              databaseBuilder.addTypeConverter(new ParkingLimitsConverter(argsDecoder));
              databaseBuilder.addMigrations(new ZoneMigration(0));
              databaseBuilder.addTypeConverter(new ZoneIdsConverter(argsDecoder));
              // The cast is safe because the builder was created for RiderAppDatabase.
              return (RiderAppDatabase) databaseBuilder.build();
            }
          case 17:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              // The sensor observer needs only the application context, checked for null just
              // above.
              return new SensorLifecycleObserver(context);
            }
          case 18:
            {
              // A new map state is returned on each call.
              return new MapFragmentState();
            }
          case 19:
            {
              AppRemoteSource appRemoteSource =
                  (AppRemoteSource) component.provider20.get();
              // The observer is built with the remote source, and its IO dispatcher and context
              // are assigned before it is returned.
              LocationObserver locationObserver = new LocationObserver(appRemoteSource);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              locationObserver.dispatcher = Dispatchers.getIO();
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              locationObserver.context = context;
              return locationObserver;
            }
          case 20:
            {
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              AppApi api = (AppApi) component.provider5.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new AppRemoteSource(context, api, eventRouter);
            }
          case 21:
            {
              AppApi api = (AppApi) component.provider5.get();
              Context context = component.bus.context;
              Preconditions.checkNotNullFromProvides(context);
              SettingsRepository settings = new SettingsRepository(api, context);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              // As with the localization repository, the IO dispatcher is stored as the
              // repository's scope after construction.
              settings.scope = Dispatchers.getIO();
              return settings;
            }
          case 22:
            {
              SingletonModule registry = component.pluginRegistry;
              return (RentApi)
                  ((Retrofit) component.provider6.get()).create(RentApi.class);
            }
          case 23:
            {
              // The zone DAO comes from the same database provider as the localization source, and
              // a null DAO fails the check.
              Object riderDao = ((RiderAppDatabase) component.provider16.get()).zoneDao();
              Preconditions.checkNotNullFromProvides(riderDao);
              return riderDao;
            }
          case 24:
            {
              SingletonModule registry = component.pluginRegistry;
              return (ScooterApi)
                  ((Retrofit) component.provider6.get()).create(ScooterApi.class);
            }
          case 25:
            {
              SingletonModule registry = component.pluginRegistry;
              return (SubscriptionApi)
                  ((Retrofit) component.provider6.get())
                      .create(SubscriptionApi.class);
            }
          case 26:
            {
              TaxiApi taxiApi = (TaxiApi) component.provider27.get();
              EventRouter analyticsTracker = AppComponent.createEventRouter(component);
              Moshi jsonDecoder = (Moshi) component.provider9.get();
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              // The taxi repository gets its API, an event router and the shared decoder, in that
              // order.
              return new TaxiRepository(taxiApi, analyticsTracker, jsonDecoder);
            }
          case 27:
            {
              SingletonModule registry = component.pluginRegistry;
              return (TaxiApi)
                  ((Retrofit) component.provider6.get()).create(TaxiApi.class);
            }
          case 28:
            {
              PaymentApi paymentApi = (PaymentApi) component.provider29.get();
              EventRouter analyticsTracker = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new PaymentRepository(paymentApi, analyticsTracker);
            }
          case 29:
            {
              SingletonModule registry = component.pluginRegistry;
              return (PaymentApi)
                  ((Retrofit) component.provider6.get()).create(PaymentApi.class);
            }
          case 30:
            {
              return new NavigationDispatcher();
            }
          case 31:
            {
              SingletonModule registry = component.pluginRegistry;
              return (RideApi)
                  ((Retrofit) component.provider6.get()).create(RideApi.class);
            }
          case 32:
            {
              StatusApi statusApi = (StatusApi) component.provider33.get();
              EventRouter analyticsTracker = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new StatusRepository(statusApi, analyticsTracker);
            }
          case 33:
            {
              SingletonModule registry = component.pluginRegistry;
              return (StatusApi)
                  ((Retrofit) component.provider6.get()).create(StatusApi.class);
            }
          case 34:
            {
              SdkApi sdkApi = (SdkApi) component.provider35.get();
              EventRouter analyticsTracker = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new SdkRepository(sdkApi, analyticsTracker);
            }
          case 35:
            {
              SingletonModule registry = component.pluginRegistry;
              return (SdkApi)
                  ((Retrofit) component.provider6.get()).create(SdkApi.class);
            }
          case 36:
            {
              // This is app.payments.PaymentApi, a different type from the payment2.PaymentApi
              // used in case 28.
              app.payments.PaymentApi api = (app.payments.PaymentApi) component.provider37.get();
              EventRouter eventRouter = AppComponent.createEventRouter(component);
              CoroutineDispatcher globalContext = Dispatchers.getDefault();
              Dispatchers dispatcher = Dispatchers.INSTANCE;
              return new ScreenDependencies(api, eventRouter);
            }
          case 37:
            {
              SingletonModule registry = component.pluginRegistry;
              // This one is created from provider38 rather than provider6, so it uses the payments
              // base URL set in case 38.
              return (app.payments.PaymentApi)
                  ((Retrofit) component.provider38.get())
                      .create(app.payments.PaymentApi.class);
            }
          case 38:
            {
              FlagValueProvider flags = component.preferences;
              ApiClient apiClient = (ApiClient) component.provider7.get();
              OkHttpClient httpClient = apiClient.httpClient;
              Retrofit.Builder builder2 = new Retrofit.Builder();
              Moshi tokenProvider = apiClient.tokenProvider;
              builder2.addConverterFactory(MoshiConverterFactory.create(tokenProvider));
              // Same as case 6 except for the property rider.payments.url and its default. Both
              // Retrofits share the API client's HTTP client and decoder.
              builder2.baseUrl(System.getProperty("rider.payments.url", "https://payments.fleet-service.example/api/v1/"));
              builder2.client(httpClient);
              return builder2.build();
            }
          case 39:
            {
              SingletonModule registry = component.pluginRegistry;
              return (RideHistoryApi)
                  ((Retrofit) component.provider6.get())
                      .create(RideHistoryApi.class);
            }
          case 40:
            {
              SingletonModule registry = component.pluginRegistry;
              return (ZonesApi)
                  ((Retrofit) component.provider6.get()).create(ZonesApi.class);
            }
          case 41:
            {
              SingletonModule registry = component.pluginRegistry;
              return (SupportApi)
                  ((Retrofit) component.provider6.get()).create(SupportApi.class);
            }
          default:
            // The default group handles only ids 0 to 41.
            throw new AssertionError(id);
        }
    }
  }
}
