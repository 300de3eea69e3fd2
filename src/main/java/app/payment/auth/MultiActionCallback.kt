/*
 * A single function object that picks one of many unrelated callbacks by its integer tag, each
 * branch reading the two stored values, first and second, by casting them to the types it expects.
 * The tag, first and second are fixed at construction and must agree, because a mismatch only
 * fails with a ClassCastException when invoke runs. Several branches register or launch something
 * and return a DisposableAction, ActivityLauncherAction or LifecycleObserverDisposable built from
 * the pieces involved. Others draw outlines, navigate between taxi screens, update Compose state
 * or send payment analytics events, and return Unit. One instance can be invoked any number of
 * times with different inputs.
 */
package app.payment.auth

import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.G_2
import androidx.lifecycle.I_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.auth.sms.DisposableAction
import app.common.ActivityLauncherAction
import app.common.OutlineColor
import app.conversation.ui.DelayedAction
import app.core.CancelRideNavigator
import app.core.IdVerificationNavigator
import app.core.QuestionnaireNavigator
import app.core.ResultUtils
import app.country.CountrySelection
import app.flow4.PaymentCustomer
import app.customer.PaymentCustomerLoader
import app.cydezo.FileStorageViewModel
import app.cydezo.ScanIdViewState
import app.functions.UnexpectedBranchException
import app.launcher.ReceiverHolder
import app.launcher.result.ActivityLauncher
import app.location.LocationCallbacks
import app.payment.analytics.AnalyticsHolder
import app.picker.CountryList
import app.picker.model.CountryEntry
import app.picker.model.CountryPick
import app.pickers.Pickers
import app.polling.PollingObserver
import app.ride2.BraveVanCancelRequest
import app.ride2.BraveVanViewModel
import app.settings.SettingsHolder
import app.state.StateItem
import app.state.StateSink
import app.sync.SettingsHandler
import app.taxi.lookingdriver.CancelRideRequest
import app.taxi.lookingdriver.LookingDriverViewModel
import app.taxi2.LookingDriverDestination
import app.taxi2.TaxiAddCommentDestination
import app.taxi2.TaxiCalendarDestination
import app.taxi2.TaxiMainDestination
import app.taxi2.TaxiRequestRideViewModel
import app.time.TimeChangeReceiver
import app.ui.RideViewModel
import app.ui.VehicleLoader
import app.ui.components.DriverSearchNavigator
import app.ui.components2.ScrollAnimateLambda
import app.ui.components2.ScrollableStateHolder
import app.ui.components2.ZoneHolder
import app.ui.payment2.CardBrandInfo
import app.ui.payment2.CardInputState
import app.ui.payment2.PaymentIntentHolder
import com.squareup.moshi.Moshi
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.CountryTextInputLayout
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store
import java.io.File
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs
import tormevan.app.ui.screens.taxicancelride.CancelBraveVanArgs
import taxi.comment.CommentAction
import taxi.comment.CommentSaved
import taxi.comment.SaveComment
import taxi.comment.TaxiAddCommentViewModel
import timer.PollingViewModel

/**
 * tag selects the branch in invoke, while first and second are untyped captures whose meaning
 * depends entirely on tag; branch 9 builds a tag-8 instance of this class itself.
 */
class MultiActionCallback(val tag: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Builds a tag-7 callback with the action in first and the label in second, which is the order
     * branch 7 casts them in.
     */
    constructor(label: String, action: Function0<*>) : this(7, action, label)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any tag not matched below, including negatives and values above 28, falls to the else
        // branch and records a payment intent confirmation.
        when (tag) {
            0 -> {
                val country = input as CountrySelection?
                val code = country?.code
                val layout = first as CountryTextInputLayout
                layout.`setSelectedCountryCode$payments_core_release`(code)
                // A null selection still forwards a null code to the layout and then shows second
                // as the error text, while a non-null selection clears and disables the error.
                if (country != null) {
                    layout.error = null
                    layout.isErrorEnabled = false
                } else {
                    layout.error = second as String?
                    layout.isErrorEnabled = true
                }
                return Unit
            }
            1 -> {
                // With no customer, a null id is passed along with the context and coroutine
                // context captured at construction.
                val customer = input as PaymentCustomer?
                return PaymentCustomerLoader(first as Context, customer?.id, second as CoroutineContext)
            }
            2 -> {
                return DisposableAction(1, first, second)
            }
            3 -> {
                val floatValue = input as Float
                val state = second as ScrollableStateHolder
                (first as CoroutineScope).launch(block = ScrollAnimateLambda(state, floatValue, null))
                return Unit
            }
            4 -> {
                val holder = first as ZoneHolder
                val listState = holder.listState
                // Only currently visible items are searched, so a key that is scrolled off screen
                // yields a null selection.
                val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == second as String }
                val selectedIndex = holder.selectedItemIndex
                selectedIndex.value = item?.index
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                // Example: with first visible index 5 and selected index 7, the offset is read
                // from visibleItems[2]; a null selection falls back to visibleItems[0], so at
                // least one item must be visible.
                val selected = selectedIndex.value
                // Offset of the selected item relative to the first visible one
                val offset = visibleItems[if (selected != null) selected - listState.firstVisibleItemIndex else 0].offset
                holder.itemOffset.intValue = offset
                return Unit
            }
            5 -> {
                val filter = IntentFilter("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                val receiver = TimeChangeReceiver(3, second as MutableState<*>)
                val context = first as Context
                // Each invocation registers a new receiver for time set, tick and time zone
                // changes, and the returned action holds that context and receiver together.
                context.registerReceiver(receiver, filter)
                return DisposableAction(2, context, receiver)
            }
            6 -> {
                // Returns -1 when second is not in the list, and the first position when it
                // appears more than once.
                return (first as List<*>).indexOf(second)
            }
            7 -> {
                // Input must be a v1.v_2; it is passed first together with the label in second,
                // then together with a tag-28 DelayedAction that wraps the action in first.
                val receiver = input as v1.v_2
                v1.s_2.f(second as String, receiver)
                v1.s_2.e(receiver, DelayedAction(28, first as Function0<*>))
                return Unit
            }
            8 -> {
                val drawScope = input as DrawScope
                val color = (second as OutlineColor).color()
                // The color is read from OutlineColor at draw time, so each draw uses its current
                // value.
                drawScope.drawOutline(first as Outline, color)
                return Unit
            }
            9 -> {
                val cacheScope = input as CacheDrawScope
                // The outline is built once for the cache scope's size and layout direction, then
                // reused by the tag-8 callback on every draw behind the content.
                val outline = (first as Shape).createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
                val drawCallback = MultiActionCallback(8, outline, second as OutlineColor)
                return cacheScope.onDrawBehind { drawCallback(this) }
            }
            10 -> {
                val hour = input as Int
                // Converts a 12-hour clock hour to 24-hour: 12 am gives 0, 3 am gives 3, 12 pm
                // stays 12 and 3 pm gives 15; any period value other than "am" counts as pm.
                var result = 12
                if ((second as MutableState<*>).value == "am") {
                    result = if (hour == 12) 0 else hour
                } else if (hour != 12) {
                    result = 12 + hour
                }
                // True means the converted hour is not in the list held in first; for example,
                // with 15 in the list, hour 3 pm returns false.
                return !(first as List<*>).contains(result)
            }
            11 -> {
                val settingsHolder = second as SettingsHolder
                val scope = first as CoroutineScope
                // The settings handler runs on the captured scope, and the returned action keeps
                // that scope and holder together.
                scope.launch(block = SettingsHandler(settingsHolder, null))
                return DisposableAction(3, scope, settingsHolder)
            }
            12 -> {
                val sink = first as StateSink
                val item = second as StateItem
                // An item whose key is already present replaces the earlier one, so only the
                // latest item per key is kept.
                sink.items[item.key] = item
                return DisposableAction(4, sink, item)
            }
            13 -> {
                val holder = first as ReceiverHolder
                // The launcher is stored on the holder before the tag-4 action that wraps the
                // holder is returned.
                holder.launcher = second as ActivityLauncher
                return ActivityLauncherAction(4, holder)
            }
            14 -> {
                val lifecycle = first as x_2
                val observer = second as G_2
                lifecycle.a(observer)
                return LifecycleObserverDisposable(lifecycle, observer, 1)
            }
            15 -> {
                val state = input as ScanIdViewState
                val viewModel = first as FileStorageViewModel
                val files = viewModel.files
                // Works on a copy and assigns a new list afterwards, so the stored value is
                // replaced rather than modified in place.
                val list = ArrayList(files.value)
                val currentStep = state.currentStep
                val index = currentStep - 1
                val file = second as File
                // Example: at step 2 with three files the new file goes to index 1, but with one
                // file it is appended, because index 1 is not below the size.
                if (index < list.size) {
                    list.add(index, file)
                } else {
                    list.add(file)
                }
                files.value = list.toList()
                // isLastStep is true only when the current step number equals the configured step
                // count, for example step 3 of 3.
                return state.copy(file = file, isLastStep = currentStep == viewModel.config.steps.size)
            }
            16 -> {
                val observer = PollingObserver(2, first as PollingViewModel)
                val owner = second as I_2
                // A tag-2 PollingObserver for the view model is handed to the owner's lifecycle,
                // and the returned action holds both the owner and the observer.
                owner.lifecycle.a(observer)
                return DisposableAction(10, owner, observer)
            }
            17 -> {
                // Fine location permission is checked when the callback runs, and exactly one of
                // the two callbacks is called.
                val granted = ResultUtils.hasPermission(first as Context, "android.permission.ACCESS_FINE_LOCATION")
                val callbacks = second as LocationCallbacks
                if (granted) {
                    callbacks.onLocationGranted()
                } else {
                    callbacks.onLocationDenied()
                }
                return Unit
            }
            18 -> {
                val countries = input as CountryList
                // The label comes from the entry currently held in second, which must contain a
                // CountryEntry for the cast to succeed.
                val label = ((second as MutableState<*>).value as CountryEntry).label
                (first as Pickers).select(CountryPick(countries, label))
                return Unit
            }
            19 -> {
                // Permission is read once here and passed by value into the loader launched on the
                // view model's scope, so that launch does not see a later grant.
                val granted = ResultUtils.hasPermission(second as Context, "android.permission.ACCESS_FINE_LOCATION")
                val viewModel = first as RideViewModel
                viewModel.viewModelScope.launch(block = VehicleLoader(granted, viewModel, null))
                return Unit
            }
            20 -> {
                return OverlayPresenter.c(first as OverlayPresenter, second as Store<*>, input as OverlayState)
            }
            21 -> {
                return DisposableAction(15, first, second)
            }
            22 -> {
                val request = input as CancelRideRequest?
                if (request == null) {
                    throw UnexpectedBranchException(0)
                }
                val args = CancelBraveVanArgs((second as LookingDriverViewModel).rideArgs.rideId)
                CancelRideNavigator.navigate(first as NavController, args)
                return Unit
            }
            23 -> {
                val navController = first as NavController
                if (input is TaxiCalendarDestination) {
                    val args = TaxiCalendarArgs(input.value)
                    // The arguments go to JSON, then % and + are escaped before URL-encoding, so a
                    // literal + becomes %2B and then %252B. The result fills the route
                    // placeholder, and launchSingleTop avoids a second copy when the same
                    // destination is already on top.
                    val json = Moshi.Builder().build().adapter(TaxiCalendarArgs::class.java).toJson(args)
                    navController.navigate(
                        "taxiCalendarRoute/{argumentPlaceholder}".replace(
                            "{argumentPlaceholder}",
                            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                        ),
                        navOptions { launchSingleTop = true }
                    )
                } else if (input is TaxiAddCommentDestination) {
                    val args = TaxiAddCommentArgs(input.comment, input.maxLength)
                    // Carries the comment and its maxLength into the add-comment screen's
                    // arguments, using the same encoding as the calendar route.
                    val json = Moshi.Builder().build().adapter(TaxiAddCommentArgs::class.java).toJson(args)
                    navController.navigate(
                        "taxiAddComment/{argumentPlaceholder}".replace(
                            "{argumentPlaceholder}",
                            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                        ),
                        navOptions { launchSingleTop = true }
                    )
                } else if (input is TaxiMainDestination) {
                    // Pops back to the main route but keeps that entry, because inclusive is
                    // false.
                    navController.popBackStack("taxiMainRoute", false)
                } else if (input is LookingDriverDestination) {
                    DriverSearchNavigator.navigate(navController, input.bookingId)
                } else {
                    // Only destinations not handled above use the controller held in second, and
                    // input of any other type does nothing.
                    val otherNavController = second as NavController
                    if (input is QuestionnaireArgs) {
                        QuestionnaireNavigator.navigate(otherNavController, input)
                    } else if (input is IdVerificationRequiredArgs) {
                        IdVerificationNavigator.navigate(otherNavController, input)
                    }
                }
                return Unit
            }
            24 -> {
                val request = input as BraveVanCancelRequest?
                if (request == null) {
                    throw UnexpectedBranchException(0)
                }
                val args = CancelBraveVanArgs((second as BraveVanViewModel).rideArgs.rideId)
                CancelRideNavigator.navigate(first as NavController, args)
                return Unit
            }
            25 -> {
                val action = input as CommentAction?
                val navController = first as NavController
                // CommentSaved only closes the screen, SaveComment first stores the comment, and
                // null or any other action throws.
                if (action !is CommentSaved) {
                    if (action !is SaveComment) {
                        throw UnexpectedBranchException(0)
                    }
                    val viewModel = second as TaxiRequestRideViewModel
                    // The write happens inside a mutable snapshot, so it is applied as one atomic
                    // change.
                    Snapshot.withMutableSnapshot {
                        viewModel.comment = action.comment
                    }
                }
                // inclusive is true, so the add-comment entry itself is removed along with
                // anything above it.
                navController.popBackStack("taxiAddComment/{argumentPlaceholder}", true)
                return Unit
            }
            26 -> {
                val textValue = input as TextFieldValue
                val text = textValue.text
                // An edit that exceeds maxLength or contains a newline is rejected whole and the
                // old value is kept. For example, with maxLength 100 a 101-character paste is
                // dropped rather than truncated.
                if (text.length <= (first as TaxiAddCommentViewModel).args.maxLength && !text.contains("\n")) {
                    (second as MutableState<TextFieldValue>).value = textValue
                }
                return Unit
            }
            27 -> {
                val analytics = first as AnalyticsHolder
                val cardInfo = second as CardBrandInfo
                // Records a card payment method update with the card's product usage tokens.
                analytics.track(
                    analytics.eventFactory.create(
                        PaymentAnalyticsEvent.PaymentMethodUpdate,
                        cardInfo.productUsageTokens,
                        "card"
                    )
                )
                return Unit
            }
            28 -> {
                val analytics = first as AnalyticsHolder
                val cardInput = second as CardInputState
                // Records payment method creation with the card input's tokens and its own type.
                analytics.track(
                    analytics.eventFactory.create(
                        PaymentAnalyticsEvent.PaymentMethodCreate,
                        cardInput.productUsageTokens(),
                        cardInput.type
                    )
                )
                return Unit
            }
            else -> {
                val result = input as Result<*>
                val holder = first as PaymentIntentHolder
                // Prefers the card input's type and falls back to the source's type only when that
                // is missing, mapping types outside the listed set to "unknown". With neither
                // present, sourceType stays null.
                var sourceType = holder.cardInput?.type
                if (sourceType == null) {
                    val source = holder.source
                    if (source != null) {
                        sourceType = when (val type = source.type) {
                            "bancontact", "alipay", "sofort", "three_d_secure", "wechat", "eps", "p24",
                            "card", "giropay", "ideal", "multibanco", "sepa_debit" -> type
                            else -> "unknown"
                        }
                    }
                }
                val analytics = second as AnalyticsHolder
                // The analytics holder derives the error message from the confirmation result
                // before the event is tracked.
                val errorMessage = analytics.errorMessage(result)
                analytics.track(
                    analytics.eventFactory.create(
                        PaymentAnalyticsEvent.PaymentIntentConfirm,
                        sourceType = sourceType,
                        errorMessage = errorMessage
                    )
                )
                return Unit
            }
        }
    }
}
