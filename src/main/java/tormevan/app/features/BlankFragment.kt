/*
 * Fragment that wires its own injection. A lazily created FragmentComponentManager supplies the
 * generated component, from which attach pulls a NavigationController once. Context requests and
 * the layout inflater are routed through FragmentContextWrapper instances around the host context.
 * View models come from a HiltViewModelFactory built from the fragment entry point. Once the view
 * exists, a coroutine tied to the view lifecycle runs FragmentLifecycleLauncher.
 */
package tormevan.app.features

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.EntryPoints
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.branch.ActivityScope as BlankFragmentInjector
import app.branch.FragmentLifecycleLauncher
import dagger.hilt.internal.GeneratedComponentManager
import app.di3.ComponentBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.hilt.FragmentContextWrapper
import kotlinx.coroutines.launch
import app.navigation.NavigationController
import tormevan.app.R

class BlankFragment : Fragment(R.layout.blank_fragment), GeneratedComponentManager<Any> {

     var injected: Boolean = false
     lateinit var injector: NavigationController
     
     override fun generatedComponent(): Any =
          componentManager().generatedComponent()

     fun componentManager(): FragmentComponentManager {
          if (componentManager == null) {
               synchronized(lock) {
                    if (componentManager == null) {
                         componentManager = FragmentComponentManager(this)
                    }
               }
          }
          // The !! holds because the block above assigns whenever the field was null.
          return componentManager!!
     }

     /**
      * The flag is set before the lookup, so the second onAttach overload does not inject again.
      */
     fun injectIfNeeded() {
          if (!injected) {
               injected = true
               // provider12 must yield a NavigationController, or the cast throws
               // ClassCastException.
               injector = ((generatedComponent() as BlankFragmentInjector) as ComponentBinding)
                    .component.provider12.get() as NavigationController
          }
     }

     // Context caching
     var injectedContext: FragmentContextWrapper? = null
     var contextCheckPassed = false

     override fun getContext(): Context? {
          // Returns null only when there is no host context and the fix flag was never set; once
          // contextCheckPassed is true, the cached wrapper is returned even after detach.
          if (super.getContext() == null && !contextCheckPassed) return null
          ensureContextWrapper()
          return injectedContext
     }

     fun ensureContextWrapper() {
          if (injectedContext == null) {
               injectedContext = FragmentContextWrapper(super.getContext(), this)
               // Computed once, together with the wrapper, from the same host context.
               contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
          }
     }

     /**
      * Rebuilt on every read; view models known to the entry point's keys are built through
      * ViewModelBuilder, and others fall back to the default factory.
      */
     override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
          val delegate = super.defaultViewModelProviderFactory
          val activityComponent = (EntryPoints.get(this, DefaultViewModelFactories.FragmentEntryPoint::class.java) as ComponentBinding).binding
          val viewModelKeys = activityComponent.getViewModelKeys()
          val retainedComponent = activityComponent.module
          val singletonComponent = activityComponent.component
          val componentBuilder =
               app.di3.ViewModelBuilder(singletonComponent, retainedComponent)
          return HiltViewModelFactory(viewModelKeys, delegate, componentBuilder)
     }

     override fun onAttach(context: Context) {
          super.onAttach(context)
          ensureContextWrapper()
          injectIfNeeded()
     }

     override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
          val base = super.onGetLayoutInflater(savedInstanceState)
          // Builds a fresh wrapper on each call, separate from the cached injectedContext, so
          // inflated views see a fragment-bound context.
          return base.cloneInContext(FragmentContextWrapper(base, this))
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)

          // Bound to the view lifecycle, so the launcher's coroutine is cancelled when the view is
          // destroyed.
          viewLifecycleOwner.lifecycleScope.launch {
               FragmentLifecycleLauncher(this@BlankFragment).launch()
          }
     }
     val lock = Any()

     @Volatile
     var componentManager: FragmentComponentManager? = null

     override fun onAttach(activity: Activity) {
          super.onAttach(activity)
          // Unwrap the cached context down to the activity it was created for
          var current: Context? = injectedContext
          // Peels wrappers until an Activity or a non-wrapper is reached; with nothing cached the
          // loop does not run.
          while (current is ContextWrapper && current !is Activity) {
               current = current.baseContext
          }
          // Throws IllegalStateException when a wrapper cached earlier belongs to a different
          // activity, which happens when the fragment instance is reused across hosts.
          check(injectedContext == null || current === activity) {
               "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
          }
          ensureContextWrapper()
          injectIfNeeded()
     }
}
