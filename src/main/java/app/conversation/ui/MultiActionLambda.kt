/*
 * Bundles many unrelated UI callbacks into one function object. Each instance stores three untyped
 * captured values and a caseId, and invoke uses the caseId to pick a behaviour, casting the
 * argument and the captured slots to whatever types that branch needs. Cases 0 to 28 have their
 * own branches, and every other caseId runs the final route-check branch. Because every cast is
 * unchecked, a wrong caseId or mismatched captured types only fail as a ClassCastException when
 * invoke runs, not when the instance is built. Cases 2, 6, 16, 17, 20 and 23 to 27 return the
 * object or call result they produce, and the rest return Unit. The instance keeps no mutable
 * state of its own, so every effect goes through the captured objects.
 */
package app.conversation.ui

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.webkit.WebView
import androidx.lifecycle.I_2
import androidx.lifecycle.p0_2
import app.activity.ResultRegistryOwner
import app.activity.launcher.ResultLauncher
import app.addresselement.AddressLauncher
import app.addresselement.ParcelableBase
import app.addresselement.navigation.AddressNavigator
import app.auth.sms.DisposableAction
import app.auth.sms.ResendCountdownTimer
import app.bankaccount.BankAccountFormHost
import app.bankaccount.BankAccountFormViewModel
import app.bankaccount.launcher.BankAccountLauncher
import app.config.ModeDefaults
import app.core.ValueSource
import app.data.DataSource
import app.home.FlowType
import app.link.LinkViewModel
import app.link.account.AccountManager
import app.link.api.ApiOptions
import app.link.di.LinkComponent
import app.link.flow.LinkFlowController
import link.account.LinkAccount
import app.link.request.RequestOptions
import app.map.MapEvent
import app.map.MapViewModel
import app.map.OpenWalletEvent
import app.navigation.RouteNavigator
import app.flow4.AnyCardBrand
import app.payments.config.PaymentConfig
import app.payments.defaults.PaymentDefaults
import app.payments.form.DefaultCollection
import app.payments.form.FormRegistry
import app.payments.form.PaymentFormFactory
import app.payments.form.SelectionMode
import app.payments.lambdas.PaymentLambda
import app.flow4.PaymentMethodRepository
import app.taxi.state.PaymentSelectionHandler
import app.payments.session.CollectionConfig
import app.payments.session.CustomerMetadata
import app.payments.session.PaymentSessionState
import app.payments.session.SessionExtras
import app.payments.sheet.PaymentSheetState
import app.permissions.PermissionHandle
import app.reaction.StateDisposer
import app.booking.ui.RentViewModel
import app.routes.Routes
import app.routes.SheetStateFactory
import app.map2.SharingViewModel
import app.sheet.SheetRequest
import app.sheet.SheetView
import app.sheet.style.SheetStyle
import app.screen.SupportViewModel
import app.support.tasks.ThreadSelectionTask
import app.taxi.PolylineDisposable
import app.taxi.TaxiOrderViewModel
import app.taxi2.ScheduledDateTime
import app.taxi2.TaxiRequestRideViewModel
import app.taxi.route.RouteCancelRequired
import app.taxi.route.RouteCheckResult
import app.taxi.route.RouteConfirmTask
import app.taxi.route.RouteConfirmed
import app.ui.geometry.PointerOffset
import app.ui.gestures.ScrollAxis
import app.ui.image.ImageEmpty
import app.ui.image.ImageError
import app.ui.image.ImageLoadState
import app.ui.image.ImageLoading
import app.ui.image.ImageSuccess
import app.ui.input.InputValue
import app.ui.lambdas.UiLambda
import app.ui.layout.LayoutScope
import app.ui.layout.PlaceableItem
import app.ui.layout.Placer
import app.ui.lists.ListScope
import app.ui.material.BottomSheetController
import app.ui.platform.UriOpener
import app.ui.semantics.PropertyReceiver
import app.ui.semantics.SemanticProperties
import app.ui.sidesheet.CloseSheetAction
import app.ui.sidesheet.SideSheetOffsetNode
import app.ui.sidesheet.SideSheetState
import app.ui.sidesheet.SideSheetValue
import app.ui.state.EffectScope
import app.ui.state.IntState
import app.ui.state.MutableValue
import app.ui.state.SnapshotIntState
import app.ui.text.AnnotatedText
import app.ui.text.AnnotationRange
import app.ui.text.TextLayout
import app.util.ContextUtils
import app.webview.PaymentWebChromeClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.survey.ui.models.Answer
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.data.payment.InputField
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import unnamed.RefreshContinuation

/**
 * Captured-state lambda whose body is selected by caseId.
 */
class MultiActionLambda : (Any?) -> Any? {
    /**
     * Picks the branch in invoke. Values 0 to 28 each have a dedicated branch, and any other value
     * runs the final route-check branch.
     */
    @JvmField
    val caseId: Int

    /**
     * The three captured slots have no fixed type, and each branch casts them differently. So what
     * first, second and third mean depends entirely on caseId, and a new case must agree with
     * whichever constructor its caller uses.
     */
    @JvmField
    val firstCaptured: Any?

    @JvmField
    val secondCaptured: Any?

    @JvmField
    val thirdCaptured: Any?

    constructor(firstCaptured: Any?, secondCaptured: ValueSource, thirdCaptured: MutableValue<*>, caseId: Int) {
        // This typed overload keeps the parameter order the same as the field order and narrows
        // second and third at the call site.
        this.caseId = caseId
        this.firstCaptured = firstCaptured
        this.secondCaptured = secondCaptured
        this.thirdCaptured = thirdCaptured
    }

    /**
     * This overload takes the third slot first. All three parameters are Any?, so swapped
     * arguments compile and only fail later as a cast error inside invoke.
     */
    constructor(thirdCaptured: Any?, firstCaptured: Any?, secondCaptured: Any?, caseId: Int) {
        this.caseId = caseId
        this.thirdCaptured = thirdCaptured
        this.firstCaptured = firstCaptured
        this.secondCaptured = secondCaptured
    }

    /**
     * The trailing marker is not stored. It only tells this first, third, second ordering apart
     * from the other all-Any? overload, which has the same first four parameter types.
     */
    constructor(firstCaptured: Any?, thirdCaptured: Any?, secondCaptured: Any?, caseId: Int, marker: Boolean) {
        this.caseId = caseId
        this.firstCaptured = firstCaptured
        this.thirdCaptured = thirdCaptured
        this.secondCaptured = secondCaptured
    }

    /**
     * Each branch casts p and the captured slots without checking. The result is Unit unless the
     * branch builds and returns an object.
     */
    override fun invoke(p: Any?): Any? = when (caseId) {
        // Opens the URL annotation under the tapped position.
        0 -> {
            val offset = p as PointerOffset
            // A null layout means the text has not been laid out yet, so the tap is ignored.
            val layout = (thirdCaptured as MutableValue<*>).value as TextLayout?
            if (layout != null) {
                // The packed pointer offset becomes a character index. Querying the collapsed
                // range [position, position] finds annotations covering that character, and only a
                // first match tagged URL is opened, with its item read as a string.
                val position = layout.paragraphs.offsetForPosition(offset.packedValue)
                val annotation = (firstCaptured as AnnotatedText)
                    .annotationsInRange(position, position)
                    .firstOrNull() as AnnotationRange?
                if (annotation != null && annotation.tag == "URL") {
                    (secondCaptured as UriOpener).openUri(annotation.item as String)
                }
            }
            Unit
        }

        1 -> {
            // True runs the callback in firstCaptured. False first resets the flag in
            // thirdCaptured to false and then launches the permission request again.
            if (p as Boolean) {
                (firstCaptured as () -> Unit).invoke()
            } else {
                (thirdCaptured as MutableValue<Any?>).value = false
                (secondCaptured as PermissionHandle).launchRequest()
            }
            Unit
        }

        // Restarts the resend countdown while seconds remain.
        2 -> {
            // Reads the remaining seconds from the snapshot int state. At 0 or below no timer is
            // started. With 30, any timer held in thirdCaptured is cancelled and a started
            // countdown of 30 seconds replaces it.
            val seconds = ((firstCaptured as IntState) as SnapshotIntState).intValue
            val timerHolder = thirdCaptured as MutableValue<Any?>
            if (seconds > 0) {
                (timerHolder.value as CountDownTimer?)?.cancel()
                // Cancelling the old timer before storing the new one stops two timers from
                // driving the same callback.
                timerHolder.value = ResendCountdownTimer(secondCaptured as (Any?) -> Any?, seconds.toLong()).start()
            }
            // The disposer is returned even when no timer was started. It is given the holder
            // rather than a timer, so it sees whatever timer the holder contains at that time.
            StateDisposer(0, timerHolder)
        }

        3 -> {
            val offset = p as Int
            val text = firstCaptured as AnnotatedText
            // The terms tag is checked before the policy tag, so an offset covered by both runs
            // only the terms callback in thirdCaptured. An offset covered by neither does nothing.
            if (text.annotationsWithTag(offset, offset, "termsTag").firstOrNull() as AnnotationRange? != null) {
                (thirdCaptured as () -> Unit).invoke()
            } else if (text.annotationsWithTag(offset, offset, "policyTag").firstOrNull() as AnnotationRange? != null) {
                (secondCaptured as () -> Unit).invoke()
            }
            Unit
        }

        4 -> {
            val threadIndex = p as Int
            val viewModel = firstCaptured as SupportViewModel
            val onSelected = secondCaptured as (Any?) -> Any?
            val task = ThreadSelectionTask(viewModel, threadIndex, onSelected, null)
            (thirdCaptured as CoroutineScope).launch(block = task)
            Unit
        }

        5 -> {
            val view = p as WebView
            // Turns on JavaScript, zoom, overview layout, DOM storage, and file and content access
            // for the given WebView before publishing it.
            val settings = view.settings
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            val popupState = firstCaptured as MutableValue<Any?>
            val launcher = secondCaptured as ResultLauncher
            // The chrome client gets the popup state holder and the result launcher, so the page's
            // chrome events can update that state and launch results.
            view.webChromeClient = PaymentWebChromeClient(popupState, launcher)
            (thirdCaptured as MutableValue<Any?>).value = view
            Unit
        }

        6 -> {
            val request = p as SheetRequest
            val style = SheetStyle(1, false, false)
            val config = firstCaptured as PaymentConfig
            val dataSource = secondCaptured as DataSource
            val context = thirdCaptured as Context
            // Builds a new sheet view for each request, using the fixed style and the context,
            // config and data source from the captured slots.
            SheetView(context, request, style, true, true, config, dataSource, 288)
        }

        7 -> {
            val event = p as ParcelableBase
            val activity = secondCaptured as AddressElementActivity
            val navigator = firstCaptured as AddressNavigator
            // Address navigation runs in a coroutine on the captured scope, with the event,
            // navigator and activity passed to the task.
            val task = AddressLauncher(navigator, activity, event, null)
            (thirdCaptured as CoroutineScope).launch(block = task)
            Unit
        }

        8 -> {
            val index = p as Int
            val controller = secondCaptured as BottomSheetController
            // The refresh coroutine is launched before the index callback runs. Launch does not
            // wait, so the callback may run before the refresh completes.
            val task = RefreshContinuation(controller, null)
            (thirdCaptured as CoroutineScope).launch(block = task)
            (firstCaptured as (Any?) -> Any?).invoke(index)
            Unit
        }

        // Fires the callback once, on the first non-empty text.
        9 -> {
            val fired = thirdCaptured as MutableValue<Any?>
            // The flag in thirdCaptured makes this fire only once, and every call after it becomes
            // true is skipped. The non-empty check reads the captured text, not p, which this
            // branch ignores.
            if (!(fired.value as Boolean) && (firstCaptured as String).length > 0) {
                (secondCaptured as () -> Unit).invoke()
                fired.value = true
            }
            Unit
        }

        // Accepts the new text only while it fits the field's length limit.
        10 -> {
            val update = p as InputValue
            val field = firstCaptured as InputField
            val maxDigits = field.maxDigits
            // A null maxDigits means no limit. With maxDigits 4, text of length 4 is stored and
            // reported. Text of length 5 is dropped, so the previous value stays and the callback
            // does not fire.
            if (maxDigits == null || update.annotatedText.text.length <= maxDigits) {
                val holder = thirdCaptured as MutableValue<Any?>
                holder.value = update
                // The callback gets the field id and the text read back from the holder that was
                // just written.
                val text = (holder.value as InputValue).annotatedText.text
                (secondCaptured as (String, String) -> Unit).invoke(field.id, text)
            }
            Unit
        }

        11 -> {
            val state = p as ImageLoadState
            // Each load state goes to its own optional callback: loading to third, success to
            // first, error to second. An empty state does nothing, and a null callback is skipped
            // by the safe call.
            when (state) {
                is ImageLoading -> (thirdCaptured as ((Any?) -> Any?)?)?.invoke(state)
                is ImageSuccess -> (firstCaptured as ((Any?) -> Any?)?)?.invoke(state)
                is ImageError -> (secondCaptured as ((Any?) -> Any?)?)?.invoke(state)
                is ImageEmpty -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        // Places the content at the rounded drag offset along the node's axis.
        12 -> {
            val scope = p as Placer
            val lookingAhead = (thirdCaptured as LayoutScope).isLookingAhead()
            val node = firstCaptured as SideSheetOffsetNode
            // During lookahead the offset is the anchor position of the target value, so layout is
            // measured at the settled position. Otherwise the live drag offset is used, and
            // requireOffset demands that it already be set.
            val offset = if (lookingAhead) {
                node.dragState.anchors().positionOf(node.dragState.targetValue.value)
            } else {
                node.dragState.requireOffset()
            }
            val axis = node.orientation
            // With offset 120.6, Horizontal places the content at (121, 0) and Vertical at (0,
            // 121), after roundToInt.
            val x = if (axis == ScrollAxis.Horizontal) offset else 0.0f
            val y = if (axis != ScrollAxis.Vertical) 0.0f else offset
            Placer.placeRelative(scope, secondCaptured as PlaceableItem, x.roundToInt(), y.roundToInt())
            Unit
        }

        13 -> {
            val receiver = p as PropertyReceiver
            // The description is always set. The dismiss action is added only while the sheet's
            // current value is Open, built from the sheet state and the captured scope.
            SemanticProperties.setDescription(thirdCaptured as String, receiver)
            val state = firstCaptured as SideSheetState
            if (state.dragState.currentValue.value as SideSheetValue == SideSheetValue.Open) {
                SemanticProperties.onDismiss(receiver, CloseSheetAction(state, secondCaptured as CoroutineScope))
            }
            Unit
        }

        14 -> {
            val update = p as InputValue
            (thirdCaptured as MutableValue<Any?>).value = update
            val annotated = update.annotatedText
            if (firstCaptured as String? != annotated.text) {
                (secondCaptured as (Any?) -> Any?).invoke(annotated.text)
            }
            Unit
        }

        // Switches the hour between AM and PM halves of the day.
        15 -> {
            val period = p as String
            (thirdCaptured as MutableValue<Any?>).value = period
            // Only the exact string "am" counts as AM, and any other period is treated as PM.
            val isAm = period == "am"
            val time = firstCaptured as LocalDateTime
            val onHourChange = secondCaptured as (Any?) -> Any?
            if (isAm) {
                val hour = time.hour
                // A new hour is reported only when the chosen half differs from the current one.
                // At 14:00, choosing am reports 2. At 9:00, choosing pm reports 21. Choosing the
                // half already in effect reports nothing.
                if (hour >= 12) {
                    onHourChange.invoke(hour - 12)
                }
            } else {
                val hour = time.hour
                if (hour < 12) {
                    onHourChange.invoke(hour + 12)
                }
            }
            Unit
        }

        16 -> {
            val viewModel = thirdCaptured as BankAccountFormViewModel
            val args = viewModel.args
            val instantDebits = args.instantDebits
            val reference = args.intentReference
            val owner = firstCaptured as ResultRegistryOwner
            val launcher: BankAccountLauncher
            // Registers a launcher in the owner's result registry under one of two keys, each
            // sending results to a different view model handler. The instant-debits branch also
            // passes the launch mode from args.
            if (instantDebits) {
                val registered = owner.activityResultRegistry.register(
                    "CollectBankAccountForInstantDebitsLauncher",
                    CollectBankAccountContract(),
                    viewModel::handleInstantDebitsResult,
                )
                launcher = BankAccountLauncher(registered, args.launchMode, reference)
            } else {
                val registered = owner.activityResultRegistry.register(
                    "CollectBankAccountLauncher",
                    CollectBankAccountContract(),
                    viewModel::handleCollectBankAccountResult,
                )
                launcher = BankAccountLauncher(registered, reference, ModeDefaults.resolve(null))
            }
            // The launcher is stored on the view model before the result is returned. The returned
            // DisposableAction is built with case 5 from the host and the view model.
            viewModel.collectBankAccountLauncher = launcher
            DisposableAction(5, secondCaptured as BankAccountFormHost, viewModel)
        }

        17 -> {
            val component = thirdCaptured as LinkComponent
            val configuration = component.configuration
            // Builds a new flow controller from the component's providers. The view model provider
            // is read twice, once for saved state and once for the scope, so both come from
            // whatever instance it returns on each call.
            val accountManager = component.accountManagerProvider.get() as AccountManager
            val apiOptions = component.apiOptionsProvider.get() as ApiOptions
            val savedState = (component.viewModelProvider.get() as LinkViewModel).savedState
            val requestOptions = RequestOptions(apiOptions.primary, apiOptions.secondary, savedState, 8)
            val viewModelScope = p0_2.i(component.viewModelProvider.get() as LinkViewModel)
            val repository = component.repositoryProvider.get() as PaymentMethodRepository
            val brandChoice = PaymentDefaults.brandChoice
            val emptyExtras = PaymentDefaults.emptyExtras
            val cardBrand = AnyCardBrand
            val customerMetadata = CustomerMetadata(true, false)
            val noItems = emptyList<Any?>()
            val extras = SessionExtras(null)
            val selectionMode = SelectionMode(1)
            val collectionConfig = CollectionConfig(DefaultCollection)
            val mode = ModeDefaults.resolve(null)
            val config = component.configuration
            // The session state uses defaults, nulls and the same empty list everywhere except
            // source, label and reference, which come from the component's configuration.
            val sessionState = PaymentSessionState(
                config.source, brandChoice, false, false, emptyExtras, cardBrand, config.label, null, null,
                noItems, noItems, noItems, customerMetadata, false, selectionMode,
                null, extras, null, null, null, mode, collectionConfig, config.reference,
            )
            // The form factory uses the scope obtained through p0_2.i together with the repository
            // and the default session state built above.
            val formFactory = PaymentFormFactory(
                viewModelScope, FormRegistry(), repository, sessionState, PaymentLambda(16), UiLambda(29), null, false,
            )
            val dataSource = component.dataSourceProvider.get() as DataSource
            // This branch ignores p. Only the captured account and result callback come from
            // outside the component.
            val account = firstCaptured as LinkAccount
            val onResult = secondCaptured as (Any?) -> Any?
            LinkFlowController(configuration, account, accountManager, requestOptions, dataSource, formFactory, onResult)
        }

        18 -> {
            val flowType = p as FlowType
            (thirdCaptured as MutableValue<Any?>).value = false
            (secondCaptured as MutableValue<Any?>).value = flowType
            val ordinal = flowType.ordinal
            val viewModel = firstCaptured as MapViewModel
            when (ordinal) {
                0 -> viewModel.analytics.track("SHARING_FLOW_OPENED")
                1 -> viewModel.analytics.track("RIDE_HAILING_FLOW_OPENED")
                2 -> viewModel.analytics.track("RENT_FLOW_OPENED")
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        19 -> {
            val event = p as MapEvent
            // Finds the activity for the captured context and passes it to the rent view model's
            // event handler, together with the captured scope.
            val activity = ContextUtils.findActivity(secondCaptured as Context)
            val viewModel = thirdCaptured as RentViewModel
            viewModel.eventHandler.handle(event, firstCaptured as CoroutineScope, activity)
            Unit
        }

        20 -> {
            val text = p as String
            val selectionHandler = secondCaptured as PaymentSelectionHandler
            // Returns a new sheet state built from the current sheet state, the session state, the
            // given text and the selection handler.
            SheetStateFactory.create(
                thirdCaptured as PaymentSheetState,
                firstCaptured as PaymentSessionState,
                text,
                selectionHandler,
            )
        }

        21 -> {
            val event = p as MapEvent
            val activity = ContextUtils.findActivity(secondCaptured as Context)
            val viewModel = thirdCaptured as SharingViewModel
            // The wallet-opening event is intercepted and navigates to the wallet route with
            // SHARING arguments. Every other event goes to the view model's handler, as in case
            // 19.
            if (event == OpenWalletEvent) {
                val command = Routes.wallet(WalletArgs("SHARING"))
                viewModel.navigator.navigate(command)
            } else {
                viewModel.eventHandler.handle(event, firstCaptured as CoroutineScope, activity)
            }
            Unit
        }

        22 -> {
            // True launches the intent from ContextUtils.settingsIntent through the result
            // launcher with no options. False launches the permission request again.
            if (p as Boolean) {
                val intent = ContextUtils.settingsIntent(firstCaptured as Context)
                (thirdCaptured as ResultLauncher).launch(intent, null)
            } else {
                (secondCaptured as PermissionHandle).launchRequest()
            }
            Unit
        }

        // Draws the route polyline and hands it to a disposer for removal.
        23 -> {
            // The polyline is held in an ObjectRef, so the returned disposer can reach the
            // polyline that was added to the map.
            val polylineRef = Ref.ObjectRef<Polyline>()
            val options = PolylineOptions()
            options.color(Color.parseColor("#353535"))
            // The width is 3 dp converted to pixels through the captured context, and points are
            // added in list order, so the line follows the list sequence.
            options.width(ContextUtils.dpToPx(3.0f, thirdCaptured as Context))
            for (point in firstCaptured as List<LatLng>) {
                options.add(point)
            }
            val map = secondCaptured as GoogleMap
            polylineRef.element = map.addPolyline(options)
            PolylineDisposable(0, polylineRef)
        }

        24 -> {
            // Passes the slots in third, first, second order, followed by the list scope, and
            // returns whatever that call returns.
            val onSecond = secondCaptured as (Any?) -> Any?
            val scope = p as ListScope
            io.intercom.android.sdk.m5.helpcenter.ui.c(
                thirdCaptured as MutableValue<Any?>,
                firstCaptured as (Any?) -> Any?,
                onSecond,
                scope,
            )
        }

        25 -> {
            val scope = p as EffectScope
            // Passes the slots in third, first, second order, followed by the effect scope, and
            // returns the call's result.
            io.intercom.android.sdk.m5.navigation.b(
                thirdCaptured as I_2,
                firstCaptured as ConversationViewModel,
                secondCaptured as Context,
                scope,
            )
        }

        26 -> {
            val text = p as String
            // Passes the answer, the callback, the captured string and the given text in that
            // order, and returns the call's result.
            val onAnswer = firstCaptured as (Any?) -> Any?
            io.intercom.android.sdk.survey.ui.questiontype.choice.a(
                thirdCaptured as Answer,
                onAnswer,
                secondCaptured as String,
                text,
            )
        }

        27 -> {
            val text = p as String
            // Passes the first slot, then the third, then the second, and then the given text.
            io.intercom.android.sdk.views.compose.g(
                firstCaptured as AttributeData,
                thirdCaptured as MutableValue<Any?>,
                secondCaptured as MutableValue<Any?>,
                text,
            )
        }

        28 -> {
            val response = p as TaxiClassesResponseSuccess
            val taxiClasses = (thirdCaptured as TaxiOrderViewModel).taxiClasses
            // The taxi class state is updated with the response first. Then the request view model
            // takes the response's selected payment method and the captured scheduled time.
            taxiClasses.updateState(null, response)
            val requestViewModel = firstCaptured as TaxiRequestRideViewModel
            requestViewModel.selectedPaymentMethod.update(response.selectedPaymentMethod)
            requestViewModel.scheduledDateTimeState.update(secondCaptured as ScheduledDateTime)
            Unit
        }

        else -> {
            // Runs for any caseId outside 0 to 28. A cancel-required result navigates to the
            // cancel route, a confirmed result starts the confirm task on the captured scope, and
            // any other result throws.
            val result = p as RouteCheckResult
            val navigator = thirdCaptured as RouteNavigator
            if (result is RouteCancelRequired) {
                RouteNavigator.navigate(navigator, "cancelBraveVanRoute/{argumentPlaceholder}", true)
            } else {
                if (result !is RouteConfirmed) {
                    throw NoWhenBranchMatchedException()
                }
                val orderViewModel = secondCaptured as TaxiOrderViewModel
                val task = RouteConfirmTask(navigator, orderViewModel, null)
                (firstCaptured as CoroutineScope).launch(block = task)
            }
            Unit
        }
    }
}
