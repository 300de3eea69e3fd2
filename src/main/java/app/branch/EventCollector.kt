/*
 * Sends each value from a flow to one receiver, picked by the integer caseIndex fixed when the
 * collector is built. Each emit casts the untyped receiver and value to the types its branch
 * expects. The branch then navigates, updates a state holder, finishes an activity with a result,
 * loads a URL or calls a view model. The collector keeps no state of its own, so every effect
 * lands on the receiver. Indexes with no branch treat the value as a SyncEvent and pass it to
 * forward, which puts it on the forwarder's shared flow before calling its handler.
 */
package app.branch

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.map.MapViewModel
import app.mvi.Reducers
import app.navigation.LoyaltyDirections
import app.navigation.MandatoryUpdateDirections
import app.phone.PhoneNumberViewModel
import timer.PollingViewModel
import app.preferences.PreferenceActions
import app.preferences.SetDeepLinkScreen
import app.ride.RideViewModel
import app.scancode.ScanCodeViewModel
import app.session.Session
import app.session.SessionStore
import app.profile.SettingsReducer
import app.startup.StartupViewModel
import app.sync.EventForwarder
import app.sync.EventHandler
import app.sync.SyncEvent
import app.ui.LoadingController
import app.ui.TextEntryViewModel
import app.ui.components.CardNumberStateHolder
import app.ui.forms.VerificationStep
import verification.VerificationViewModel
import app.verification.CodeEvent
import app.verification.CodeInputViewModel
import app.verification.LoadingAction
import app.web.IdleCommand
import app.web.LoadUrlCommand
import app.web.WebCommand
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import tormevan.app.features.BlankFragment
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs
import tormevan.rider.data.app.RiderSettings
import kotlin.time.Duration

/**
 * caseIndex and receiver must match. The receiver must have the type that the chosen branch casts
 * to, or the first cast in emit throws ClassCastException.
 */
class EventCollector(
    val caseIndex: Int,
    val receiver: Any?
) : FlowCollector<Any?>
{
    // Emits the event into the forwarder's flow first, then hands it to its handler.
    suspend fun forward(event: SyncEvent)
    {
        // The receiver's events must be a MutableSharedFlow and its handler an EventHandler.
        // Because emit suspends, a full shared flow delays the handler until the event is
        // accepted.
        val forwarder = receiver as EventForwarder
        (forwarder.events as MutableSharedFlow<SyncEvent>).emit(event)
        (forwarder.handler as EventHandler).handle(event)
    }

    /**
     * Every branch casts value without checking it first, so a value of the wrong type throws
     * instead of being skipped.
     */
    override suspend fun emit(value: Any?)
    {
        // Any caseIndex outside 0 to 28 falls to the else branch, so those indexes must only
        // receive SyncEvent values.
        when (caseIndex) {
            // Navigates only when the flag is false. A true value does nothing.
            0 -> if (!(value as Boolean)) {
                (receiver as BlankFragment).findNavController().navigate(ActionOnlyNavDirections(2131361856))
            }

            1 -> {
                val activity = receiver as FinancialConnectionsSheetLiteActivity
                // Each effect subtype maps to one action: load a URL into the web view, return a
                // result, or open a browser tab. Any other subtype throws
                // NoWhenBranchMatchedException.
                when (val effect = value as Dd.g_2) {
                    is Dd.e_2 -> activity.j.loadUrl(effect.a)
                    is Dd.d_2 -> {
                        // The result is set before finish so that the caller receives it under the
                        // contract's extra key.
                        activity.setResult(
                            -1,
                            Intent().putExtras(
                                bundleOf(
                                    "com.stripe.android.financialconnections.ConnectionsSheetContract.extra_result" to effect.a
                                )
                            )
                        )
                        activity.finish()
                    }

                    is Dd.f_2 -> {
                        // Shows the page title and turns bookmarks off, then opens the effect's
                        // URL in a custom tab.
                        val builder = CustomTabsIntent.Builder()
                        builder.setShowTitle(true)
                        builder.f()
                        builder.setBookmarksButtonEnabled(false)
                        builder.build().launchUrl(activity, Uri.parse(effect.a))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val code = value as String
                val viewModel = receiver as CodeInputViewModel
                // Only a code of exactly six characters is acted on. For example, "12345" is
                // ignored and "123456" is submitted.
                if (code.length == 6) {
                    // The mutable snapshot applies the new digits when the block ends. As a
                    // result, submitCode already sees them.
                    Snapshot.withMutableSnapshot {
                        viewModel.digits = yh.o_2.a0(code)
                    }
                    viewModel.submitCode()
                }
            }

            // A LoadUrlCommand loads its URL with its extra headers. An IdleCommand is a
            // deliberate no-op.
            3 -> when (val command = value as WebCommand) {
                is LoadUrlCommand -> (receiver as WebView).loadUrl(
                    command.url,
                    command.headers
                )

                is IdleCommand -> Unit
                else -> throw NoWhenBranchMatchedException()
            }

            4 -> {
                val dataStore = receiver as F2.N_2
                // Re-reads the data only while the cached state is not final.
                if (dataStore.h.m() !is F2.O_2) {
                    F2.N_2.f(
                        dataStore,
                        true
                    )
                }
            }

            5 -> {
                val collectBankAccountActivity = receiver as CollectBankAccountActivity
                when (val effect = value as Ie.f_2) {
                    is Ie.e_2 -> collectBankAccountActivity.k.g(
                        Bd.e_2(
                            effect.b,
                            effect.a,
                            effect.c
                        ), effect.d
                    )

                    is Ie.d_2 -> {
                        val intent = Intent()
                        // The effect's payload is wrapped in He.f_2 and stored as the activity's
                        // result extra before the activity finishes.
                        val result = He.f_2(effect.a)
                        collectBankAccountActivity.setResult(
                            -1,
                            intent.putExtras(
                                bundleOf(
                                    "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result" to result
                                )
                            )
                        )
                        collectBankAccountActivity.finish()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                val remoteSettings = value as RiderSettings
                // Settings that need no update leave startup untouched, so isStartupPending keeps
                // its value.
                if (remoteSettings.isUpdateRequired) {
                    val startupViewModel = receiver as StartupViewModel
                    startupViewModel.navigationChannel.navigate(
                        MandatoryUpdateDirections.open(
                            MandatoryUpdateDialogArgs(remoteSettings.updateInfo)
                        )
                    )
                    // The pending flag is cleared only after the mandatory-update navigation has
                    // been requested.
                    startupViewModel.isStartupPending.value = false
                }
            }

            7 -> {
                // A null result is ignored. Only a non-null result reaches the activity's handler.
                // Branches 8 and 10 follow the same rule.
                val result = value as Ld.o_2?
                if (result != null) {
                    (receiver as GooglePayLauncherActivity).u(result)
                }
            }

            8 -> {
                val result = value as Ld.M_2?
                if (result != null) {
                    (receiver as GooglePayPaymentMethodLauncherActivity).u(result)
                }
            }

            // The emitted value is ignored, and only the time of emission is stored.
            // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
            9 -> (receiver as MutableLongState).longValue = SystemClock.elapsedRealtime()

            10 -> {
                val result = value as Oe.d_2?
                if (result != null) {
                    (receiver as PaymentLauncherConfirmationActivity).u(result)
                }
            }

            11 -> (receiver as Pe.j_2).f.invoke(value as PaymentSelection)
            12 -> {
                val viewModel = receiver as Qe.E_2
                // An empty string clears the state to null. Any other text replaces it with a
                // freshly built Kf.s1_2 value.
                if ((value as String).length == 0) {
                    viewModel.W0.d.update { null }
                } else {
                    viewModel.W0.d.update { Kf.s1_2(2131231953, true, Qe.u_2(viewModel, 2), 2) }
                }
            }

            13 -> (receiver as SessionStore).current.set(value as Session)
            14 -> {
                val stackEntry = value as NavBackStackEntry
                val viewModel = receiver as ScanCodeViewModel
                // The flag is true only when the route string matches the scan-code pattern
                // exactly. Any other route, including a null one, makes it false.
                viewModel.isScanCodeRouteActive.value =
                    stackEntry.destination.route == "scanCodeRoute/{argumentPlaceholder}"
            }

            15 -> {
                val text = value as String
                val element = receiver as Kf.r0_2?
                var remaining: String? = null
                // With a null receiver, remaining stays null but nothing is forwarded, because the
                // check below also requires a non-null element.
                if (element != null) {
                    val controller = element.c
                    remaining = yh.o_2.K(controller.e.value, controller.j.b.invoke().c())
                }
                // The text is passed on only when remaining is null, empty or only whitespace.
                if (remaining.isNullOrBlank() && element != null) {
                    element.c.i?.q(text)
                }
            }

            16 -> (receiver as CardMultilineWidget).cardBrandView.isCbcEligible = value as Boolean

            17 -> {
                // Only true changes visibility. False leaves the view as it was.
                if (value as Boolean) {
                    (receiver as PaymentAuthWebViewActivity).w().b.visibility = 8
                }
            }

            // The emitted value is ignored. Each emission just calls the receiver once.
            18 -> (receiver as Function0<*>).invoke()
            19 -> (receiver as suspend (CodeEvent) -> Any?).invoke(value as CodeEvent)

            20 -> {
                val step = value as VerificationStep
                (receiver as VerificationViewModel).state.update { it.copy(step = step) }
            }

            21 -> (receiver as LoadingController).onAction.invoke(LoadingAction(value as Boolean, 6))

            22 -> {
                val text = value as String?
                if (text != null) {
                    (receiver as TextEntryViewModel).textField.controller.onValueChange(text)
                }
            }

            23 -> {
                val settings = value as RiderSettings?
                if (settings != null) {
                    // A null settings value is skipped. Otherwise the settings are reduced into
                    // the ride view model's state through SettingsReducer.
                    Reducers.reduce(receiver as RideViewModel, SettingsReducer(settings, 1))
                }
            }

            24 -> {
                // The continue button is enabled as the inverse of hidden. For example, true
                // disables it and false enables it.
                val hidden = value as Boolean
                (receiver as CardNumberStateHolder).state.update { it.copy(isContinueEnabled = !hidden) }
            }

            25 -> {
                val phoneNumber = value as String?
                if (phoneNumber != null) {
                    (receiver as PhoneNumberViewModel).submitPhoneNumber(phoneNumber)
                }
            }

            26 -> {
                val elapsed = value as Duration
                (receiver as PollingViewModel).state.update { it.copy(elapsed = elapsed) }
            }

            27 -> {
                val viewModel = receiver as MapViewModel
                // Navigation happens only for the exact string "loyalty".
                if (value as String == "loyalty") {
                    viewModel.navigationChannel.navigate(LoyaltyDirections.open())
                }
                // This dispatch runs on every emission, whether or not navigation happened, so the
                // stored deep-link screen is overwritten each time.
                PreferenceActions.dispatch(
                    viewModel.preferencesRepository.dataStore,
                    SetDeepLinkScreen("", null)
                )
            }

            28 -> {
                val counter = receiver as MutableIntState
                // Counts emissions and ignores their values. Starting from 0, three emissions
                // leave the counter at 3.
                counter.intValue = counter.intValue + 1
            }

            else -> forward(value as SyncEvent)
        }
    }
}
