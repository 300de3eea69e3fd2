/*
 * Runs one of thirty no-argument screen actions, picked by caseIndex and applied to the receiver
 * captured by the function reference. Most branches cast the receiver to a screen view model and
 * then do one of three things: pop back to that screen's route, ask the view model's launcher to
 * run a DeferredEvent, or pass callback objects to RequestLauncher.launch. Branch 19 is the
 * exception. It drains a FocusNodeInvalidator's three pending sets in a fixed order: properties
 * nodes, then event nodes, then target nodes, then the owner callback. Branch 20 clears owner
 * focus when the root is inactive.
 */
package app.language

import android.location.Location
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.viewModelScope
import app.codeinput.CodeInputViewModel
import app.core.PaymentMethodScreenKt
import app.core.PhoneConfirmationScreenKt
import app.core.RouteUtils
import app.renlalor.RenlaLorViewModel
import app.renlalor.CorporateViewModelAction
import app.renlalor.SaveAccountResultHandler
import app.renlalor.SaveMethodContinuation
import app.renlalor.ShowSpinnerAction
import app.focus.FocusChangeEvent
import app.focus.FocusEventNode
import app.focus.FocusEvents
import app.focus.FocusNodeInvalidator
import app.focus.FocusPropertiesNode
import app.focus.FocusTarget
import app.json.JsonMapper
import app.json.JsonMapperConfig
import app.modifier.ModifierNode
import app.navigation.NavigateTo
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.navoptions.NavigationOptions
import app.node.DelegatingModifierNode
import app.node.NodeTraversal
import app.payment.ui.DeferredEvent
import app.quadedor.QuadeDorResult
import app.quadedor.QuadeDorViewModel
import app.request.RequestLauncher
import app.reservation.ReservationFailureHandler
import app.reservation.ReservationLocationUpdater
import app.reservation.ReservationViewModel
import app.reservation.ReservationViewModelHandler
import app.reservation.ReserveVehicleResponseHandler
import app.scancode.ScanCodeResult
import app.scancode.ScanCodeViewModel
import app.scancode.actions.DismissAction
import app.subscription.SubscriptionViewModel
import app.subscriptions.SubscriptionsFaqRoutes
import app.ui.payment.LocationMapper
import app.ui.screens.CountryViewModel
import app.ui.util.ViewModelLaunchers
import app.util.ErrorHelper
import app.vector.NodeStack
import tormevan.app.ui.screens.codeinput.CodeInputArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.payment.CorporatePaymentMethod
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.internal.FunctionReference

/**
 * One no-argument action shared by many screens, with caseIndex choosing the branch. The receiver
 * must be the type that branch casts to, or invoke throws ClassCastException. Any index without
 * its own branch, negative ones included, falls to the last branch and must carry a
 * RenlaLorViewModel.
 */
class NavigationActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Only reads caseIndex and the receiver, and returns nothing. Each branch casts the receiver
     * itself, so the cast is where a wrong receiver type fails. Navigation branches hand finished
     * route objects or strings to the view model's navigator or repository. Async branches return
     * at once after launching.
     */
    override fun invoke() {
        when (caseIndex) {
            // Leaves the language screen without saving. The true flag is passed to
            // PopBackStackUpTo together with the screen's own route name.
            0 -> (receiver as LanguageViewModel).navigator.navigate(PopBackStackUpTo("changeLanguageRoute", true))
            1 -> {
                val thisVm = receiver as LanguageViewModel
                // Reads a single snapshot of uiState, so the flag check and the language code that
                // is passed on both come from the same state value.
                val state = thisVm.uiState.value
                val selectedLang = state.selectedLanguageCode
                // Saving needs both a visible save button and a non-null selected code. If either
                // is missing, the action falls back to the same pop that branch 0 does.
                if (state.showSaveButton && selectedLang != null) {
                    // Loading is turned on before the launch, and the callbacks passed below then
                    // run against it. This branch never sets loadingState back to false itself.
                    thisVm.loadingState.value = true
                    // The selected code is captured into both LanguageSaver and
                    // LanguageChangeHandler, so the save and its follow-up see the same value even
                    // if the selection changes while the request runs.
                    RequestLauncher.launch(
                        thisVm.dataStore,
                        thisVm.viewModelScope,
                        null,
                        LanguageSaver(thisVm, selectedLang, null),
                        LanguageChangeHandler(thisVm, selectedLang, null),
                        LanguageLoader(thisVm, null),
                        null,
                        34
                    )
                } else {
                    thisVm.navigator.navigate(PopBackStackUpTo("changeLanguageRoute", true))
                }
            }
            // Same pop as branch 0, but for the country picker. It goes through the view model's
            // repository instead of a navigator.
            2 -> (receiver as CountryViewModel).repository.navigate(PopBackStackUpTo("chooseCountryRoute", true))
            // Clears the country search query by writing an empty string into queryState.
            3 -> (receiver as CountryViewModel).queryState.value = ""
            4 -> {
                val thisVm = receiver as SubscriptionViewModel
                // Pops the subscriptions route through the RouteUtils helper rather than building
                // a PopBackStackUpTo directly. The trailing arguments are passed through to the
                // helper unchanged.
                RouteUtils.popBackStackTo("subscriptionsRoute/{argumentPlaceholder}", true, null, 12, thisVm.navigator)
            }
            5 -> {
                val thisVm = receiver as SubscriptionViewModel
                // Branches 5, 6, 9, 10 and 11 differ only in which DeferredEvent the lambda
                // returns to ViewModelLaunchers.launchInScope.
                ViewModelLaunchers.launchInScope(thisVm) { DeferredEvent.SUBSCRIPTION_DETAILS }
            }
            6 -> {
                val thisVm = receiver as SubscriptionViewModel
                ViewModelLaunchers.launchInScope(thisVm) { DeferredEvent.GET_SUBSCRIPTION_STATUS }
            }
            7 -> {
                val thisVm = receiver as SubscriptionViewModel
                thisVm.navigator.navigate(SubscriptionsFaqRoutes.route)
            }
            8 -> {
                val thisVm = receiver as SubscriptionViewModel
                // With no plans loaded yet, the branch does nothing at all.
                val plan = thisVm.plansState.value
                if (plan != null) {
                    val stateSubscription = thisVm.stateHolder.value.selectedSubscription
                    val amountLimit = plan.skipConfirmDialogFromAmount
                    // A purchase at or above the plan's skipConfirmDialogFromAmount goes straight
                    // through. With a limit of 10, an amount of 12 starts the purchase at once,
                    // while an amount of 5 opens the dialog. A null limit always opens the dialog.
                    if (amountLimit != null && stateSubscription.amount >= amountLimit) {
                        thisVm.startPurchase(stateSubscription.id)
                        return
                    }
                    val navCtrlOrNav = thisVm.navigator
                    // Builds the dialog icon from a fixed resource id, with the remaining
                    // constructor arguments given positionally.
                    val iconArgs = DialogIcon.ResDialogIcon(null, 2131232079, 0, 0, 13, null)
                    val resultCodeV = thisVm.purchaseConfirmationResultCodeKey
                    // The title, message and button texts are passed as key strings. The view
                    // model's purchaseConfirmationResultCodeKey also goes into the dialog
                    // arguments, so the dialog's outcome is tied to that key.
                    val dialogArgs = DialogArgs(null, "subscription.confirmation.message", iconArgs, null, "subscription.confirmation.title", null, "confirmation.button", resultCodeV, false, "close.button", false, null, 3369, null)
                    // apiErrorDestination turns the dialog arguments into a route string, and the
                    // navigator then receives that string directly.
                    val routeStr = PhoneConfirmationScreenKt.apiErrorDestination(dialogArgs, null, 6)
                    navCtrlOrNav.navigate(routeStr)
                }
            }
            9 -> {
                val thisVm = receiver as SubscriptionViewModel
                ViewModelLaunchers.launchInScope(thisVm) { DeferredEvent.GET_PLANS }
            }
            10 -> {
                val thisVm = receiver as SubscriptionViewModel
                ViewModelLaunchers.launchInScope(thisVm) { DeferredEvent.CHECK_PENDING_PURCHASE }
            }
            11 -> {
                val thisVm = receiver as SubscriptionViewModel
                ViewModelLaunchers.launchInScope(thisVm) { DeferredEvent.SUBSCRIPTIONS }
            }
            12 -> {
                val thisVm = receiver as CodeInputViewModel
                thisVm.repository.navigate(PopBackStackUpTo("codeInputRoute/{argumentPlaceholder}", true))
            }
            13 -> {
                val thisVm = receiver as CodeInputViewModel
                // Packs the typed code and the isFromScanButton flag from the screen arguments
                // into a ScanCodeResult, with an empty second field.
                val codeText = thisVm.codeState.value
                val isFromScan = thisVm.args.isFromScanButton
                val sResult = ScanCodeResult(codeText, "", isFromScan)
                val resItem = NavigationResultItem("ScanCodeNavigationResult", null, sResult)
                // The result travels with the pop itself as a NavigationResultItem keyed
                // "ScanCodeNavigationResult". The pop target is the scan code route, not the code
                // input route.
                thisVm.repository.navigate(PopBackStackUpTo("scanCodeRoute/{argumentPlaceholder}", true, resItem))
            }
            14 -> {
                val thisVm = receiver as QuadeDorViewModel
                thisVm.navigator.navigate(PopBackStackUpTo("quadeDorRoute/{argumentPlaceholder}", true))
            }
            15 -> {
                val thisVm = receiver as QuadeDorViewModel
                // Discards the current photo by setting photoFileFlow to null.
                thisVm.photoFileFlow.value = null
            }
            16 -> {
                val thisVm = receiver as QuadeDorViewModel
                // Flips the flag by reading busyFlow and writing the negation into busy. The cast
                // to Boolean means a null value in busyFlow throws here.
                thisVm.busy.value = !(thisVm.busyFlow.value as Boolean)
            }
            17 -> {
                val thisVm = receiver as QuadeDorViewModel
                thisVm.navigator.navigate(PopBackStackUpTo("cydeZoRoute/{argumentPlaceholder}", true))
            }
            18 -> {
                val thisVm = receiver as QuadeDorViewModel
                // Without a photo, nothing happens: no result is set and no pop takes place.
                val fileVal = thisVm.photoFile.value as File?
                if (fileVal != null) {
                    // canonicalPath comes from java.io.File and may throw IOException. The
                    // resolved path is the only data in QuadeDorResult.
                    val path = fileVal.canonicalPath
                    val reportResult = QuadeDorResult(path)
                    val nav = thisVm.navigator
                    // The result is stored under "QuadeDorResult" for the report damage route
                    // before the pop, so it is already in place by the time the navigation back is
                    // issued.
                    nav.setResult(
                        "QuadeDorResult",
                        "reportDamageRoute/{argumentPlaceholder}",
                        reportResult
                    )
                    RouteUtils.popBackStackTo(
                        "quadeDorRoute/{argumentPlaceholder}",
                        true,
                        null,
                        12,
                        nav
                    )
                }
            }
            19 -> {
                // Flushes the invalidator in three passes over its hash sets. First, attached
                // properties nodes add their nearby focus targets to targetNodes. Next, each event
                // node either receives a focus event computed from its nearby targets, or is
                // marked for a later refresh when one of those targets is already queued. Last,
                // every queued attached target is invalidated, and its event nodes are refreshed
                // if its state changed or if it was marked. The passes must run in this order,
                // because each one reads the set that the previous pass filled.
                val invalidator = receiver as FocusNodeInvalidator
                val propertiesNodes = invalidator.focusPropertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // The last metadata word is not scanned. If the array holds fewer than two words,
                // lastGroup is negative and the whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = invalidator.focusTargetNodes
                // Each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
                // 0x400 is the kind bit of focus target nodes.
                if (propertiesLastGroup >= 0) {
                    // Walks metadata one word at a time, from group 0 up to lastGroup inclusive.
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // This whole-word test decides whether the per-slot loop runs for a group
                        // at all. Occupancy of each single slot is then checked byte by byte
                        // below.
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            // With lastGroup 2, group 0 gives (0-2).inv() = 1, 1 ushr 31 = 0, so
                            // eight slots. Group 2 gives 0.inv() = -1, -1 ushr 31 = 1, so seven
                            // slots.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Only the low byte is tested. The shift at the end of each slot
                                // brings the next byte down.
                                if ((slots and 0xffL) < 128L) {
                                    // The slot index is the group times eight plus the slot. For
                                    // example, group 2, slot 3 maps to element 19.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as FocusPropertiesNode
                                    val ownerNode = propertiesNode as ModifierNode
                                    val selfNode = ownerNode.node
                                    // Detached properties nodes are dropped without adding any
                                    // targets, but they are still removed when the set is cleared
                                    // afterward.
                                    if (selfNode.isAttached) {
                                        // Focus targets on the node itself and its delegates
                                        var current: ModifierNode? = selfNode
                                        // pending is a lazily made stack of nodes that still need
                                        // visiting. It is created only when one delegating node
                                        // has two or more focus-target delegates.
                                        var pending: NodeStack? = null
                                        // Each FocusTarget that is reached is added to
                                        // targetNodes. A delegating node with the focus-target
                                        // kind bit is replaced by its matching delegates.
                                        while (current != null) {
                                            if (current is FocusTarget) {
                                                targetNodes.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                                // Scans the whole delegate chain through child links
                                                // and counts the delegates that carry the
                                                // focus-target kind bit.
                                                var delegate = current.delegate
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // The first match simply becomes current. A second
                                                        // match pushes both the earlier one and the new one
                                                        // onto pending and clears current, so all matches
                                                        // are visited through the stack.
                                                        if (++found == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // A single match restarts the loop on that delegate,
                                                // without popping pending.
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached after a FocusTarget, after a node with no
                                            // matching delegates, or after two or more matches.
                                            // The next node comes from pending.
                                            current = NodeTraversal.pop(pending)
                                        }
                                        // Focus targets among the children
                                        val parentNode = ownerNode.node
                                        // The node was found attached just above. This check
                                        // repeats that requirement for the child walk.
                                        if (!parentNode.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // branches is a stack of subtree roots. It starts from the
                                        // node's child, or from whatever addChildren pushes when
                                        // there is no child.
                                        val branches = NodeStack(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = parentNode.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, parentNode)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branchRoot = branches.removeAt(branches.size - 1) as ModifierNode
                                            // A subtree whose aggregateChildKindSet lacks the
                                            // focus-target bit has no target on its chain. Its
                                            // children are pushed instead, and the chain is not
                                            // walked.
                                            if ((branchRoot.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branchRoot)
                                                continue
                                            }
                                            // Moves down the child links to the first node that
                                            // has the kind bit, processes that node with the same
                                            // delegate walk as above, and then stops. Nodes
                                            // further down that chain are never visited.
                                            var branch: ModifierNode? = branchRoot
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var branchPending: NodeStack? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTarget) {
                                                            targetNodes.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingModifierNode) {
                                                            var delegate = branch.delegate
                                                            var found = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++found == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchPending.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (found == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchPending)
                                                    }
                                                    // The break ends the walk along this chain after the
                                                    // first matching node, so only the nearest targets
                                                    // below the properties node are collected.
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's byte into the low eight bits for the
                                // following slot test.
                                slots = slots shr 8
                            }
                            // A group that scanned fewer than eight slots is the last group, so
                            // the loop ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // The properties set is emptied right after the scan. The check near the end of
                // this branch relies on it being empty.
                propertiesNodes.clear()

                // Second pass. It visits event nodes in the same way as the first pass and uses
                // the targetNodes collected there.
                val eventNodes = invalidator.focusEventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLastGroup = eventMetadata.size - 2
                // invalidatedEventTargets collects targets whose event nodes must be refreshed
                // later, in the target pass, instead of being updated here.
                val invalidatedTargets = invalidator.invalidatedEventTargets
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventOwnerNode = eventNode as ModifierNode
                                    val selfNode = eventOwnerNode.node
                                    val attached = selfNode.isAttached
                                    val inactive = FocusChangeEvent.Inactive
                                    // A detached event node receives Inactive at once, with no
                                    // tree walk.
                                    if (!attached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        var focusTarget: FocusTarget? = null
                                        var pending: NodeStack? = null
                                        // requiresUpdate stays true unless a target already queued
                                        // in targetNodes is found. aggregated turns true once a
                                        // second FocusTarget is seen on the node or its children.
                                        var requiresUpdate = true
                                        var aggregated = false
                                        var current: ModifierNode? = selfNode
                                        while (current != null) {
                                            if (current is FocusTarget) {
                                                if (focusTarget != null) {
                                                    aggregated = true
                                                }
                                                // This target will be invalidated in the third pass.
                                                // Marking it there, rather than sending an event
                                                // now, leaves the update to the refresh that follows
                                                // the invalidation.
                                                if (targetNodes.contains(current)) {
                                                    invalidatedTargets.add(current)
                                                    requiresUpdate = false
                                                }
                                                // focusTarget keeps the most recently seen target.
                                                // With exactly one target, that target's state is
                                                // the one reported.
                                                focusTarget = current
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                                var delegate = current.delegate
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++found == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.add(current)
                                                                current = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.pop(pending)
                                        }
                                        // The child walk mirrors the first pass. The only
                                        // difference is the handling of each FocusTarget it finds,
                                        // which is the same as on the node itself.
                                        val parentNode = eventOwnerNode.node
                                        if (!parentNode.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = NodeStack(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = parentNode.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, parentNode)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branchRoot = branches.removeAt(branches.size - 1) as ModifierNode
                                            if ((branchRoot.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branchRoot)
                                            } else {
                                                var branch: ModifierNode? = branchRoot
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var branchPending: NodeStack? = null
                                                        while (branch != null) {
                                                            if (branch is FocusTarget) {
                                                                if (focusTarget != null) {
                                                                    aggregated = true
                                                                }
                                                                if (targetNodes.contains(branch)) {
                                                                    invalidatedTargets.add(branch)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = branch
                                                            } else if ((branch.kindSet and 0x400) != 0
                                                                && branch is DelegatingModifierNode) {
                                                                var delegate = branch.delegate
                                                                var found = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchPending == null) {
                                                                                branchPending = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchPending.add(branch)
                                                                                branch = null
                                                                            }
                                                                            branchPending.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (found == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = NodeTraversal.pop(branchPending)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // Events are sent only when no queued target was found.
                                        // Two or more targets send
                                        // FocusEvents.focusStateOf(eventNode), one target sends
                                        // its own focusState, and no target sends Inactive.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (aggregated) FocusEvents.focusStateOf(eventNode)
                                                else focusTarget?.focusState ?: inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Event nodes are cleared before the target pass, so the refresh calls below run
                // on an empty event set.
                eventNodes.clear()

                // Third pass, over every target collected in the first pass.
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTarget
                                    // Detached targets are skipped, but they are still removed
                                    // when the set is cleared.
                                    if (target.isAttached) {
                                        val previousState = target.focusState
                                        target.invalidateFocus()
                                        // The focus state is read before invalidateFocus is
                                        // called. Event nodes are refreshed when the state
                                        // changed, or when the event pass deferred the update to
                                        // this target.
                                        if (previousState != target.focusState || invalidatedTargets.contains(target)) {
                                            FocusEvents.refreshFocusEventNodes(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both target sets are cleared only after all refreshes have run, because the loop
                // above still reads invalidatedTargets.
                targetNodes.clear()
                invalidatedTargets.clear()

                // The owner is told to recompute its focus state only once all three sets have
                // been processed.
                invalidator.invalidateOwnerFocusState.invoke()

                // All three sets were cleared above. Entries here can only have been added by the
                // callbacks that ran after their clear, and each such case is passed to
                // ErrorHelper.throwIllegalState with its own message.
                if (!propertiesNodes.isEmpty()) {
                    ErrorHelper.throwIllegalState("Unprocessed FocusProperties nodes")
                    throw KotlinNullPointerException()
                }
                if (!eventNodes.isEmpty()) {
                    ErrorHelper.throwIllegalState("Unprocessed FocusEvent nodes")
                    throw KotlinNullPointerException()
                }
                if (!targetNodes.isEmpty()) {
                    ErrorHelper.throwIllegalState("Unprocessed FocusTarget nodes")
                    throw KotlinNullPointerException()
                }
            }
            20 -> {
                val owner = receiver as FocusOwnerImpl
                // Calls onClearFocusForOwner only when the root focus node's state is Inactive.
                // Any other state leaves the owner untouched.
                if (owner.rootFocusNode.focusState == FocusChangeEvent.Inactive) {
                    owner.onClearFocusForOwner.invoke()
                }
            }
            21 -> {
                val thisVm = receiver as ScanCodeViewModel
                // Pops the scan code route through the same RouteUtils helper and arguments that
                // branch 4 uses.
                RouteUtils.popBackStackTo("scanCodeRoute/{argumentPlaceholder}", true, null, 12, thisVm.navigator)
            }
            22 -> {
                val thisVm = receiver as ScanCodeViewModel
                // Hands DismissAction.CANCEL_SCANNING to the view model launcher, the same way the
                // subscription branches hand over their events.
                ViewModelLaunchers.launchInScope(thisVm) { DismissAction.CANCEL_SCANNING }
            }
            23 -> {
                val thisVm = receiver as ScanCodeViewModel
                val nav = thisVm.navigator
                val args = CodeInputArgs(thisVm.args.isFromScanButton)
                // Builds a JsonMapper adapter for CodeInputArgs, which carries only the
                // scan-button flag forward to the code input screen.
                val serial = JsonMapper(JsonMapperConfig(0)).adapter(CodeInputArgs::class.java)
                val routeName = "codeInputRoute/{argumentPlaceholder}"
                // Escapes percent signs and plus signs in the JSON before URL encoding. A "+"
                // becomes "%2B" and is then encoded to "%252B". A "%" becomes "%25" and then
                // "%2525". The encoded text replaces the placeholder in the route.
                val builtRoute = routeName.replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(serial.toJson(args).replace("%", "%25", false).replace("+", "%2B", false), "utf-8"),
                    false
                )
                // Options are passed positionally, and the first flag is the only one set to true.
                val navOpts = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                // Navigates with NavigateTo to the built route string, and passes null as its last
                // argument.
                nav.navigate(NavigateTo(builtRoute, navOpts, null))
            }
            24 -> {
                val thisVm = receiver as ReservationViewModel
                // Branches 24 and 26 pop the reservation route in exactly the same way.
                thisVm.navigator.navigate(PopBackStackUpTo("reservationRoute/{argumentPlaceholder}", true))
            }
            25 -> {
                val thisVm = receiver as ReservationViewModel
                // The last known location may be null. In that case ReserveVehicleResponseHandler
                // receives null in place of a LatLng.
                val rawLoc = thisVm.eventLogger.locationState.value as Location?
                val latLngOpt = if (rawLoc != null) LocationMapper.toLatLng(rawLoc) else null
                // Starts the reservation request on the view model's scope. The location updater,
                // response handler, view model handler and failure handler are all built around
                // the same view model.
                RequestLauncher.launch(
                    thisVm.repository,
                    thisVm.viewModelScope,
                    ReservationLocationUpdater(thisVm, null),
                    ReserveVehicleResponseHandler(thisVm, latLngOpt, null),
                    ReservationViewModelHandler(thisVm, null),
                    ReservationFailureHandler(thisVm, null),
                    null,
                    32
                )
            }
            26 -> {
                val thisVm = receiver as ReservationViewModel
                thisVm.navigator.navigate(PopBackStackUpTo("reservationRoute/{argumentPlaceholder}", true))
            }
            27 -> {
                val vm = receiver as RenlaLorViewModel
                // Pops the corporate account route, using the true flag as the other pop branches
                // do.
                vm.navigator.navigate(PopBackStackUpTo("renlaLorRoute/{argumentPlaceholder}", true))
            }
            28 -> {
                val vm = receiver as RenlaLorViewModel
                // The account id from the screen arguments is the only value taken from this
                // screen. The other PaymentMethodArgs fields are fixed.
                val accountId = vm.args.accountId
                val paymentRoute = PaymentMethodScreenKt.paymentMethodDestination(
                    PaymentMethodArgs(accountId, null, false, false, true, 14, null)
                )
                // Navigates to the route string that paymentMethodDestination produced.
                vm.navigator.navigate(paymentRoute)
            }
            else -> {
                // Every caseIndex from 29 onward, and every negative index, ends up here.
                val vm = receiver as RenlaLorViewModel
                // The only guard before saving is that the current account differs from
                // RenlaLorViewModel.EMPTY_PAYMENT_METHOD. Equal values do nothing.
                val account = vm.accountFlow.value as CorporatePaymentMethod?
                if (account != RenlaLorViewModel.EMPTY_PAYMENT_METHOD) {
                    // The account is captured into SaveMethodContinuation when the action runs.
                    // ShowSpinnerAction, SaveAccountResultHandler and CorporateViewModelAction are
                    // all bound to the same view model.
                    RequestLauncher.launch(
                        vm.repository,
                        vm.viewModelScope,
                        ShowSpinnerAction(vm, null),
                        SaveMethodContinuation(vm, account, null),
                        SaveAccountResultHandler(vm, null),
                        null,
                        CorporateViewModelAction(vm, 1),
                        16
                    )
                }
            }
        }
    }
}
