/*
 * Entry activity that injects itself on first context availability through a lazily built
 * ActivityComponentManager. In onCreate it checks Google Play services before any UI work. If they
 * are usable, it clears notifications, starts Maps, inflates activity_main by hand, verifies two
 * required views and shows EmailEntryScreen in the Compose view under AppTheme. onResume starts
 * chat and Intercom push handling when enabled, onNewIntent re-initializes the Branch session, and
 * onDestroy clears the saved-state holder fetched during creation.
 */
package tormevan.app.features

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.EntryPoints
import app.ui.payment.AndroidUtils
import timber.log.Timber
import com.google.android.gms.maps.MapsInitializer
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.branch.BranchLifecycleObserver
import activities.SecondActivityInjector
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.onesignal.OneSignal
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityBinding
import app.di3.AppEntryPoint
import app.di3.ViewModelBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import tormevan.app.R
import app.support.ChatConnectionKeeper
import app.support.ChatUiConfig
import app.support.SupportState
import app.theme.AppTheme

class SecondActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

     @JvmField
     var injected = false

     @Inject
     lateinit var branchObserver: BranchLifecycleObserver

     lateinit var binding: ActivityBinding

     init {
          addOnContextAvailableListener {
               if (!injected) {
                    injected = true
                    (generatedComponent() as SecondActivityInjector).injectSecondActivity(this)
               }
          }
     }

     override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
          val delegate = super.defaultViewModelProviderFactory
          val activityComponent = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppEntryPoint
          val viewModelKeys = activityComponent.getViewModelKeys()
          val retainedComponent = activityComponent.module
          val singletonComponent = activityComponent.component
          val componentBuilder =
               ViewModelBuilder(singletonComponent, retainedComponent)
          return HiltViewModelFactory(viewModelKeys, delegate, componentBuilder)
     }

     override fun onCreate(savedInstanceState: Bundle?) {

          // Edge-to-edge is set before super.onCreate, which injectActivity calls next.
          this.enableEdgeToEdge(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0))

          // This calls super.onCreate, which fires the listener above, so branchObserver is set
          // from here on.
          injectActivity(savedInstanceState)

          // Check Google Play services
          val availability = GoogleApiAvailability.getInstance()
          val playServicesAvailable =
               availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
          // SUCCESS falls through; the four listed codes show Play's error dialog and return with
          // no content set; any other code is logged, sent to Crashlytics, shown as a toast, and
          // the activity finishes.
          when (playServicesAvailable) {
               ConnectionResult.SUCCESS -> {}
               ConnectionResult.SERVICE_MISSING,
               ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
               ConnectionResult.SERVICE_DISABLED,
               ConnectionResult.SERVICE_INVALID -> {
                    // 10 is the request code passed to the dialog; a null dialog is skipped.
                    val dialog = availability.getErrorDialog(this@SecondActivity, playServicesAvailable, 10, null)
                    dialog?.show()
                    return
               }

               else -> { // Handle unknown Google Play services error.
                    val e = Exception("Google Play services not available.")
                    Timber.e(e)
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                    val toast = Toast.makeText(this@SecondActivity, e.message, Toast.LENGTH_SHORT)
                    // Bottom-center, lifted by 56dp converted to pixels for this screen's density.
                    toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, AndroidUtils.dpToPx(56f, this@SecondActivity).toInt())
                    toast.show()
                    finish()
                    return
               }
          }

          // Clears OneSignal's notifications, then every notification this app has posted through
          // the system manager.
          OneSignal.Notifications.clearAllNotifications()
          val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
          notificationManager.cancelAll()

          // Requests the latest map renderer; the completion callback does nothing.
          MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST) {}

          // Inflated with no parent, so the root's layout params are not resolved against one
          // before setContentView.
          val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
          val composeViewMain: ComposeView? = ViewBindings.findChildViewById(rootView, R.id.compose_view)
          // A missing view stops creation with its resource name in the message, as generated view
          // bindings do.
          if (composeViewMain == null) {
               throw NullPointerException(
                    "Missing required view with ID: "
                         + rootView.resources.getResourceName(R.id.compose_view)
               )
          }

          // This view is only checked for presence; the binding does not store it.
          val mainFragmentInitializeHostFragmentPlaceHolder: FragmentContainerView? = ViewBindings.findChildViewById(rootView, R.id.main_fragment_initialize_host_fragment_placeholder)
          if (mainFragmentInitializeHostFragmentPlaceHolder == null) {
               throw NullPointerException(
                    "Missing required view with ID: "
                         + rootView.resources.getResourceName(R.id.main_fragment_initialize_host_fragment_placeholder)
               )
          }
          // Throws ClassCastException unless activity_main's root is a RelativeLayout.
          val layout = rootView as RelativeLayout
          binding = ActivityBinding(layout, composeViewMain, 0)

          
          setContentView(layout)

          // Safe to read here because injection already ran; onNewIntent later uses this
          // observer's activity and callback.
          lifecycle.addObserver(branchObserver)

          (binding.composeView as ComposeView).setContent {
               AppTheme {
                    Box(
                         modifier = Modifier.fillMaxSize(),
                         contentAlignment = Alignment.Center
                    ) {
                         // Both click callbacks are empty lambdas.
                         EmailEntryScreen(
                              onSecureTripClick = {},
                              onContinueWithCodeTripClick = {}
                         )
                    }
               }
          }
          
     }
     var savedStateHolder: SavedStateHandleHolder? = null

     override fun onDestroy() {
          super.onDestroy()
          // This stays null when the application is not a GeneratedComponentManager, because
          // injectActivity then skips the holder.
          savedStateHolder?.clear()
     }

     override fun onResume() {
          super.onResume()

          val scope = this.lifecycleScope


          // Runs on every resume, and each launched keeper lives in lifecycleScope until the
          // activity is destroyed.
          if (ChatUiConfig.available) {
             ChatUiConfig.initialized = true
             scope.launch { ChatConnectionKeeper(this).run() }
          }

          if (SupportState.intercomEnabled) {
               Intercom.client().handlePushMessage()
          } 
     }
     
     override fun onNewIntent(intent: Intent) {
          super.onNewIntent(intent)
          // Replaces the stored intent so later getIntent() calls see the new one, before Branch
          // reinitializes the session for the observer's activity with its callback.
          setIntent(intent)

          Branch.sessionBuilder(branchObserver.activity)
               .withCallback(branchObserver.callback)
               .reInit()
     }

     override fun generatedComponent(): Any = componentManager().generatedComponent()

     fun componentManager(): ActivityComponentManager {
          if (activityComponentManager == null) {
               synchronized(lock) {
                    if (activityComponentManager == null) {
                         activityComponentManager = ActivityComponentManager(this)
                    }
               }
          }
          return activityComponentManager!!
     }

     fun injectActivity(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          // Only a generated-component application provides the holder; otherwise savedStateHolder
          // stays null.
          if(application is GeneratedComponentManager<*>){
               // Fetch the saved-state holder kept by the activity-retained view model
               val holder = componentManager().savedStateHandleHolder
               savedStateHolder = holder
               // An invalid holder is given this activity's default view-model creation extras.
               if (holder.isInvalid) {
                    holder.setExtras(defaultViewModelCreationExtras)
               }
          }
     }

     /**
      * Monitor shared by componentManager() for its creation lock.
      */
     val lock = Any()
     @Volatile
     var activityComponentManager: ActivityComponentManager? = null

}
