/*
 * Runs one parameterless action, chosen by actionId, against a receiver object that each branch
 * casts to a particular view model. The branches follow a few shapes: popping the navigation stack
 * back to a route template, navigating to a new route built from the receiver's arguments, calling
 * dismiss, starting a request through RequestExecutor with start, success, error and complete
 * callbacks bound to that view model, or rewriting state held in compare-and-set holders. Every
 * branch returns Done, so callers never get a branch-specific result. Because actionId is a val
 * set at construction, one instance always runs the same branch.
 */
package app.renlalor

import androidx.lifecycle.p0_2
import app.analytics.AnalyticsEvent
import app.cards.delete.DeleteCardCompleteAction
import app.cards.delete.DeleteCardErrorAction
import app.cards.delete.DeleteCardStartAction
import app.cards.delete.DeleteCardSuccessAction
import app.cards.delete.DeleteCardViewModel
import app.cards.savecost.SaveCardCostResult
import app.cards.savecost.SaveCardCostViewModel
import app.common.Done
import app.corporateaccountdelete.DeleteRenlaLorCompleteAction
import app.corporateaccountdelete.DeleteRenlaLorErrorAction
import app.corporateaccountdelete.DeleteRenlaLorStartAction
import app.corporateaccountdelete.DeleteRenlaLorSuccessAction
import app.corporateaccountdelete.DeleteRenlaLorViewModel
import app.ui.navigation.CorporateAccountsViewModel
import app.deleteaccount.DeleteAccountCompleteAction
import app.deleteaccount.DeleteAccountErrorAction
import app.deleteaccount.DeleteAccountStartAction
import app.deleteaccount.DeleteAccountSuccessAction
import app.deleteaccount.DeleteAccountViewModel
import app.endride.EndRideViewModel
import app.functions.Invocable
import app.invite.share.InviteShareViewModel
import app.json.JsonSerializer
import app.json.JsonSettings
import app.launch.LaunchState
import app.launch.LaunchViewModel
import app.launch.events.DetailedLinkEvent
import app.launch.events.DetailedOfferEvent
import app.launch.events.LinkEvent
import app.launch.events.OfferEvent
import app.launch.source.CustomEventSource
import app.launch.source.EventSource
import app.navigation.NavigateTo
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.navigation.options.NavigationOptions
import app.requests.RequestExecutor
import app.rider.reservation.CancelReservationCompleteAction
import app.rider.reservation.CancelReservationErrorAction
import app.rider.reservation.CancelReservationStartAction
import app.rider.reservation.CancelReservationSuccessAction
import app.rider.reservation.CancelReservationViewModel
import app.actions.RideHistoryDetailsViewModel
import app.ui.callbacks.RideHistoryListViewModel
import app.routes.corporate.RenlaLorRoute
import app.routes.support.SupportRoute
import app.routes.ScanViewModel
import app.text.Strings
import app.ui.forms.FormState
import app.ui.forms.FormStateUpdate
import app.ui.forms.FormViewModel
import app.ui.util.StateUpdater
import java.net.URLEncoder
import kotlin.jvm.internal.i_2
import tormevan.app.ui.screens.renlalor.RenlaLorArgs
import tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs
import tormevan.rider.feature.support.SupportArgs
import unnamed.NavigationCalls

/**
 * actionId is the only field this class adds, and it picks the branch in invoke. The other
 * constructor values go to the superclass, whose receiver each branch later casts. The superclass
 * call passes flags before owner, which is a different order from this constructor's parameter
 * list.
 */
class RouteActionInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int
) : i_2(arity, flags, owner, boundReceiver, name, signature), Invocable {

    /**
     * Matches actionId against 0 through 28, and any other value, negative or above 28, falls into
     * the last branch, which treats the receiver as a ScanViewModel. Every branch casts the
     * receiver first, so a receiver of the wrong type throws ClassCastException before any
     * navigation, request or state change happens.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                // The account id from the view model's own arguments is wrapped in
                // DeleteRenlaLorArgs, and that object becomes the JSON text put in place of the
                // route placeholder.
                val r = this.receiver as RenlaLorViewModel
                val accountId = r.args.accountId
                val args = DeleteRenlaLorArgs(accountId)
                val jsonSettings = JsonSettings(0)
                // The serialized arguments are escaped before URL-encoding so that they survive route decoding
                val route = Strings.replace(
                    "deleteRenlaLorRoute/{argumentPlaceholder}",
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        Strings.replace(
                            Strings.replace(
                                JsonSerializer(jsonSettings).adapter(DeleteRenlaLorArgs::class.java).toJson(args),
                                "%",
                                "%25",
                                false
                            ),
                            "+",
                            "%2B",
                            false
                        ),
                        "utf-8"
                    ),
                    false
                )
                // These navigation options are built directly here, unlike case 9, which builds
                // its destination through RenlaLorRoute.destination.
                val options = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                // Worked example of the route built above: JSON containing a+b first becomes a+b
                // unchanged by the percent pass, then a%2Bb after the plus pass. Because percent
                // is replaced first, the %2B added later is not turned into %252B by that pass.
                // URLEncoder then encodes that % as %25, giving a%252Bb inside
                // deleteRenlaLorRoute/.
                val navigateTo = NavigateTo(route, options, null)
                r.navController.navigate(navigateTo)
                Done
            }
            // Cases 1 and 3 both only call dismiss on the reservation view model, so two action
            // ids lead to the same behaviour.
            1 -> {
                (this.receiver as CancelReservationViewModel).dismiss()
                Done
            }
            2 -> {
                val r = this.receiver as CancelReservationViewModel
                // The value from p0_2.i(r) is handed to RequestExecutor as its scope argument and
                // is not used anywhere else in this branch.
                val scope = p0_2.i(r)
                // All four callbacks are bound to the same view model, so the request's start,
                // success, error and completion are all reported back to it. Each callback gets
                // null as its second argument.
                val onStart = CancelReservationStartAction(r, null)
                val onSuccess = CancelReservationSuccessAction(r, null)
                val onError = CancelReservationErrorAction(r, null)
                val onComplete = CancelReservationCompleteAction(r, null)
                // The request object comes from the view model itself, and the trailing null and
                // 32 are passed unchanged. Cases 5, 13 and 19 repeat this call shape with their
                // own request and callbacks.
                RequestExecutor.execute(r.cancelRequest, scope, onStart, onSuccess, onError, onComplete, null, 32)
                Done
            }
            3 -> {
                (this.receiver as CancelReservationViewModel).dismiss()
                Done
            }
            4 -> {
                val r = this.receiver as DeleteRenlaLorViewModel
                // The route is given as the template with the literal {argumentPlaceholder}, the
                // same template case 0 fills in to open this screen, rather than as a filled-in
                // path.
                val popBackStack = PopBackStackUpTo("deleteRenlaLorRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            5 -> {
                val r = this.receiver as DeleteRenlaLorViewModel
                val scope = p0_2.i(r)
                val onStart = DeleteRenlaLorStartAction(r, null)
                val onSuccess = DeleteRenlaLorSuccessAction(r, null)
                val onError = DeleteRenlaLorErrorAction(r, null)
                val onComplete = DeleteRenlaLorCompleteAction(r, null)
                RequestExecutor.execute(r.deleteRequest, scope, onStart, onSuccess, onError, onComplete, null, 32)
                Done
            }
            6 -> {
                // This does the same pop as case 4, reached through a second action id.
                val r = this.receiver as DeleteRenlaLorViewModel
                val popBackStack = PopBackStackUpTo("deleteRenlaLorRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            7 -> {
                // This pops the ride history details screen by its template, with the same true
                // and 12 arguments used by the other single-screen pops.
                val r = this.receiver as RideHistoryDetailsViewModel
                val popBackStack = PopBackStackUpTo("rideHistoryDetailsRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            8 -> {
                val r = this.receiver as CorporateAccountsViewModel
                val popBackStack = PopBackStackUpTo("corporateAccountsRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            9 -> {
                // Unlike case 0, the destination comes from RenlaLorRoute.destination, so that
                // route object decides how the account id is encoded into the path.
                val r = this.receiver as CorporateAccountsViewModel
                val accountId = r.args.accountId
                val navigateTo = RenlaLorRoute.destination(RenlaLorArgs(accountId))
                r.navController.navigate(navigateTo)
                Done
            }
            10 -> {
                val r = this.receiver as RideHistoryListViewModel
                // This pop targets homeRoute, which has no placeholder. It is the only pop here
                // whose flag is false and whose last argument is 14, while the other pops without
                // a result item pass true and 12.
                val popBackStack = PopBackStackUpTo("homeRoute", false, null, 14)
                r.navController.navigate(popBackStack)
                Done
            }
            11 -> {
                val r = this.receiver as RideHistoryListViewModel
                // This pops the ride history list by its template. Case 11 leaves the list itself,
                // while case 10 goes to homeRoute.
                val popBackStack = PopBackStackUpTo("rideHistoryListRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            12 -> {
                // Cases 12 and 14 do the same thing. Their route, deleteAccountRoute, has no
                // placeholder, so the pop names it exactly.
                val r = this.receiver as DeleteAccountViewModel
                val popBackStack = PopBackStackUpTo("deleteAccountRoute", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            13 -> {
                val r = this.receiver as DeleteAccountViewModel
                // This follows the same RequestExecutor pattern as cases 2, 5 and 19, here with
                // the account deletion request and callbacks.
                val scope = p0_2.i(r)
                val onStart = DeleteAccountStartAction(r, null)
                val onSuccess = DeleteAccountSuccessAction(r, null)
                val onError = DeleteAccountErrorAction(r, null)
                val onComplete = DeleteAccountCompleteAction(r, null)
                RequestExecutor.execute(r.deleteRequest, scope, onStart, onSuccess, onError, onComplete, null, 32)
                Done
            }
            14 -> {
                val r = this.receiver as DeleteAccountViewModel
                val popBackStack = PopBackStackUpTo("deleteAccountRoute", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            15 -> {
                val r = this.receiver as InviteShareViewModel
                val popBackStack = PopBackStackUpTo("sharePromoCodeRoute", true, null, 12)
                // This view model exposes its controller as navigationController rather than
                // navController, and the pop targets sharePromoCodeRoute.
                r.navigationController.navigate(popBackStack)
                Done
            }
            16 -> {
                val r = this.receiver as FormViewModel
                val formState = r.formState
                // Toggles enabled by retrying. Each pass reads the current FormState and builds a
                // copy with enabled negated, and compareAndSet installs it only if no other writer
                // changed the value in between, otherwise the loop reads again. For example,
                // enabled false becomes true on an uncontested first attempt. The check after the
                // loop rereads formState.value, so it sees the newest state, which may already
                // differ from what this call wrote.
                do {
                    val current = formState.value
                } while (!formState.compareAndSet(current, FormState.copy(current, null, !current.enabled, false, null, 223)))
                // The event is tracked only the first time the flag is switched on
                if (formState.value.enabled && !r.enabledTracked) {
                    // The flag is set before tracking, so later toggles back to enabled skip the
                    // event for as long as this view model keeps enabledTracked true. A toggle
                    // that ends with enabled false never reaches this point.
                    r.enabledTracked = true
                    r.analytics.track(AnalyticsEvent.FORM_ENABLED, null)
                }
                Done
            }
            17 -> {
                val r = this.receiver as LaunchViewModel
                // All launch work is skipped when the state source already reports a destination.
                // In that case only Done is returned, and neither mutableState nor
                // savedStateHandle is touched.
                if (r.stateSource.current.invoke().destination == null) {
                    // Uses the same compare-and-set retry as case 16, here writing a LaunchState
                    // copy with true as its first changed value. The loop ends once the write
                    // lands on a state nobody changed in between.
                    do {
                        val stateHolder = r.mutableState
                        val current = stateHolder.value
                    } while (!stateHolder.compareAndSet(current, LaunchState.copy(current, true, null, 27)))
                    val config = r.launchConfig
                    // primaryId decides the kind of event. When it is present, link events are
                    // sent. Otherwise secondaryId, if present, leads to offer events. When both
                    // are null nothing is sent, even though savedStateHandle.d has already been
                    // called with true and has_launched.
                    val primaryId = config.primaryId
                    val savedStateHandle = r.savedStateHandle
                    // Only a value equal to true stops the reporting. Null or any other value lets
                    // it run.
                    val launchedFlag: Any? = savedStateHandle.b("has_launched")
                    // Launch events are reported only once per saved state
                    if (launchedFlag != true) {
                        // This call comes before any id or reporter check, so it happens even on
                        // paths that end up sending nothing.
                        savedStateHandle.d(true, "has_launched")
                        val sourceIdSupplier = r.sourceIdSupplier
                        val detailed = config.detailed
                        val useCustomSource = config.useCustomSource
                        val appInfoProvider = r.appInfoProvider
                        if (primaryId != null) {
                            val source: EventSource
                            // With useCustomSource, the source is a CustomEventSource built from
                            // the supplier's provider result and sourceDetails. Otherwise the view
                            // model's defaultEventSource is used. The secondaryId branch repeats
                            // the same choice.
                            if (useCustomSource) {
                                val sourceId = sourceIdSupplier.provider.invoke()
                                val details = r.sourceDetails()
                                source = CustomEventSource(sourceId, details)
                            } else {
                                source = r.defaultEventSource()
                            }
                            // detailed chooses DetailedLinkEvent over LinkEvent. Both are built
                            // from the app id, the app version, primaryId, the chosen source, the
                            // reporter's level and tag, and a flag.
                            if (detailed) {
                                val reporter = r.eventReporter
                                // A null eventReporter means nothing is sent. The same check
                                // guards all four event paths, so a missing reporter silently
                                // skips reporting.
                                if (reporter != null) {
                                    val appInfo = appInfoProvider.get()
                                    val versionInfo = appInfoProvider.get()
                                    val appId = appInfo.appId
                                    val appVersion = versionInfo.appVersion
                                    // Kind 0 builds the event with false as its fifth argument,
                                    // and any other kind, including negative values, builds it
                                    // with true. The level and tag passed are the same in both
                                    // cases.
                                    when (reporter.kind) {
                                        0 -> {
                                            val level = reporter.level
                                            val tag = reporter.tag
                                            val event = DetailedLinkEvent(appId, appVersion, primaryId, source, false, level, tag)
                                            reporter.sender.send(event, null)
                                        }
                                        else -> {
                                            val tag = reporter.tag
                                            val level = reporter.level
                                            val event = DetailedLinkEvent(appId, appVersion, primaryId, source, true, level, tag)
                                            reporter.sender.send(event, null)
                                        }
                                    }
                                }
                            } else {
                                val reporter = r.eventReporter
                                if (reporter != null) {
                                    val appInfo = appInfoProvider.get()
                                    val versionInfo = appInfoProvider.get()
                                    val appId = appInfo.appId
                                    val appVersion = versionInfo.appVersion
                                    when (reporter.kind) {
                                        0 -> {
                                            val level = reporter.level
                                            val tag = reporter.tag
                                            val event = LinkEvent(appId, appVersion, primaryId, source, false, level, tag)
                                            reporter.sender.send(event, null)
                                        }
                                        else -> {
                                            val tag = reporter.tag
                                            val level = reporter.level
                                            val event = LinkEvent(appId, appVersion, primaryId, source, true, level, tag)
                                            reporter.sender.send(event, null)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached only when primaryId is null, so offer events never go out
                            // together with link events.
                            val secondaryId = config.secondaryId
                            if (secondaryId != null) {
                                val source: EventSource
                                if (useCustomSource) {
                                    val sourceId = sourceIdSupplier.provider.invoke()
                                    val details = r.sourceDetails()
                                    source = CustomEventSource(sourceId, details)
                                } else {
                                    source = r.defaultEventSource()
                                }
                                if (detailed) {
                                    val reporter = r.eventReporter
                                    if (reporter != null) {
                                        val appInfo = appInfoProvider.get()
                                        val versionInfo = appInfoProvider.get()
                                        val offer = config.offer
                                        // amount and currency are both null when the offer has no
                                        // price. Otherwise amount is price.amount converted with
                                        // toInt, and currency is taken from the same price.
                                        val price = offer.price
                                        val amount: Int? = if (price != null) price.amount.toInt() else null
                                        val priceForCurrency = offer.price
                                        val currency = if (priceForCurrency != null) priceForCurrency.currency else null
                                        // For both detailed and plain offer events, reference goes
                                        // in the eighth argument, with null in the seventh and
                                        // secondaryId in the sixth.
                                        val reference = config.reference
                                        val appId = appInfo.appId
                                        val appVersion = versionInfo.appVersion
                                        when (reporter.kind) {
                                            0 -> {
                                                val tag = reporter.tag
                                                val level = reporter.level
                                                val event = DetailedOfferEvent(
                                                    appId, appVersion, source, level, tag, secondaryId, null, reference,
                                                    amount, currency
                                                )
                                                reporter.sender.send(event, null)
                                            }
                                            else -> {
                                                val tag = reporter.tag
                                                val level = reporter.level
                                                val event = DetailedOfferEvent(
                                                    appId, appVersion, source, level, tag, secondaryId, null, reference,
                                                    amount, currency
                                                )
                                                reporter.sender.send(event, null)
                                            }
                                        }
                                    }
                                } else {
                                    val reporter = r.eventReporter
                                    if (reporter != null) {
                                        val appInfo = appInfoProvider.get()
                                        val versionInfo = appInfoProvider.get()
                                        // Plain offer events carry only the reference and no
                                        // amount or currency. Unlike the detailed path, this path
                                        // never reads config.offer.
                                        val reference = config.reference
                                        val appId = appInfo.appId
                                        val appVersion = versionInfo.appVersion
                                        when (reporter.kind) {
                                            0 -> {
                                                val tag = reporter.tag
                                                val level = reporter.level
                                                val event = OfferEvent(appId, appVersion, source, tag, level, secondaryId, null, reference)
                                                reporter.sender.send(event, null)
                                            }
                                            else -> {
                                                val tag = reporter.tag
                                                val level = reporter.level
                                                val event = OfferEvent(appId, appVersion, source, tag, level, secondaryId, null, reference)
                                                reporter.sender.send(event, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Done is returned whether or not any event was sent.
                Done
            }
            // Cases 18 and 20 both only call dismiss on the card deletion view model.
            18 -> {
                (this.receiver as DeleteCardViewModel).dismiss()
                Done
            }
            19 -> {
                val r = this.receiver as DeleteCardViewModel
                // This follows the same RequestExecutor pattern as the other deletion branches,
                // with the card deletion request and callbacks.
                val scope = p0_2.i(r)
                val onStart = DeleteCardStartAction(r, null)
                val onSuccess = DeleteCardSuccessAction(r, null)
                val onError = DeleteCardErrorAction(r, null)
                val onComplete = DeleteCardCompleteAction(r, null)
                RequestExecutor.execute(r.deleteRequest, scope, onStart, onSuccess, onError, onComplete, null, 32)
                Done
            }
            20 -> {
                (this.receiver as DeleteCardViewModel).dismiss()
                Done
            }
            // Cases 21 and 23 both only call dismiss on the card cost view model.
            21 -> {
                (this.receiver as SaveCardCostViewModel).dismiss()
                Done
            }
            22 -> {
                val r = this.receiver as SaveCardCostViewModel
                val args = r.args
                val amount = args.amount
                val cardId = args.cardId
                val currency = args.currency
                // The result is built from the screen's own arguments. SaveCardCostResult takes
                // card id, currency and amount in that order, which differs from the order the
                // values are read above.
                val result = SaveCardCostResult(cardId, currency, amount)
                val resultItem = NavigationResultItem("SaveCardCostNavigationResult", null, result)
                // The result item is attached to the pop rather than sent separately. This pop
                // passes 8 as its last argument, while pops without a result item pass 12.
                val popBackStack = PopBackStackUpTo("saveCardCostRoute/{argumentPlaceholder}", true, resultItem, 8)
                r.navController.navigate(popBackStack)
                Done
            }
            23 -> {
                (this.receiver as SaveCardCostViewModel).dismiss()
                Done
            }
            24 -> {
                val r = this.receiver as EndRideViewModel
                val args = r.args
                val vehicleId = args.vehicleId
                val rideId = args.rideId
                // SupportArgs takes the ride id first, then the vehicle id. Navigation runs before
                // SUPPORT_OPENED is logged, so an exception thrown by navigate would skip the log.
                val navigateTo = SupportRoute.destination(SupportArgs(rideId, vehicleId))
                r.navController.navigate(navigateTo)
                r.analytics.logEvent("SUPPORT_OPENED")
                Done
            }
            25 -> {
                val r = this.receiver as EndRideViewModel
                // This pops the end ride screen by its template, the same way as the other
                // single-screen pops.
                val popBackStack = PopBackStackUpTo("endRideRoute/{argumentPlaceholder}", true, null, 12)
                r.navController.navigate(popBackStack)
                Done
            }
            26 -> {
                val navController = (this.receiver as ScanViewModel).navController
                // Unlike the other pops, this one goes through NavigationCalls.popBackStackUpTo
                // with the controller passed last, instead of calling navigate with a
                // PopBackStackUpTo object.
                NavigationCalls.popBackStackUpTo("scanIdRoute", true, null, 12, navController)
                Done
            }
            27 -> {
                val r = this.receiver as ScanViewModel
                val images = r.images
                // Drops the last image in the list. images must hold at least one entry, because
                // an empty list gives index -1 and removeAt then throws IndexOutOfBoundsException.
                images.removeAt(images.size - 1)
                // The removal comes before this update, so FormStateUpdate(25) is applied after
                // images has already changed.
                StateUpdater.update(r, FormStateUpdate(25))
                Done
            }
            28 -> {
                val r = this.receiver as ScanViewModel
                // Only when uiState reports isComplete are the images handed back, wrapped in a
                // NavigationResultItem named ImagesNavigationResult and attached to a pop to
                // scanIdRoute. Otherwise the view model only gets FormStateUpdate(27).
                if (r.stateStore.uiState.value.isComplete) {
                    val navController = r.navController
                    val images = r.images
                    val resultItem = NavigationResultItem("ImagesNavigationResult", null, images)
                    navController.navigate(PopBackStackUpTo("scanIdRoute", true, resultItem, 8))
                } else {
                    StateUpdater.update(r, FormStateUpdate(27))
                }
                Done
            }
            else -> {
                // Any actionId outside 0 to 28 lands here and applies FormStateUpdate(24) to a
                // ScanViewModel receiver. Any other receiver type throws ClassCastException.
                val r = this.receiver as ScanViewModel
                StateUpdater.update(r, FormStateUpdate(24))
                Done
            }
        }
    }
}
