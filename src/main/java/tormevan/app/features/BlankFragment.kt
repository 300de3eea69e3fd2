package tormevan.app.features

import N7.Q7_2
import N7.m6_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import branch.BlankFragmentInjector
import app.branch.FragmentLifecycleLauncher
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentComponentImpl
import gg.g_2
import app.hilt.f_2
import app.hilt.h_2
import kotlinx.coroutines.launch
import app.navigation.NavigationController
import tormevan.app.R

class BlankFragment : Fragment(R.layout.blank_fragment), GeneratedComponentManager<Any> {

     var injected: Boolean = false
     lateinit var injector: NavigationController
     
     override fun generatedComponent(): Any =
          componentManager().generatedComponent()

     /**
      * Double-checked locking: the volatile field lets the unsynchronised read see a fully built
      * manager, and the second check inside the lock stops two threads from each creating one.
      */
     fun componentManager(): f_2 {
          if (componentManager == null) {
               synchronized(lock) {
                    if (componentManager == null) {
                         componentManager = f_2(this)
                    }
               }
          }
          return componentManager!!
     }

     /**
      * The flag makes repeated attach calls resolve the controller only once.
      */
     fun injectIfNeeded() {
          if (!injected) {
               injected = true
               injector = ((generatedComponent() as BlankFragmentInjector) as FragmentComponentImpl)
                    .singletonComponent.navigationControllerProvider.get()
          }
     }

     // Context caching
     var injectedContext: h_2? = null
     var contextCheckPassed = false

     /**
      * Returns null before attach unless an earlier check passed; once attached it always returns
      * the wrapper rather than the raw context.
      */
     override fun getContext(): Context? {
          if (super.getContext() == null && !contextCheckPassed) return null
          ensureContextWrapper()
          return injectedContext
     }

     /**
      * Built once; the wrapper and check result are then reused across later attaches.
      */
     fun ensureContextWrapper() {
          if (injectedContext == null) {
               injectedContext = h_2(super.getContext(), this)
               contextCheckPassed = Q7_2.b(super.getContext())
          }
     }

     override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
          val delegate = super.getDefaultViewModelProviderFactory()
          val activityComponent = (m6_2.c(gg.b::class.java, this) as FragmentComponentImpl).activityComponent
          val viewModelKeys = activityComponent.getViewModelKeys()
          val retainedComponent = activityComponent.activityRetainedComponent
          val singletonComponent = activityComponent.singletonComponent
          val componentBuilder =
               com.google.android.gms.internal.measurement.c_2(singletonComponent, retainedComponent)
          return g_2(viewModelKeys, delegate, componentBuilder)
     }

     /**
      * The wrapper must exist before injection so that anything resolved through getContext sees
      * it.
      */
     override fun onAttach(context: Context) {
          super.onAttach(context)
          ensureContextWrapper()
          injectIfNeeded()
     }

     override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
          val base = super.onGetLayoutInflater(savedInstanceState)
          // Inflated views get the wrapped context as well, not only getContext callers.
          return base.cloneInContext(h_2(base, this))
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)

          viewLifecycleOwner.lifecycleScope.launch {
               FragmentLifecycleLauncher(this@BlankFragment)
          }
     }
     val lock = Any()

     @Volatile
     var componentManager: f_2? = null

     /**
      * A retained fragment reattached to a new activity would keep a wrapper around the old one,
      * so the cached context is unwrapped to its activity and compared before reuse.
      */
     override fun onAttach(activity: Activity) {
          super.onAttach(activity)
          // Unwrap the cached context down to the activity it was created for
          var current: Context? = injectedContext
          while (current is ContextWrapper && current !is Activity) {
               current = current.baseContext
          }
          check(injectedContext == null || current === activity) {
               "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
          }
          ensureContextWrapper()
          injectIfNeeded()
     }
}
