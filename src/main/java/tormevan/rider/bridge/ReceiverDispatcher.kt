/*
 * Routes two-argument calls from many bound function references through one class. Each instance
 * carries a receiver object and a callId, and invoke casts the receiver and both arguments to the
 * types that callId expects, then runs the matching action. Several branches only forward to a
 * view model or controller method. Others carry their own logic: six-digit code entry with focus
 * moves, showing or hiding a category, reordering a list, and a lane search on a staggered grid.
 * Two branches start suspend lambdas directly with the caller's continuation, and no state is kept
 * between calls apart from what the receivers hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package tormevan.rider.bridge

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.auth.sms.FocusDigitEvent
import app.auth.sms.PhoneConfirmationViewModel
import app.renlalor.RenlaLorViewModel
import app.flow4.PaymentMethodRepository
import app.flow4.PaymentSheetController
import app.flow4.ToggleController
import app.focus.FocusRequest
import app.focus.handler.FocusRequestHandler
import app.focus.scope.FocusContext
import app.map2.RideViewModel
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.network.RequestContext
import app.network.client.ApiClient
import app.scancode.ScanCodeResult
import app.scancode.ScanCodeViewModel
import app.selection.SelectableOption
import app.taxi3.PlaceListItem
import app.taxi3.TaxiWhereToGoViewModel
import app.toggle.ToggleItem
import app.ui.payment.LinkFlowViewModel
import app.ui.payment.NavigationItem
import app.util.StringResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import tormevan.rider.data.payment.RenlaLorResponse
import tormevan.rider.data.payment.InputField
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.vehicle.SharingVehicle

// Bound function reference shared by several targets; callId selects the one that invoke runs.
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    jvmSig: String,
    invokeCheck: Int,
    val callId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, jvmSig, invokeCheck), (Any?, Any?) -> Any? {

    /**
     * The casts must match the callId given at construction, or a ClassCastException is thrown.
     * Action branches return Unit, 5 returns a Boolean, 13 returns an IntArray, and the rest
     * return whatever the called function returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (callId) {
            0 -> {
                // The receiver is not used here; resolve is called on StringResolver directly with
                // both strings.
                StringResolver.resolve(
                    p1 as String,
                    p2 as String
                )
            }
            1 -> {
                // CallIds 1, 9, 11 and 12 all make this same call, so they behave identically.
                val repo = receiver as PaymentMethodRepository
                repo.onOptionChanged(
                    p1 as SelectableOption,
                    p2 as String
                )
                Unit
            }
            2 -> {
                // Going through Number and toInt accepts any boxed numeric argument, not only Int.
                val index = (p1 as Number).toInt()
                val code = p2 as String
                val vm = receiver as PhoneConfirmationViewModel
                // Six digits arriving in the first cell are taken as a pasted full code rather
                // than a single keystroke.
                if (index == 0 && code.length == 6 && code.all { it.isDigit() }) {
                    // A complete code entered into the first cell fills every digit at once.
                    Snapshot.withMutableSnapshot {
                        // Setting the whole list inside one mutable snapshot makes all six digits
                        // appear together; for example, pasting "482913" fills every cell and then
                        // confirms.
                        vm.codeDigits = code.toList()
                    }
                    vm.confirmCode()
                } else {
                    // Only the last character of the cell text counts, so "37" in a cell keeps 7,
                    // and an empty string clears the cell to null.
                    val charCode = if (code.isEmpty()) null else code[code.length - 1]
                    // Any other character is ignored entirely: no state change and no focus event.
                    if (charCode == null || charCode.isDigit()) {
                        Snapshot.withMutableSnapshot {
                            // The list is copied and then reassigned rather than changed in place,
                            // so observers of codeDigits see a new value.
                            val mutable = ArrayList(vm.codeDigits)
                            mutable[index] = charCode
                            vm.codeDigits = mutable
                        }
                        // This is read after the snapshot is applied, so it sees the new digit;
                        // once no cell is null, the code is confirmed and no focus event is sent.
                        if (!vm.codeDigits.contains(null)) {
                            vm.confirmCode()
                        } else if (charCode == null) {
                            // Digit removed: keep focus on the same cell.
                            val event = FocusDigitEvent(index)
                            // The event is sent from a coroutine launched in viewModelScope, so it
                            // is tied to the view model's lifetime.
                            vm.viewModelScope.launch { vm.sendEvent(event) }
                        } else if (index < 5) {
                            // Digit entered: move focus to the next cell.
                            val event = FocusDigitEvent(index + 1)
                            // The index < 5 check keeps focus within the six cells: typing into
                            // cell 5 while other cells are empty sends no event.
                            vm.viewModelScope.launch { vm.sendEvent(event) }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val vm = receiver as LinkFlowViewModel
                val selection = p1 as NavigationItem
                val canConfirm = p2 as Boolean
                val navController = vm.navController
                // Without a nav controller, the selection is dropped with no effect.
                if (navController != null) {
                    navController.navigate(
                        selection.route,
                        navOptions {
                            // Entries above the graph are popped while the graph itself stays, so
                            // the new route sits directly on it.
                            popUpTo(navController.graph.id) { inclusive = false }
                            // When canConfirm is true, navigating to the route already on top
                            // reuses that entry instead of stacking a copy.
                            launchSingleTop = canConfirm
                        }
                    )
                }
                Unit
            }
            4 -> {
                val ctrl = receiver as PaymentSheetController
                // The lambda runs with the caller's continuation, so the result is either
                // execute's value or the coroutine suspension marker, as with any suspend call.
                val call: suspend RequestContext.() -> Any? = { ctrl.execute(this) }
                call.startCoroutineUninterceptedOrReturn(p1 as RequestContext, p2 as Continuation<Any?>)
            }
            5 -> {
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = receiver as JsonElementMarker
                // Only a required element with a nullable type counts: a non-optional String?
                // field gives true, and an optional one gives false.
                val flag = !descriptor.isElementOptional(index) &&
                    descriptor.getElementDescriptor(index).isNullable
                // The flag is both stored on the marker and returned as the result.
                marker.isUnmarkedNull = flag
                flag
            }
            6 -> {
                val vm = receiver as ScanCodeViewModel
                val slotId = p1 as String
                val code = p2 as String
                // The result handed back holds slotId, code and the origin taken from the view
                // model's arguments, together with the scan-code route pattern.
                vm.navigator.navigate(
                    PopBackStackUpTo(
                        "scanCodeRoute/{argumentPlaceholder}",
                        true,
                        NavigationResultItem(
                            "ScanCodeNavigationResult",
                            null,
                            ScanCodeResult(slotId, code, vm.arguments.origin)
                        )
                    )
                )
                Unit
            }
            7 -> {
                val vm = receiver as RenlaLorViewModel
                val fieldId = p1 as String
                val text = p2 as String
                val response: RenlaLorResponse? = vm.accountResponse.value
                // Input is dropped when no response is loaded, the field id is unknown, or the
                // text is too long. For example, maxLength 4 accepts "1234" but rejects "12345",
                // and a null maxLength accepts any length.
                if (response != null) {
                    val field: InputField? = response.inputFields.firstOrNull { o -> o.id == fieldId }
                    if (field != null) {
                        val maxLength = field.maxLength
                        if (maxLength == null || text.length <= maxLength) {
                            vm.fieldValues[fieldId] = text
                            // Each accepted change re-runs validate with the current payment
                            // method.
                            vm.validate(vm.paymentMethod.value)
                        }
                    }
                }
                Unit
            }
            8 -> {
                val interceptor = receiver as ToggleController
                interceptor.onToggled(p1 as ToggleItem, p2 as Boolean)
                Unit
            }
            9 -> {
                val vm = receiver as PaymentMethodRepository
                vm.onOptionChanged(p1 as SelectableOption, p2 as String)
                Unit
            }
            10 -> {
                val vm = receiver as RideViewModel
                val vehicleId = p1 as String
                val visible = p2 as Boolean
                // The p1 value is compared against category ids: it is added to or removed from
                // visibleCategoryIds and checked against the selected vehicle's categoryId.
                val set = vm.visibleCategoryIds
                val selected = vm.selectedVehicle
                val newSet: List<String>
                if (visible) {
                    // When showing, the id is appended first, and a selected vehicle whose
                    // category is missing from the new list is then deselected.
                    newSet = set.value + vehicleId
                    val current: SharingVehicle? = selected.value
                    if (current != null) {
                        val categoryId = current.categoryId
                        if (categoryId != null && !newSet.contains(categoryId)) {
                            vm.clearSelection()
                        }
                    }
                } else {
                    // When hiding, the selection is cleared only if the selected vehicle's
                    // category is the one being hidden.
                    val current: SharingVehicle? = selected.value
                    if (current != null) {
                        val categoryId = current.categoryId
                        if (categoryId != null && categoryId == vehicleId) {
                            vm.clearSelection()
                        }
                    }
                    // List minus removes only the first matching occurrence.
                    newSet = set.value - vehicleId
                }
                // The list is written after any clearSelection call in both paths.
                set.value = newSet
                Unit
            }
            11 -> {
                val vm = receiver as PaymentMethodRepository
                vm.onOptionChanged(p1 as SelectableOption, p2 as String)
                Unit
            }
            12 -> {
                val vm = receiver as PaymentMethodRepository
                vm.onOptionChanged(p1 as SelectableOption, p2 as String)
                Unit
            }
            // For each lane, the item index nearest to the given one; -1 where a lane has none before it.
            13 -> {
                var itemIndex = (p1 as Number).toInt()
                val laneCount = (p2 as Number).toInt()
                val state = receiver as LazyStaggeredGridState
                val positions = IntArray(laneCount)
                // A full-span item occupies every lane, so every lane's position is the item
                // itself.
                if (state.layoutInfoState.value.spanProvider.isFullSpan(itemIndex)) {
                    positions.fill(itemIndex)
                    return positions
                }
                val lookup = state.laneInfo
                // The lane lookup is made to cover indices up to itemIndex + laneCount before any
                // lane is read.
                lookup.ensureValidIndex(itemIndex + laneCount)
                val startLane = lookup.getLane(itemIndex)
                // A getLane result of -1 or -2 means there is no known lane, so the walk starts at
                // lane 0; any other result is capped at laneCount.
                val laneEnd = if (startLane != -2 && startLane != -1) {
                    require(startLane >= 0) { "Expected positive lane number, got $startLane instead." }
                    Math.min(startLane, laneCount)
                } else {
                    0
                }
                var nextFreeLane = itemIndex
                // Lanes left of the start lane are visited nearest first, and each search starts
                // from the previous lane's result, so the indices only decrease. Once a lane has
                // no earlier item, it and every lane before it get -1.
                for (lane in (laneEnd - 1) downTo 0) {
                    nextFreeLane = lookup.findPreviousItemIndex(nextFreeLane, lane)
                    positions[lane] = nextFreeLane
                    if (nextFreeLane == -1) {
                        positions.fill(-1, 0, lane)
                        break
                    }
                }
                positions[laneEnd] = itemIndex
                // Lanes right of the start lane take the first later index assigned to them,
                // scanning from the previous result plus one. Past upperBound, upperBound itself
                // is used. For example, with 3 lanes and item 10 in lane 1, lane 2 gets the first
                // index above 10 assigned to lane 2.
                for (lane in (laneEnd + 1) until laneCount) {
                    itemIndex++
                    val laneVersion = lookup.upperBound()
                    while (true) {
                        if (itemIndex < laneVersion) {
                            if (!lookup.assignedToLane(itemIndex, lane)) {
                                itemIndex++
                                continue
                            }
                        } else {
                            itemIndex = lookup.upperBound()
                        }
                        positions[lane] = itemIndex
                        break
                    }
                }
                positions
            }
            14 -> {
                // The result is whatever handle returns for this request and context.
                val result = p1 as FocusRequest
                val scope = p2 as FocusContext
                (receiver as FocusRequestHandler).handle(result, scope)
            }
            15 -> {
                val client = receiver as ApiClient
                val call: suspend RequestContext.() -> Any? = { client.send(this) }
                // This works like callId 4: the call either returns send's value or suspends on
                // the caller's continuation.
                call.startCoroutineUninterceptedOrReturn(p1 as RequestContext, p2 as Continuation<Any?>)
            }
            16 -> {
                val placeIndex = (p1 as Number).toInt()
                val dropped = p2 as TextFieldValue
                val vm = receiver as TaxiWhereToGoViewModel
                val inputs = vm.placeInputs
                // The existing key is kept, so the list item keeps its identity while its text
                // changes.
                val key = inputs[placeIndex].key
                inputs[placeIndex] = PlaceListItem(key, dropped)
                val text = dropped.text
                // The query is updated with the new text on every edit.
                vm.onQueryChanged(text)
                val supply = ArrayList(vm.places)
                val supplyPlace: Place = supply[placeIndex]
                // A resolved place whose text was edited is replaced by an empty one.
                if (supplyPlace.placeId.length > 0 && supplyPlace.name != text) {
                    supply[placeIndex] = vm.emptyPlace
                    // Places is reassigned only when a place was cleared; for example, a place
                    // named "Airport" edited to "Airpor" becomes emptyPlace.
                    Snapshot.withMutableSnapshot {
                        vm.places = supply
                    }
                }
                Unit
            }
            17 -> {
                val from = (p1 as Number).toInt()
                val to = (p2 as Number).toInt()
                val vm = receiver as TaxiWhereToGoViewModel
                val mut = ArrayList(vm.places)
                // The item is removed and reinserted in both places and placeInputs, so the two
                // lists stay aligned; moving 0 to 2 on [A, B, C] gives [B, C, A].
                mut.add(to, mut.removeAt(from))
                Snapshot.withMutableSnapshot {
                    vm.places = mut
                }
                val un = vm.placeInputs
                un.add(to, un.removeAt(from))
                val index = vm.focusedIndex.value
                val state2 = vm.focusedIndexState
                // If the moved item was focused, focus moves to `to`. If the target slot was
                // focused, focus becomes `from`. Otherwise focus is unchanged.
                if (from == index) {
                    state2.value = to
                } else if (to == index) {
                    state2.value = from
                }
                Unit
            }
            else -> {
                // Any unlisted callId behaves like callId 0.
                StringResolver.resolve(
                    p1 as String,
                    p2 as String
                )
            }
        }
    }
}
