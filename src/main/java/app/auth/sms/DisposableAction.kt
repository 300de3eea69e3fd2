/*
 * Undoes a registration or releases a resource when disposed, with the integer type code choosing
 * the branch and setting how target and arg are cast. A caller must pair each code with objects of
 * the matching types, because a mismatch only fails with a ClassCastException when dispose runs,
 * not at construction. Codes 0 to 18 are matched explicitly, and any other value takes the final
 * branch. Most branches remove a receiver, listener, observer, provider or back stack entry. Some
 * also reset state, notify a callback or message clients first, and one branch adds an item
 * instead of removing it.
 */
package app.auth.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.os.RemoteException
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.clients.SmsClient
import app.auth.handles.SmsHandle
import app.chat.AppConfigCallbacks
import app.chat.ChatSettings
import app.core.lifecycle.Stoppable
import app.core.listeners.ListenerRegistry
import app.core.lists.ListHolder
import app.core.locale.LocaleProvider
import app.core.providers.ContextProvider
import app.core.providers.Observer
import app.core.providers.ObserverHolder
import app.core.providers.ProviderHolder
import app.core.providers.ProviderRegistry
import app.core.providers.ProviderState
import app.core.session.SessionCallbackHolder
import app.core.session.SessionSnapshot
import app.core.session.SessionState
import app.core.threading.RentNavigator
import app.functions.CoroutineLauncher
import app.functions.UnexpectedBranchException
import app.nav.NavBackStackEntry
import app.nav.compose.ComposeNavigator
import app.nav.compose.NavObserver
import app.registry.Registry
import app.registry.Token
import app.runtime.Disposable
import app.runtime.MutableState
import app.runtime.State
import app.settings.SettingsStore
import app.settings.launch.SettingsLaunchBlock
import app.ui.payment.EventChannelHolder
import app.ui.payment.PaymentSheetEvent
import app.ui.payment.PaymentSheetViewModel
import app.ui.view.AttachedViewHolder
import app.ui.viewcompat.ViewInsets
import app.ui.viewcompat.ViewUtils
import bottomsheet.BottomSheetNavigator
import kotlin.jvm.functions.Function1

/**
 * Cleanup run on dispose; [type] selects which of the cleanup actions is performed
 * on [target] and [arg].
 */
class DisposableAction(
    val type: Int,
    val target: Any?,
    val arg: Any?
) : Disposable {

    /**
     * Swaps the order of the last two parameters, so the Context is stored as arg and target stays
     * target. For example, DisposableAction(2, ctx, receiver) gives target = receiver and arg =
     * ctx, which is the layout the Context-based branches read.
     */
    constructor(type: Int, context: Context, target: Any?) : this(type, target, context)

    override fun dispose() {
        when (type) {
            0 -> {
                val registration = target as PhoneConfirmationViewModel
                val context = arg as Context
                // The receiver is read from the view model when dispose runs, so it must still be
                // the same instance that was registered with this context.
                val receiver = registration.smsReceiver
                context.unregisterReceiver(receiver)
                LocaleProvider.reporter.report(arrayOf<Any?>())
            }
            1 -> (target as BottomSheetNavigator).backStack().remove(arg as NavBackStackEntry)
            2 -> (arg as Context).unregisterReceiver(target as BroadcastReceiver)
            3 -> CoroutineLauncher.launch(target as RentNavigator, null, 0, SettingsLaunchBlock(arg as SettingsStore, null), 3)
            4 -> (target as Registry).entries.remove((arg as Token).id)
            5 -> {
                val holder = target as EventChannelHolder
                val viewModel = arg as PaymentSheetViewModel
                // The Reset event is sent before the saved-state flag is checked, so it goes out
                // whether or not the selection is cleared.
                holder.onEvent.invoke(PaymentSheetEvent.Reset)
                // The comparison with true means that a missing key, a null value or false all
                // leave the pending selection unchanged.
                if (viewModel.savedStateHandle.get<Boolean>("should_reset") == true) {
                    viewModel.setPendingSelection(null)
                }
                val pendingJob = viewModel.pendingJob
                if (pendingJob != null) {
                    pendingJob.job.cancel()
                }
                // Clearing the reference after cancelling means a second dispose finds null and
                // does not cancel again.
                viewModel.pendingJob = null
            }
            6 -> (target as ObserverHolder).source.removeListener(arg as Observer<*>)
            7 -> (target as ProviderRegistry).children.remove(arg as ProviderRegistry)
            8 -> {
                val registry = target as ProviderRegistry
                // The current value is cast to a nullable holder, so an empty state skips the
                // removal instead of failing.
                val holder = (arg as ProviderState).current.value as ProviderHolder?
                if (holder != null) {
                    registry.providers.remove(holder.provider)
                }
            }
            9 -> (target as ProviderRegistry).providers.remove(arg as ContextProvider<*>)
            10 -> (target as LifecycleOwner).lifecycle.removeObserver(arg as LifecycleObserver)
            11 -> {
                val holder = target as AttachedViewHolder
                // Acts as a reference count, since the decrement happens before the comparison.
                // With attachCount 2, the first dispose leaves 1 and keeps the listeners, and the
                // next one reaches 0 and removes them.
                if (--holder.attachCount == 0) {
                    val view = arg as View
                    ViewInsets.setInsetsListener(view, null)
                    ViewUtils.setInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.attachListener)
                }
            }
            12 -> (target as app.nav.NavBackStackEntry).observers.remove(arg as NavObserver)
            13 -> {
                val entries = target as State<List<NavBackStackEntry>>
                val navigator = arg as ComposeNavigator
                for (entry in entries.value) {
                    navigator.backStack().remove(entry)
                }
            }
            // Unlike the other branches, this appends arg to the items on dispose, even when arg
            // is null.
            14 -> (target as ListHolder).items.add(arg)
            15 -> {
                val job = arg as MutableState<List<SmsHandle>>
                for (handle in job.value) {
                    // A RemoteException from any client is rethrown wrapped, which skips the
                    // remaining handles and the stop() call below.
                    try {
                        val client = handle.client as SmsClient
                        // Every handle is messaged before target is stopped.
                        client.send(client.requestId(), 1)
                    } catch (e: RemoteException) {
                        throw UnexpectedBranchException(e, 0)
                    }
                }
                (target as Stoppable).stop()
            }
            16 -> {
                val owner = target as MutableState<SessionState?>
                val callback = arg as SessionCallbackHolder?
                val sessionState = owner.value
                // The callback only hears of a non-null state, and clearing the value afterwards
                // stops a second dispose from notifying again.
                if (sessionState != null) {
                    val session = SessionSnapshot(sessionState)
                    callback?.onSessionChanged(session)
                    owner.value = null
                }
            }
            17 -> (target as ListenerRegistry).listeners.remove(arg as Function1<*, *>)
            // This branch and the fallback both unregister from the application context of arg
            // rather than from arg itself.
            18 -> (arg as Context).applicationContext.unregisterComponentCallbacks(target as AppConfigCallbacks)
            else -> (arg as Context).applicationContext.unregisterComponentCallbacks(target as ChatSettings)
        }
    }
}
