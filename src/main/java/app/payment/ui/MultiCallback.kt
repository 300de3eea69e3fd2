/*
 * Packs many unrelated one-argument callbacks into one class. caseId picks the behaviour, captured
 * holds the object that behaviour closes over, and arg is the value supplied when it fires. Each
 * branch casts captured and arg to the types it expects, so pairing an id with the wrong objects
 * fails with ClassCastException. Some branches act for their side effects and return Unit, others
 * return a new copy of a state or response, and several hand off to Intercom SDK helpers. Any id
 * outside 0 to 23 formats the fleet view model's state text.
 */
package app.payment.ui

import android.graphics.Bitmap
import android.widget.ImageView
import app.core.EndRideRoutes
import app.endride.EndRideConfirmed
import app.endride.EndRideDialogResult
import app.fleet.FleetViewModel
import app.fleet.VehicleFlagUpdate
import app.map2.MapViewModel
import app.purchase.PurchaseError
import app.purchase.PurchaseRepository
import app.render.ComposeSupport
import app.results.ResultViewModel
import app.rides.VehicleRemoval
import app.session.SessionStartJob
import app.session.SessionState
import app.session.SessionViewModel
import app.subscriptions.SubscriptionsState
import app.ui.payment.JsonParsing
import app.ui.payment.TextFormatting
import app.vehicleupdates.VehicleStatusEvent
import com.stripe.android.customersheet.CustomerSheetActivity
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import io.intercom.android.sdk.overlay.OverlayPresenter
import org.json.JSONObject
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.rider.data.subscription.PurchaseResponseError
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.VehiclesResponse

class MultiCallback(val caseId: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                (captured as PaymentSheetHost).viewModel().handleBackPressed()
                Unit
            }
            1 -> {
                v1.s_2.f((captured as PaymentSheetState).config.label, arg as v1.v_2)
                Unit
            }
            2 -> {
                val dialogResult = arg as EndRideDialogResult
                val viewModel = captured as MapViewModel
                val args = viewModel.endRideArgs.state.value as EndRideArgs?
                if (args != null) {
                    viewModel.endRideDialog.update(null)
                    if (dialogResult == EndRideConfirmed) {
                        val endRideRoute = EndRideRoutes.of(args)
                        viewModel.navigator.navigate(endRideRoute)
                    }
                }
                Unit
            }
            3 -> {
                val res = arg as RideResponse
                // Returns a copy without the vehicle whose id matches the removal. For ids [1, 2,
                // 3] and vehicleId 2 the copy holds [1, 3], and an unknown id yields an equal
                // list.
                val remaining = res.vehicles.filter { it.id != (captured as VehicleRemoval).vehicleId }
                res.copy(vehicles = remaining)
            }
            4 -> {
                val res = arg as RideResponse
                // Only the vehicle with the event's id takes the event's active value; every other
                // vehicle is kept unchanged in the new list.
                val updated = res.vehicles.map { v ->
                    val event = captured as VehicleStatusEvent
                    if (v.id == event.vehicleId) v.copy(active = event.active) else v
                }
                res.copy(vehicles = updated)
            }
            5 -> {
                val res = arg as VehiclesResponse
                val updated = res.vehicles.map { v ->
                    val info = captured as VehicleFlagUpdate
                    if (v.id == info.vehicleId) {
                        // A null enabled keeps the vehicle's current value: an update with null
                        // leaves true as true, while an update with false overwrites it.
                        v.copy(enabled = info.enabled ?: v.enabled)
                    } else {
                        v
                    }
                }
                res.copy(vehicles = updated)
            }
            6 -> (arg as SubscriptionsState).copy(selectedSubscription = captured as Subscription)
            7 -> {
                val state = arg as SubscriptionsState
                val response = captured as SubscriptionsResponse
                var next: Subscription? = null
                // With an active subscription the selection is cleared to null. Otherwise an
                // existing selection is kept, then the first listed subscription, or null when the
                // list is empty. Loading and refreshing are cleared in every case.
                if (!response.hasActiveSubscription) {
                    next = state.selectedSubscription ?: response.subscriptions.firstOrNull() as Subscription?
                }
                state.copy(loading = false, refreshing = false, selectedSubscription = next)
            }
            8 -> CardWebView.a(captured as CardWebView, arg as IntercomEvent)
            9 -> IntercomNotificationHandler.b(captured as IntercomPushConversation, arg as IntercomPushConversation)
            10 -> OverlayPresenter.b(captured as OverlayPresenter, arg as AppConfig)
            11 -> (captured as Pe.j_2).c(arg as String)
            12 -> {
                val module = arg as Ve.c_2
                val assets = payment.Q_2(module)
                (captured as jf.q_2).a(assets)
                Unit
            }
            13 -> {
                val projection = arg as wh.m_2
                captured as kotlin.jvm.internal.C_2
                // Variance 0 renders as "*". Otherwise the name comes from e(true) when the type
                // passes isTypeReference, and from toString when it does not. The lookup result
                // then gives no prefix for 1, "in " for 2 and "out " for 3, so a result of 3 with
                // the name String gives "out String". Any other result throws.
                val variance = projection.a
                if (variance == 0) {
                    "*"
                } else {
                    val type = projection.b
                    val reference = if (ComposeSupport.isTypeReference(type)) type as kotlin.jvm.internal.C_2 else null
                    val name = reference?.e(true) ?: type.toString()
                    when (kotlin.jvm.internal.B_2.a[y.A_2.n(variance)]) {
                        1 -> name
                        2 -> "in $name"
                        3 -> "out $name"
                        else -> throw Bh.v_2(0)
                    }
                }
            }
            14 -> {
                val key = arg as String
                // JSONObject.get throws JSONException for a missing key, and the value is
                // stringified, so a stored number 5 becomes the pair (key, "5").
                val text = (captured as JSONObject).get(key).toString()
                Pair(key, text)
            }
            15 -> {
                val receipt = captured as p1.K0_2?
                if (receipt != null) {
                    (receipt as p1.i0_2).a()
                }
                Unit
            }
            16 -> {
                (captured as q5.e_2).l = true
                Unit
            }
            17 -> {
                // keepOpen stays true unless arg is Hidden and the current screen is a td.a0_2
                // whose c is "us_bank_account" and whose u is set. Screens of type td.b0_2,
                // td.d0_2 and td.c0_2 leave it true, and any other screen type throws.
                var keepOpen = true
                if (arg as u0.S0_2 == u0.S0_2.Hidden) {
                    val vm = (captured as CustomerSheetActivity).v()
                    val currentScreen = vm.c1.b.invoke() as td.e0_2
                    if (currentScreen !is td.b0_2 && currentScreen !is td.d0_2 && currentScreen !is td.c0_2) {
                        if (currentScreen !is td.a0_2) {
                            throw Bh.v_2(0)
                        }
                        if (currentScreen.c == "us_bank_account" && currentScreen.u != null) {
                            // Each pass reads the latest screens.value and maps every td.a0_2
                            // through the copy helper. The loop repeats until screens.n(current,
                            // updated) returns true.
                            do {
                                val screens = vm.b1
                                val current = screens.value
                                val updated = (current as List<td.e0_2>).map { screen ->
                                    if (screen is td.a0_2) {
                                        td.a0_2.c(
                                            screen, null, null, null, null, null, false, false,
                                            null, null, false, null, null, false, true, null, 917503,
                                        )
                                    } else {
                                        screen
                                    }
                                }
                            } while (!screens.n(current, updated))
                            keepOpen = false
                        }
                    }
                }
                keepOpen
            }
            18 -> {
                (captured as td.Y_2).X0.a(ud.a_2(1, arg as le.h_2))
                Unit
            }
            19 -> {
                // Only an arg whose a equals -1 touches resultReceived; any other value returns
                // Unit with no effect.
                if ((arg as j.a_2).a == -1) {
                    val resultReceived = (captured as ResultViewModel).uiState.resultReceived
                    resultReceived.p(null, true)
                }
                Unit
            }
            // Every field comes from arg except the attempt, which is captured's attempt plus one,
            // so a captured attempt of 2 gives 3 whatever arg holds.
            20 -> (arg as SessionState).copy(attempt = (captured as SessionState).attempt + 1)
            21 -> {
                Bh.E_2.y(Bh.E_2.b(arg as eh.j_2), null, 0, SessionStartJob(captured as SessionViewModel, null), 3)
                Unit
            }
            22 -> {
                val bitmap = arg as Bitmap?
                val view = captured as ImageView
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A null bitmap therefore hides
                // the view and leaves its previous image unchanged.
                if (bitmap != null) {
                    view.visibility = 0
                    view.setImageBitmap(bitmap)
                } else {
                    view.visibility = 8
                }
                Unit
            }
            23 -> {
                val errorBody = arg as String
                val repository = captured as PurchaseRepository
                // Parses the error body with the repository's adapter for PurchaseResponseError
                // and casts the result to PurchaseError, so a result of any other type fails the
                // cast.
                JsonParsing.parse(repository.json.adapter(PurchaseResponseError::class.java), errorBody) as PurchaseError
            }
            else -> TextFormatting.format((captured as FleetViewModel).state.text)
        }
    }
}
