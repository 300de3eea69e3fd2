package testsupport

import android.content.Context
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import servicemodule.FlagValueProvider
import app.di3.AppComponent
import bootstrap.ApplicationModule
import httpmodule.RetrofitModule
import netmodule.NetworkModule
import retained.SingletonModule
import app.auth.AuthRepository
import app.auth.UserApi
import app.ui.wrappers.RouteDefaults
import app.navigation.NavigationCommandCollector
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup.AppSetup
import app.startup3.LocalizationRepository
import backendstub.BackendData
import backendstub.BackendServer
import com.onesignal.OneSignal
import converters.AreaConverter
import converters.BadgeConverter
import converters.ParkingLimitsConverter
import converters.VehicleTypesConverter
import converters.WorkHoursConverter
import converters.ZoneIdsConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.FileSystem
import okio.Path.Companion.toPath
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tormevan.rider.database.RiderAppDatabase
import kotlin.properties.Delegates

/**
 * What the application sets up before a screen opens (Firebase, OneSignal, analytics, the
 * preferences, Retrofit on the backend's stand-in with the session token), and a rider who signed
 * up and signed in through AuthRepository. As a test's rule it ends, after each test, the test's
 * [scope], the scopes of the view models set on its [cancelledAfter] properties, and the backend.
 */
class SignedInRider(name: String) : ExternalResource() {
    val backend = BackendServer().apply { seed() }
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = AppPreferencesRepository()
    val navigation = NavigationController()
    /** The app's JSON decoder as the DI builds it (its polymorphic and enum adapters). */
    val moshi = AppComponent(ApplicationModule(null), FlagValueProvider(1), SingletonModule(5), NetworkModule(2), RetrofitModule()).provider9.get() as Moshi
    val retrofit: Retrofit
    val repository: AuthRepository
    val analytics: Analytics

    init {
        // Crashlytics, once set up in this JVM, passes an uncaught failure to the handler it found
        // and ends the process when there is none, which would end the whole test run: a failure
        // left over from an earlier test's background work is printed instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                println("Uncaught on ${thread.name}: $error")
                error.printStackTrace(System.out)
            }
        }
        AppSetup.initialize(context)
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        analytics = Analytics().apply { initialize(ProcessLifecycleOwner.get().lifecycleScope, context) }
        // On the JVM the Android store replaces its file by deleting it first, so that a read while
        // a write runs finds no file and gives empty preferences (no session token); Okio's store
        // replaces it in one step.
        preferences.dataStore = PreferenceDataStoreFactory.create(OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) {
            context.preferencesDataStoreFile(name).absolutePath.toPath()
        })
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        repository = AuthRepository(context, retrofit.create(UserApi::class.java), preferences, moshi, navigation)
        runBlocking {
            signUpAndSignIn(repository, backend)
        }
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** The app's database, in memory, with the converters that the DI gives it. */
    val database: RiderAppDatabase by lazy {
        Room.inMemoryDatabaseBuilder(context, RiderAppDatabase::class.java)
            .addTypeConverter(AreaConverter(moshi)).addTypeConverter(BadgeConverter(moshi))
            .addTypeConverter(VehicleTypesConverter(moshi)).addTypeConverter(WorkHoursConverter(moshi))
            .addTypeConverter(ParkingLimitsConverter(moshi)).addTypeConverter(ZoneIdsConverter(moshi)).build()
    }

    /** The texts' repository as the DI builds it, on the app's database (in memory). */
    fun localization() = LocalizationRepository(api()).apply {
        scope = Dispatchers.IO
        localeStore = preferences
        localizationSource = database.localizationSource()
    }

    /**
     * Runs the main looper until [read] gives a value, for up to 30 s; without one, it prints what
     * the stand-in answered by then.
     */
    fun <T> await(read: () -> T?): T? {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        println("Nothing within 30 s; the stand-in answered: ${backend.answered}")
        return null
    }

    /**
     * Gives the navigation a NavController whose back stack holds [routes], the last on top, as
     * the graph's does when those screens are open, so that results can be set on them; its graph
     * also holds the [closed] routes.
     */
    fun openRoutes(vararg routes: String, closed: List<String> = emptyList()) {
        navigation.navController = NavHostController(context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = routes.first()) { (routes.toList() + closed).forEach { composable(it) {} } }
            routes.drop(1).forEach { navigate(it) }
        }
    }

    /**
     * Runs [request] on the NavController of [openRoutes] as the root content's collector does: a
     * route opened, or the back stack popped with the result handed to the entry below.
     */
    fun follow(request: Any?) = runBlocking {
        NavigationCommandCollector(navigation, navigation.navController as NavHostController, context, RouteDefaults.initialRoute).emit(request)
    }

    /** A scope on the main thread for the test's own collectors. */
    val scope = CoroutineScope(Dispatchers.Main)
    private val viewModels = mutableListOf<ViewModel>()

    /** A property for the test's view model, whose scope ends with the test. */
    fun <T : ViewModel> cancelledAfter() = Delegates.observable<T?>(null) { _, _, set -> set?.let { viewModels += it } }

    /**
     * A ride of the rider's on [scooter] at the stand-in, started now, the wallet holding what it
     * costs so far (so the server lets a paused ride continue).
     */
    fun rideOn(scooter: BackendData.Scooter): BackendData.Ride = BackendData.Ride().apply {
        id = backend.data.nextId()
        userId = backend.data.users.values.single().apply { balance = 1000 }.id
        vehicleId = scooter.id
        startedAt = System.currentTimeMillis()
        backend.data.rides[id] = this
        scooter.rideId = id
    }

    fun stop() = backend.stop()

    override fun after() {
        scope.cancel()
        viewModels.forEach { it.viewModelScope.cancel() }
        stop()
    }
}
