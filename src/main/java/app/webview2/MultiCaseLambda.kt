/*
 * Packs several unrelated callbacks into one function object. A constructor stores an integer kind
 * plus five untyped captured values, and invoke casts those values back to the types its branch
 * needs. Kind 0 builds and wires a WebView, 1 derives a new calendar state, 2 and 4 add rows to a
 * lazy list, 3 constructs a HomeViewModel, 5 forwards to MessageComposerKt.l, and every other kind
 * places a labelled map marker inside a DisposableEffect. Each caller must pair a kind with values
 * of the matching types in the matching slots, because nothing is checked until invoke runs and a
 * mismatch fails as a ClassCastException.
 */
package app.webview2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.IntState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import components.EmptyListMessage
import components.LoadingIndicator
import components.LoadingMoreIndicator
import components.MarkerIconFactory
import components.PagingListItem
import components.SubscriptionPlanItem
import crashreports.CrashReporter
import di.AppContainer
import home.HomeViewModel
import icons.DrawableIcons
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import navargs.HomeArgs
import navigation.Navigator
import network.ApiClient
import velnolia.VelnoLiaState
import app.velnolia.VelnoLiaViewModel
import reporting.CrashReportingSetup
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

// Several unrelated single-argument lambdas share this class; [kind] selects the body.
class MultiCaseLambda : (Any?) -> Any? {
    val kind: Int
    /**
     * first to fifth have no fixed meaning; which slot holds what depends on kind, as each
     * branch's casts show.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = arg as Context
                // If creating the WebView throws, crash reporting is set up, the exception is
                // recorded, and invoke returns a plain empty View in its place, skipping every
                // setup step below.
                val webView = try {
                    WebView(context)
                } catch (e: Exception) {
                    CrashReportingSetup.initialize()
                    CrashReporter.getInstance().recordException(e)
                    return View(context)
                }
                (first as (Any?) -> Any?).invoke(webView)
                webView.layoutParams = second as FrameLayout.LayoutParams
                val state = third as WebViewState
                // A saved bundle is restored only when the state holds one; with null the page
                // starts fresh.
                state.bundle?.let { webView.restoreState(it) }
                webView.webChromeClient = fourth as AppWebChromeClient
                webView.webViewClient = fifth as AppWebViewClient
                // The WebView is published to the shared state only after it is fully configured.
                state.webView.value = webView
                webView
            }

            // When the args already hold a selected end, both the selection start and minDate are
            // second; otherwise the selection starts at third converted to a calendar date and
            // minDate is fifth converted.
            1 -> {
                val calendarState = arg as VelnoLiaState
                val viewModel = first as VelnoLiaViewModel
                val selectedEnd = viewModel.args.selectedEnd
                val currentDate = second as kotlin.Pair<*, *>
                val start = third as ZonedDateTime
                val rangeStart = if (selectedEnd != null) currentDate else VelnoLiaViewModel.toCalendarDate(viewModel, start)
                val args = viewModel.args
                val end = args.selectedEnd
                // The end is the stored selected end parsed in the system zone, or else third plus
                // maxRentalDays; with no stored end and maxRentalDays of 30 it is 30 days after
                // third. LocalDateTime.parse throws if the stored end is not an ISO local
                // date-time.
                val rangeEnd = VelnoLiaViewModel.toCalendarDate(
                    viewModel,
                    if (end != null) LocalDateTime.parse(end).atZone(ZoneId.systemDefault())
                    else start.plusDays((fourth as RiderSettings).maxRentalDays)
                )
                calendarState.copy(
                    minDate = if (args.selectedEnd != null) currentDate
                    else VelnoLiaViewModel.toCalendarDate(viewModel, fifth as ZonedDateTime),
                    startDate = currentDate,
                    selectedStart = rangeStart,
                    selectedEnd = rangeEnd,
                )
            }

            2 -> {
                val scope = arg as LazyListScope
                val pagingItems = second as LazyPagingItems<*>
                val onItemClick = first as (Any?) -> Unit
                // Adds one row per loaded item count; each PagingListItem gets the whole paging
                // items plus its index.
                scope.items(pagingItems.itemCount) { index ->
                    PagingListItem(pagingItems, index, onItemClick)
                }
                // After the rows, the refresh state adds at most one extra row: the empty message
                // only when loading finished with zero items, a spinner while refreshing, nothing
                // on error.
                when (pagingItems.loadState.refresh) {
                    is LoadState.NotLoading -> if (pagingItems.itemCount == 0) {
                        val onAction = fourth as () -> Unit
                        val message = fifth as String
                        val navigator = third as Navigator
                        scope.item { EmptyListMessage(navigator, onAction, message) }
                    }

                    is LoadState.Loading -> scope.item { LoadingIndicator() }
                    is LoadState.Error -> Unit
                }
                // While the next page appends, a footer indicator follows the rows; append errors
                // add nothing.
                when (pagingItems.loadState.append) {
                    is LoadState.NotLoading -> Unit
                    is LoadState.Loading -> scope.item { LoadingMoreIndicator() }
                    is LoadState.Error -> Unit
                }
                Unit
            }

            3 -> {
                val container = second as AppContainer
                val application = container.application
                // Each provider is resolved when invoke runs, and arg is not read in this branch.
                val repository = container.repositoryProvider.get()
                val config = container.configProvider.get()
                val sessionState = container.sessionProvider.get().state
                // The client is built from the config endpoint and headers plus the current
                // session state.
                val apiClient = ApiClient(config.endpoint, config.headers, sessionState, 8)
                val analytics = container.analyticsProvider.get()
                val args = third as HomeArgs
                HomeViewModel(
                    application,
                    args,
                    repository,
                    apiClient,
                    analytics,
                    first as (Any?) -> Unit,
                    fourth as (Any?) -> Unit,
                    fifth as (Any?) -> Unit,
                )
            }

            4 -> {
                val scope = arg as LazyListScope
                val plans = second as List<Any?>
                val title = fourth as String
                val navigator = fifth as Navigator
                val subscription = third as Subscription
                val onSelect = first as (Any?) -> Unit
                // One SubscriptionPlanItem per plan in list order, each sharing the same
                // subscription, selection callback, title and navigator.
                scope.items(plans) { plan ->
                    SubscriptionPlanItem(plan, subscription, onSelect, title, navigator)
                }
                Unit
            }

            5 -> {
                val receiver = arg as D1.D_2
                val onChange = third as (Any?, Any?) -> Unit
                val firstState = fourth as androidx.compose.runtime.MutableState<*>
                // Passes the five slots, cast as shown, together with arg to MessageComposerKt.l
                // and returns its result.
                MessageComposerKt.l(
                    first as () -> Unit,
                    second as SpeechRecognizerState,
                    onChange,
                    firstState,
                    fifth as androidx.compose.runtime.MutableState<*>,
                    receiver
                )
            }

            else -> {
                val scope = arg as DisposableEffectScope
                // Stays null unless a marker is added, so the disposal below does nothing when no
                // class matches or the label is empty.
                var marker: Marker? = null
                val selectedClass = second as IntState
                // Picks the class whose id equals the selected value in second; if none matches,
                // no marker is drawn.
                val taxiClass = (first as TaxiClassesResponseSuccess).classes
                    .firstOrNull { it.id == selectedClass.intValue }
                if (taxiClass != null) {
                    val label = taxiClass.label
                    if (label.length > 0) {
                        // Render the label layout into a bitmap used as the marker icon.
                        val view = LayoutInflater.from(third as Context).inflate(2131558729, null)
                        val textView: TextView? = view.findViewById(2131362913)
                        if (textView != null) {
                            textView.text = label
                        }
                        // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the layout takes its
                        // natural size, which then sizes the bitmap; createBitmap throws if either
                        // measured side is 0.
                        view.measure(0, 0)
                        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                        val bitmap = Bitmap.createBitmap(
                            view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(0)
                        view.draw(canvas)
                        val resources = view.resources
                        val icon = MarkerIconFactory.create(
                            DrawableIcons.fromDrawable(BitmapDrawable(resources, bitmap))
                        )
                        val options = MarkerOptions()
                        options.position((fifth as Place).toLatLng())
                        // The bottom centre of the icon sits on the place, so the label appears
                        // above the point; the zIndex draws it over markers with a lower zIndex.
                        options.anchor(0.5f, 1.0f)
                        options.icon(icon)
                        options.zIndex(1000.0f)
                        marker = (fourth as GoogleMap).addMarker(options)
                    }
                }
                // Removes the marker when the effect leaves composition or restarts, so a changed
                // selection does not leave the old marker on the map.
                scope.onDispose { marker?.remove() }
            }
        }
    }

    /**
     * Same fields as the primary constructor in a different parameter order, with first typed as a
     * function.
     */
    constructor(second: Any?, third: Any?, first: Function1<*, *>, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes kind to 2 and puts the paging items, click handler, navigator, empty-list action and
     * message in the slots that branch reads.
     */
    constructor(
        pagingItems: LazyPagingItems<*>,
        onItemClick: Function1<*, *>,
        navigator: Navigator,
        onAction: () -> Unit,
        message: String
    ) {
        kind = 2
        second = pagingItems
        first = onItemClick
        third = navigator
        fourth = onAction
        fifth = message
    }
}
