/*
 * Routes one argument to one of many receiver-specific handlers, choosing the branch by the
 * integer dispatchId fixed at construction. Each branch casts the bound receiver held by the
 * function-reference base class and the incoming value to the types it expects, so a mismatched
 * id, receiver or value fails with a ClassCastException at the first cast. Most branches act on a
 * view model, activity or widget and return Unit. The two focus branches instead return
 * FocusRequester.Default or FocusRequester.Cancel, which tells Compose whether to carry on with
 * its own focus handling. Any id other than 0 through 28, negative ones included, falls to the
 * corporate-accounts branch at the end.
 */
package app.dispatch2

import android.content.Intent
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.actions.ResetFlagCoroutine
import app.addoninfo.AddonInfoCheckChangeResult
import app.addoninfo.AddonInfoViewModel
import app.analytics.AnalyticsRequestExecutor
import app.analytics.payment.PaymentAnalyticsFactory
import app.auth.AuthCompleteResult
import app.auth.AuthErrorResult
import app.auth.AuthPendingResult
import app.auth.AuthResult
import app.auth.AuthResultHandler
import app.auth.AuthSuccessMarker
import app.auth.FailureResult
import app.auth.SuccessResult
import app.callbacks.ChannelHolder
import app.callbacks.SettingsEventHandler
import app.codeinput.CodeInputViewModel
import app.core.apiErrorDestination
import app.crashes.CrashReporter
import app.dispatchers.BackgroundDispatchers
import app.errors.ErrorReports
import app.errors.UnexpectedErrorEvent
import app.events.ViewModelEvents
import app.flow4.EventEmitter
import app.flow4.SettingsEvent
import app.focus.FocusUtils
import app.focus.interop.FocusHostView
import app.focus.interop.FocusSearchHelper
import app.handlers.DispatchCallback
import app.link.LinkAuthEvent
import app.link.LinkAuthRequest
import app.link.LinkFlowEvent
import app.link.LinkFlowFinish
import app.link.LinkFlowStart
import app.link.LinkFlowViewModel
import app.link.LinkResult
import app.link.LinkResultEvent
import app.link.LinkSignupEvent
import app.logging.LoggerProvider
import app.loyalty.LoyaltySuccess
import app.loyalty.LoyaltyViewModel
import app.monitoring.CrashReportingSetup
import app.navigation.NavigateTo
import app.navigation.ToastData
import app.owner.NodeOwners
import app.taxi.state.PaymentSelectionHandler
import app.payment.ui.DeferredAction
import app.payment.ui.DeferredEvent
import app.platform.ComposeOwner
import promo.PromoCodeViewModel
import app.providers.ContextValueProvider
import rent.RentalAvailabilityViewModel
import rent.ReportEvent
import app.reportdamage.ReportDamageAction
import app.reportdamage.ReportDamageIndexAction
import app.reportdamage.ReportDamageLocationAction
import app.reportdamage.ReportDamagePhotosAction
import app.reportdamage.ReportDamageRemovePhotoAction
import app.reportdamage.ReportDamageRouteAction
import app.reportdamage.ReportDamageTextAction
import app.reportdamage.ReportDamageViewModel
import app.quadedor.QuadeDorViewModel
import app.requests.launchRequest
import app.shipping.ShippingFieldState
import app.subscription.SubscriptionViewModel
import app.tasks.TaskCallback
import app.ui.components.RenlaLorRouteBuilder
import app.ui.components.ExceptionMapper
import app.ui.forms.PaymentEvent
import app.ui.navigation.CorporateAccountsViewModel
import app.ui.payment.LinkResults
import app.ui.payment.LocationMapper
import app.ui.screens.CountryViewModel
import app.ui.wrappers.SignUpViewModel
import app.uievents.NoneState
import app.uievents.PendingState
import app.uievents.ResultState
import app.uievents.UiEventState
import com.squareup.moshi.Moshi
import com.stripe.android.link.LinkActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.renlalor.RenlaLorArgs
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.subscription.Subscription
import unnamed.RouteNavigator

/**
 * Dispatches a value to the receiver according to [dispatchId].
 */
class SwitchingFunction1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchId: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The when is used as the return expression, so every branch must yield a value; side-effect
     * branches end in an explicit Unit to satisfy the Any? return type.
     */
    override fun invoke(value: Any?): Any? = when (dispatchId) {
        0 -> {
            val event = value as Continue
            val vm = receiver as PricingViewModel
            // Four stages are passed by position to launchRequest in the view model's scope, so
            // their order must match what launchRequest expects; only the second stage captures
            // the Continue event.
            vm.repository.launchRequest(
                vm.viewModelScope,
                { observeState(vm) },
                { continueToPayment(vm, event) },
                { observeResult(vm) },
                { observeLoading(vm) },
            )
            Unit
        }
        // The Boolean is forwarded unchanged; branch 2 does the same for the terms checkbox on the
        // same view model.
        1 -> {
            val checked = value as Boolean
            (receiver as SignUpViewModel).setMarketingEmailsChecked(checked)
            Unit
        }
        2 -> {
            val checked = value as Boolean
            (receiver as SignUpViewModel).setTermsCheckboxChecked(checked)
            Unit
        }
        3 -> {
            val state = value as UiEventState
            val vm = receiver as ChannelHolder
            // Only a ResultState reaches the callback, with its result unwrapped; pending and none
            // states are deliberately ignored.
            when (state) {
                is ResultState -> {
                    vm.callback.invoke(state.result)
                }
                is PendingState, NoneState -> { }
            }
            Unit
        }
        4 -> {
            val selectedLevel = value as Int
            val vm = receiver as LoyaltyViewModel
            val state = vm.uiState.value
            // Taps are dropped unless the screen is in LoyaltySuccess with no blockUi set, so
            // nothing happens while loading or while the UI is blocked.
            if (state is LoyaltySuccess && state.blockUi == null) {
                val msgBuilder = vm.repository.translations().value
                val activeLevel = state.activeLevel
                // There are three outcomes: with no active level a join request starts; if the
                // tapped level is the active one, a refresh is posted and its reward joined; any
                // other level shows a dialog. For example, with active id 3, selecting 3 refreshes
                // and selecting 5 shows the dialog.
                if (activeLevel != null) {
                    if (activeLevel.id == selectedLevel) {
                        vm.refreshChannel.post(Unit)
                        val rewardId = activeLevel.rewardId
                        // The reward join is launched only when the active level carries a
                        // rewardId; otherwise only the refresh is posted.
                        if (rewardId != null) {
                            vm.viewModelScope.launch { joinReward(vm, rewardId) }
                        }
                    } else {
                        val name = activeLevel.activeReward

                        // The dialog text depends on activeReward: null picks the ongoing-level
                        // message key and non-null picks the active-reward key, while the icon is
                        // the same in both cases.
                        when (name) {
                            null -> vm.dialogs.navigate(apiErrorDestination(DialogArgs(icon = DialogIcon.EmojiDialogIcon(
                                emoji = "\uD83D\uDE14"
                            ), description = msgBuilder.get("loyalty.cant.join.while.ongoing"),)))
                            else -> vm.dialogs.navigate(apiErrorDestination(DialogArgs(icon = DialogIcon.EmojiDialogIcon(
                                emoji = "\uD83D\uDE14"
                            ), description = msgBuilder.get("loyalty.cant.join.while.active.reward"),)))
                        }
                    }
                } else {
                    // The selected level id is captured by the first two stages, and errors go to
                    // a DispatchCallback bound to the same view model.
                    vm.levelService.launchRequest(
                        vm.viewModelScope,
                        { loadActive(vm, selectedLevel) },
                        { continueJoin(vm, selectedLevel) },
                        { reloadLevel(vm) },
                        onError = DispatchCallback(27, vm),
                    )
                }
            }
            Unit
        }
        5 -> {
            val event = value as ReportEvent
            val vm = receiver as RentalAvailabilityViewModel
            // The submit flag is set true in the first stage and reset in the last, bracketing the
            // report submission and the image upload.
            vm.requestState.launchRequest(
                vm.viewModelScope,
                { vm.setSubmitInProgress(true) },
                { vm.submitReport(event) },
                { vm.uploadImages(event) },
                { vm.setSubmitInProgress(false) },
            )
            Unit
        }
        6 -> {
            // Focus entering the interop host: if the host view neither is focused nor holds a
            // focused descendant, Android focus is requested in the converted direction from the
            // rect of the current Compose focus. Success returns Default and failure returns
            // Cancel, so Compose stops. If the host already has focus, Default is returned.
            val direction = value as FocusDirection
            val node = receiver as FocusHostView
            val focusHostView = FocusSearchHelper.hostView(node)
            if (!focusHostView.isFocused && !focusHostView.hasFocus()) {
                val owner = (NodeOwners.requireOwner(node) as ComposeOwner).focusOwner
                val ownerView = NodeOwners.requireOwner(node) as View
                val rect = FocusSearchHelper.focusedRect(owner, ownerView, focusHostView)
                if (FocusUtils.requestInteropFocus(focusHostView, FocusUtils.toAndroidDirection(direction), rect)) {
                    FocusRequester.Default
                } else {
                    FocusRequester.Cancel
                }
            } else {
                FocusRequester.Default
            }
        }
        // Focus leaving the interop host. If the host holds no focus, Compose proceeds normally.
        // Otherwise the next Android view is searched inside the owner view; a hit within the host
        // is focused and Cancel stops Compose from moving focus too.
        7 -> {
            val direction = value as FocusDirection
            val node = receiver as FocusHostView
            val definingViewGroup = FocusSearchHelper.hostView(node)
            if (!definingViewGroup.hasFocus()) {
                FocusRequester.Default
            } else {
                val owner = (NodeOwners.requireOwner(node) as ComposeOwner).focusOwner
                val containerView = NodeOwners.requireOwner(node) as View
                // A host that is not a ViewGroup has no children to search, so focus goes straight
                // back to the owner view, and a refusal throws an IllegalStateException.
                if (definingViewGroup !is ViewGroup) {
                    if (!containerView.requestFocus()) {
                        error("host view did not take focus")
                    }
                    FocusRequester.Default
                } else {
                    val searchBounds = FocusSearchHelper.focusedRect(owner, containerView, definingViewGroup)
                    // When the direction has no Android equivalent, a fixed fallback direction is
                    // used so the search can still run.
                    val androidDirection = FocusUtils.toAndroidDirection(direction) ?: 130
                    val focusFinder = FocusFinder.getInstance()
                    val focusedChild = node.focusedChild
                    // The search starts from the host's focused child when there is one, and from
                    // the focused rect otherwise; both casts of the owner view to ViewGroup throw
                    // if it is not one.
                    val nextFocusFound = if (focusedChild != null) {
                        focusFinder.findNextFocus(containerView as ViewGroup, focusedChild, androidDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(containerView as ViewGroup, searchBounds, androidDirection)
                    }
                    // The result must lie inside the host; a candidate outside it is ignored, and
                    // focus is pulled back to the owner view so Compose can pick the next item.
                    if (nextFocusFound != null && FocusSearchHelper.containsDescendant(definingViewGroup, nextFocusFound)) {
                        nextFocusFound.requestFocus(androidDirection, searchBounds)
                        FocusRequester.Cancel
                    } else {
                        if (!containerView.requestFocus()) {
                            error("host view did not take focus")
                        }
                        FocusRequester.Default
                    }
                }
            }
        }
        8 -> {
            val event = value as LinkAuthEvent
            (receiver as LinkActivity).l?.launch(LinkAuthRequest(event, false, null), null)
            Unit
        }
        9 -> {
            val event = value as LinkSignupEvent
            (receiver as LinkActivity).d(event)
            Unit
        }
        10 -> {
            val event = value as LinkFlowEvent
            val vm = receiver as LinkFlowViewModel
            when (event) {
                // Start pops the back stack; a result built from the configuration is reported
                // only when a nav controller exists and has nothing left to pop. With a null
                // controller nothing happens.
                LinkFlowStart -> {
                    val navController = vm.navController
                    if (navController != null && !navController.popBackStack()) {
                        vm.resultCallback?.invoke(LinkResultEvent(1, LinkResults.fromConfiguration(vm.configuration)))
                    }
                }
                LinkFlowFinish -> {
                    // The job runs in GlobalScope, outside the view model's scope, and the finish
                    // result is delivered at once without waiting for it.
                    GlobalScope.launch { linkAuthenticationJob(vm) }
                    vm.resultCallback?.invoke(LinkResultEvent(2, LinkResult(null)))
                }
            }
            Unit
        }
        11 -> {
            val checked = value as Boolean
            val vm = receiver as AddonInfoViewModel
            val args = vm.args
            // The check-change result is published under its key with the addon id and list
            // position before the local selection is updated.
            vm.scope.setResult(
                "AddonInfoNavigationCheckChangeResult",
                null,
                AddonInfoCheckChangeResult(args.addon.id, args.position, checked),
            )
            // withMutableSnapshot applies the write to selected as one atomic snapshot change, so
            // Compose readers see it consistently.
            Snapshot.withMutableSnapshot { vm.selected = checked }
            Unit
        }
        12 -> {
            val result = value as AuthResult
            (receiver as AuthResultHandler).callback.onResult(
                when (result) {
                    is AuthCompleteResult -> AuthSuccessMarker
                    is AuthErrorResult -> FailureResult(result.error)
                    is AuthPendingResult -> SuccessResult
                }
            )
            Unit
        }
        13 -> {
            val code = value as String
            (receiver as PromoCodeViewModel).setPromoCode(code)
            Unit
        }
        14 -> {
            val event = value as PaymentEvent
            (receiver as EventEmitter).events.emitEvent(event)
            Unit
        }
        15 -> {
            val event = value as SettingsEvent
            (receiver as SettingsEventHandler).handle(event)
            Unit
        }
        16 -> {
            val selection = value as PaymentSelection
            (receiver as PaymentSelectionHandler).onPaymentSelected(selection)
            Unit
        }
        17 -> {
            val query = value as String
            (receiver as CountryViewModel).queryState.value = query
            Unit
        }
        18 -> {
            val action = value as ReportDamageAction
            val vm = receiver as ReportDamageViewModel
            when (action) {
                is ReportDamageRouteAction -> RouteNavigator.navigate(
                    "reportDamageRoute/{argumentPlaceholder}", true, null, 12, vm.navController
                )
                is ReportDamageIndexAction -> vm.indexState.value = action.index
                is ReportDamageTextAction -> vm.textEvents.emitEvent(action.text)
                is ReportDamagePhotosAction -> {
                    // The first non-null slot decides the argument: for [null, file] it finds the
                    // file and passes false; with no photo chosen it passes true.
                    val first = vm.selectedPhotos.value.firstOrNull { it != null }
                    val args = QuadeDorArgs(first == null)
                    // The args go into the route as JSON: % is escaped before + so the % added by
                    // %2B is not escaped again, then the whole string is URL-encoded and
                    // substituted for the placeholder.
                    val route = "quadeDorRoute/{argumentPlaceholder}".replace(
                        "{argumentPlaceholder}",
                        URLEncoder.encode(
                            Moshi.Builder().build().adapter(QuadeDorArgs::class.java).toJson(args)
                                .replace("%", "%25", false)
                                .replace("+", "%2B", false),
                            "utf-8",
                        ),
                        false,
                    )
                    // launchSingleTop stops repeated actions from stacking a second copy of the
                    // same destination on top.
                    vm.navController.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
                }
                is ReportDamageLocationAction -> {
                    val locationId = vm.locationId.value
                    // The location flow starts only when a location id is set; the last known
                    // location is optional, so the flow may open with a null point.
                    if (locationId != null) {
                        val location = vm.location.lastLocation.value
                        val point = if (location != null) LocationMapper.toLatLng(location) else null
                        vm.requestState.launchRequest(
                            vm.viewModelScope,
                            { startLocationFlow(vm) },
                            { openLocationFlow(vm, locationId, point) },
                            { observeLocationFlowResult(vm) },
                            { handleReportDamageLocationFlowFailure(vm) },
                        )
                    }
                }
                is ReportDamageRemovePhotoAction -> {
                    // The removed slot becomes null instead of being dropped, keeping list size
                    // and indices stable; for [a, b, c] and index 1 the result is [a, null, c].
                    vm.selectedPhotosState.value = vm.selectedPhotos.value.mapIndexed { index, file ->
                        if (index == action.index) null else file
                    }
                }
            }
            Unit
        }
        19 -> {
            val subscription = value as Subscription
            (receiver as SubscriptionViewModel)
                .let { ViewModelEvents.send(it, DeferredEvent(6, subscription)) }
            Unit
        }
        20 -> {
            val planId = value as Int
            val vm = receiver as SubscriptionViewModel
            // The branch value is the current selection, so choosing the plan already selected
            // does nothing. A new id updates the selection, sends the deferred action, launches
            // the paywall job with that id and resets the selection tracker.
            when (planId) {
                vm.selectedId.value -> { }
                else -> {
                    vm.selectedId.value = planId
                    ViewModelEvents.send(vm, DeferredAction(18))
                    vm.viewModelScope.launch { subscriptionsPaywallJob(vm, planId) }
                    vm.selectionTracker.reset()
                }
            }
            Unit
        }
        21 -> {
            val subscriptionId = value as Int
            val navigator = (receiver as SubscriptionViewModel).navigator
            val args = CancelSubscriptionArgs(subscriptionId)
            // The route is built the same way as in the photos branch, with the subscription id as
            // the only argument.
            val route = "cancelSubscriptionRoute/{argumentPlaceholder}".replace(
                "{argumentPlaceholder}",
                URLEncoder.encode(
                    Moshi.Builder().build().adapter(CancelSubscriptionArgs::class.java).toJson(args)
                        .replace("%", "%25", false)
                        .replace("+", "%2B", false),
                    "utf-8",
                ),
                false,
            )
            navigator.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
            Unit
        }
        22 -> {
            val code = value as String
            val vm = receiver as CodeInputViewModel
            // The code is written inside a mutable snapshot so the change is applied atomically
            // for Compose observers.
            Snapshot.withMutableSnapshot { vm.codeState = code }
            Unit
        }
        23 -> {
            val path = value as String
            (receiver as QuadeDorViewModel).photoFileFlow.value = File(path)
            Unit
        }
        24 -> {
            val error = value as Exception
            val vm = receiver as QuadeDorViewModel
            // Crash reporting is made ready before getInstance is called, so the exception is
            // recorded on a set-up reporter, and then a translated generic error toast is shown.
            CrashReportingSetup.ensureReady()
            CrashReporter.getInstance().recordException(error)
            val message = vm.repository.translations().value.get("general.error.message")
            vm.navigator.showMessage(ToastData(message, 0))
            Unit
        }
        25 -> {
            val intent = value as Intent
            (receiver as PaymentAuthWebViewActivity).startActivity(intent)
            Unit
        }
        26 -> {
            // A null error is the success path; both paths finish the activity at the end.
            val error = value as Throwable?
            val activity = receiver as PaymentAuthWebViewActivity
            if (error != null) {
                val appContext = activity.applicationContext.applicationContext
                // The unexpected-error report goes through a fresh executor and factory built from
                // the application context, separate from the view model's analytics executor used
                // next.
                val executor = AnalyticsRequestExecutor(LoggerProvider.noop, BackgroundDispatchers.io)
                val requestFactory = PaymentAnalyticsFactory(appContext, ContextValueProvider(appContext, 1), emptySet())
                executor.executeAsync(
                    requestFactory.createRequest(
                        UnexpectedErrorEvent.AUTH_WEB_VIEW_FAILURE,
                        ErrorReports.paramsOf(ExceptionMapper.wrap(error)) + emptyMap(),
                    )
                )
                val viewModel = activity.x()
                viewModel.analyticsExecutor.executeAsync(
                    viewModel.analyticsFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeError)
                )
                // The stored payment result is copied with the failure outcome, the wrapped
                // exception and canCancelSource set, then returned as bundle extras; this must
                // come before finish so the caller receives it.
                val result = activity.x().paymentResult().copy(
                    outcome = 2,
                    exception = ExceptionMapper.wrap(error),
                    canCancelSource = true,
                )
                activity.setResult(-1, Intent().putExtras(result.toBundle()))
            } else {
                // On success only the challenge-complete event is recorded, and no activity result
                // is set here.
                val viewModel = activity.x()
                viewModel.analyticsExecutor.executeAsync(
                    viewModel.analyticsFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeComplete)
                )
            }
            activity.finish()
            Unit
        }
        27 -> {
            val field = value as ShippingFieldState
            (receiver as ShippingInfoWidget).c(field)
            Unit
        }
        28 -> {
            val email = value as String
            val vm = receiver as ResetFlagCoroutine
            // The email reaches only the second stage; failures go to a TaskCallback bound to the
            // same view model.
            vm.requestState.launchRequest(
                vm.viewModelScope,
                { resetEmailError(vm) },
                { emailInvoice(vm, email) },
                { openInvoice(vm) },
                onError = TaskCallback(13, vm),
            )
            Unit
        }
        else -> {
            // The tapped index and the account id from the view model's args form the destination
            // for the next screen.
            val accountIndex = value as Int
            (receiver as CorporateAccountsViewModel)
                .let { it.navController.navigate(RenlaLorRouteBuilder.destination(RenlaLorArgs(it.args.accountId, accountIndex))) }
            Unit
        }
    }
}
