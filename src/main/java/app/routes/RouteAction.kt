/*
 * Bundles many small screen actions behind one callback type. RouteAction extends
 * FunctionReferenceImpl and implements () -> Unit, and its invoke picks a private helper by the id
 * given at construction, casting the stored receiver to the view model type that helper expects.
 * Most helpers navigate through the view model's navigator, update a state flow, or launch a
 * coroutine in viewModelScope. The id and receiver must be paired correctly: an id given a
 * receiver of another type fails its cast with ClassCastException only when invoked.
 */
package app.routes

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.actions.ActionViewModel
import app.cydezo.FileStorageViewModel
import app.error.GeneralErrorViewModel
import fleet.FleetSelectViewModel
import app.garravex.JoinFleetViewModel
import app.map.MapViewModel
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.selection.SelectionViewModel
import timer.PollingViewModel
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.garravex.JoinFleetArgs

/**
 * Unlike openScanCode, the navigation runs inside ScopedViewModel.launchInScope, and navigator
 * resolves through that block's receiver.
 */
private fun openMap(viewModel: FileListViewModel) {
    ScopedViewModel.launchInScope(viewModel) {
        navigator.navigate(MapFrame.buildRoute())
    }
}

private fun openScanCode(viewModel: FileListViewModel) {
    // The route keeps its {argumentPlaceholder} segment unfilled, as in the other NavigateTo
    // helpers here. Only joinFleet substitutes encoded JSON.
    viewModel.navigator.navigate(NavigateTo("scanCodeRoute/{argumentPlaceholder}", true))
}

private fun onPayClicked(viewModel: be.d_2) {
    val paymentMethodCreateParams = viewModel.V0.value.e
    // When the current state's e is null, nothing is launched and the message and null go to S0.c
    // instead. Otherwise the launched block receives the non-null value.
    if (paymentMethodCreateParams == null) {
        viewModel.S0.c("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
    } else {
        viewModel.viewModelScope.launch(
            block = be.b(viewModel, paymentMethodCreateParams, null) as suspend CoroutineScope.() -> Unit
        )
    }
}

private fun openCydeZo(viewModel: FileStorageViewModel) {
    viewModel.navigator.navigate(NavigateTo("cydeZoRoute/{argumentPlaceholder}", true))
}

/**
 * retry and cancelRetry only set canRetry to true or false. The update call applies the change to
 * the flow's current value atomically.
 */
private fun retry(viewModel: FileStorageViewModel) {
    ScopedViewModel.launchInScope(viewModel) {
        viewModel.canRetry.update { true }
    }
}

private fun cancelRetry(viewModel: FileStorageViewModel) {
    ScopedViewModel.launchInScope(viewModel) {
        canRetry.update { false }
    }
}

private fun openSelection(viewModel: SelectionViewModel) {
    viewModel.navigator.navigate(NavigateTo("selectionRoute/{argumentPlaceholder}", true))
}

private fun openGeneralError(viewModel: GeneralErrorViewModel) {
    viewModel.navigator.navigate(NavigateTo("generalErrorRoute", true))
}

private fun resetStateAndLoad(viewModel: ce.o_2) {
    // The state is replaced before the launch, so the launched block starts after Z0 already holds
    // the updated value.
    viewModel.Z0.update { ce.b.a(it, false, null, null, 15) }
    viewModel.viewModelScope.launch(block = ce.i_2(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

private fun openJoinFleet(viewModel: JoinFleetViewModel) {
    viewModel.navigator.navigate(NavigateTo("joinFleetRoute/{argumentPlaceholder}", true))
}

/**
 * Both cancelVerification and dismissVerification call T() first and then differ. Cancel invokes
 * U0 and passes Pd.d_2.n to Q0.a, while dismiss invokes T0 and launches a coroutine.
 */
private fun cancelVerification(viewModel: de.n) {
    viewModel.T()
    viewModel.U0.invoke()
    viewModel.Q0.a(Pd.d_2.n, null)
}

private fun dismissVerification(viewModel: de.n) {
    viewModel.T()
    viewModel.T0.invoke()
    viewModel.viewModelScope.launch(block = de.j_2(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

private fun updateVerificationState(viewModel: de.n) {
    viewModel.V0.update { de.o_2.a(it, false, null, true, false, 247) }
    // V() runs after the update has completed, so anything it reads from V0 already sees the new
    // value.
    viewModel.V()
}

private fun openSelectFleet(viewModel: FleetSelectViewModel) {
    viewModel.navigator.navigate(NavigateTo("selectFleetRoute/{argumentPlaceholder}", true))
}

/**
 * Serialises JoinFleetArgs with Moshi and puts the encoded JSON in place of {argumentPlaceholder}.
 * For example, a fleetId of a+b becomes a%2Bb after the replacements and a%252Bb after URLEncoder,
 * because URLEncoder escapes the added percent sign once more.
 */
private fun joinFleet(viewModel: FleetSelectViewModel) {
    val fleetId = viewModel.state.fleetId
    val args = JoinFleetArgs(fleetId)
    val json = Moshi.Builder().build().adapter(JoinFleetArgs::class.java).toJson(args)
    // '%' and '+' are escaped before URL encoding so the decoded argument keeps them literally
    val placeholder = "joinFleetRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(json.replace("%", "%25", false).replace("+", "%2B", false), "utf-8"),
        false
    )
    // launchSingleTop reuses a matching entry already on top of the back stack instead of adding
    // another copy.
    viewModel.navigator.navigate(PopBackStackUpTo(placeholder, navOptions { launchSingleTop = true }, null))
}

private fun close(viewModel: ActionViewModel) {
    viewModel.close()
}

/**
 * close runs at once, while confirm and decline run in viewModelScope, so those calls are
 * cancelled if the view model is cleared first.
 */
private fun confirm(viewModel: ActionViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.confirm()
    }
}

private fun decline(viewModel: ActionViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.decline()
    }
}

private fun payWithAccount(viewModel: app.startup2.H_2) {
    val state = viewModel.X0
    val linkAccount = state.value.b
    // The method acts only when X0's current b is non-null. The state copy sets true in the third
    // argument, and then the coroutine receives the linkAccount value read before that update.
    if (linkAccount != null) {
        state.update { ee.u_2.a(it, null, null, true, null, null, null, null, null, 2043) }
        viewModel.viewModelScope.launch(
            block = app.startup2.B_2(viewModel, null, linkAccount) as suspend CoroutineScope.() -> Unit
        )
    }
}

private fun sendResult(viewModel: app.startup2.H_2) {
    // The result is derived from Q0 first and then passed, together with 3, inside Nd.h_2 to V0.
    val result = O7.X2_2.b(viewModel.Q0)
    viewModel.V0.invoke(Nd.h_2(3, result))
}

private fun navigateBack(viewModel: app.startup2.H_2) {
    viewModel.T0.invoke(Nd.E_2.b)
}

private fun resetAccountState(viewModel: app.startup2.H_2) {
    // This is the same copy call as in payWithAccount, but with false in the third argument and
    // 1023 instead of 2043 as the last argument.
    viewModel.X0.update { ee.u_2.a(it, null, null, false, null, null, null, null, null, 1023) }
}

/**
 * The first six arguments go unchanged to FunctionReferenceImpl. invoke reads receiver as the
 * object to act on, and id only selects which action runs.
 */
class RouteAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // Ids 3 and 6, 7 and 8, 9 and 10, and 12 and 14 run the same helper. Any id outside 0 to
        // 28 refreshes the MapViewModel just as 28 does, so its receiver must also be a
        // MapViewModel.
        when (id) {
            0 -> openMap(receiver as FileListViewModel)
            1 -> openScanCode(receiver as FileListViewModel)
            2 -> onPayClicked(receiver as be.d_2)
            3 -> openCydeZo(receiver as FileStorageViewModel)
            4 -> retry(receiver as FileStorageViewModel)
            5 -> cancelRetry(receiver as FileStorageViewModel)
            6 -> openCydeZo(receiver as FileStorageViewModel)
            7 -> openSelection(receiver as SelectionViewModel)
            8 -> openSelection(receiver as SelectionViewModel)
            9 -> openGeneralError(receiver as GeneralErrorViewModel)
            10 -> openGeneralError(receiver as GeneralErrorViewModel)
            11 -> resetStateAndLoad(receiver as ce.o_2)
            12 -> openJoinFleet(receiver as JoinFleetViewModel)
            13 -> (receiver as JoinFleetViewModel).observeState()
            14 -> openJoinFleet(receiver as JoinFleetViewModel)
            15 -> cancelVerification(receiver as de.n)
            16 -> dismissVerification(receiver as de.n)
            17 -> updateVerificationState(receiver as de.n)
            18 -> (receiver as PollingViewModel).cancel()
            19 -> openSelectFleet(receiver as FleetSelectViewModel)
            20 -> joinFleet(receiver as FleetSelectViewModel)
            21 -> close(receiver as ActionViewModel)
            22 -> confirm(receiver as ActionViewModel)
            23 -> decline(receiver as ActionViewModel)
            24 -> payWithAccount(receiver as app.startup2.H_2)
            25 -> sendResult(receiver as app.startup2.H_2)
            26 -> navigateBack(receiver as app.startup2.H_2)
            27 -> resetAccountState(receiver as app.startup2.H_2)
            28 -> (receiver as MapViewModel).refresh()
            else -> (receiver as MapViewModel).refresh()
        }
    }
}
