/*
 * Drives the support screen for one support flow. It decodes SupportArgs from saved state and
 * loads the screen body through a CachedFetcher. Each request is built from the latest location,
 * the stored preferences, the selected area and the user's fleet id. Each answer's area becomes
 * the selection, and a user's choice is saved under the flow's topic before the loader is
 * invalidated, so the next load sends it. Taps on support entries become navigation events through
 * the caller's callback, or they start Android intents directly.
 */
package app.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository as SessionHolder
import app.fetch.CachedFetcher
import app.help.topic.LoadSupportLambda
import app.help.topic.Suggestion
import app.help.topic.SubmitSupportLambda
import app.help.topic.TopicState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder as ArgsDecoderConfig
import app.location.LocationObserver
import app.preferences.AppPreferencesRepository
import app.startup3.StartupFlow as SupportTopic
import com.onesignal.OneSignal as CrashReporter
import app.navigation.SupportRoute
import app.ui.StringResolver
import app.ui.payment.FlowConverter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import tormevan.rider.data.support.CallSupportScreenItem
import tormevan.rider.data.support.ChatSupportScreenItem
import tormevan.rider.data.support.EmailSupportScreenItem
import tormevan.rider.data.support.SupportScreenBody
import tormevan.rider.data.support.TutorialSupportScreenItem
import tormevan.rider.data.support.WebSupportScreenItem
import tormevan.rider.feature.support.SupportArgs
import java.net.URLDecoder

/**
 * supportRepository supplies the signed-in user and fleet id, locationSource the last location,
 * and supportApi the stored per-topic area ids.
 */
class SupportViewModel(
    savedStateHandle: SavedStateHandle,
    topicState: TopicState,
    val supportRepository: SessionHolder,
    val locationSource: LocationObserver,
    val supportApi: AppPreferencesRepository,
) : ViewModel() {
    /**
     * The argument arrives URL-encoded (for example %22 for a quote) under "argumentPlaceholder",
     * so it is URL-decoded as UTF-8 before Moshi parses it. A missing key throws while the view
     * model is being built.
     */
    val args = ArgsDecoderConfig().build().let { decoder ->
        val json = (savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")).run {
            URLDecoder.decode(this, "utf-8")
        }
        // A null parse result fails this cast, so construction stops instead of leaving args null.
        decoder.adapter(SupportArgs::class.java).fromJson(json) as SupportArgs
    }
    /**
     * Null when no topic's type equals the flow. Then no stored area is read as a fallback and
     * sendSelection stores nothing.
     */
    val supportTopic = SupportTopic.entries.firstOrNull { it.type == args.controlFlow }
    val repoFlow = supportRepository.userFlowReader
    /**
     * Starts from the sub-account id passed in the arguments, which may be null. Later it holds
     * the user's choice or the last answer's area.
     */
    val selectedItem = MutableStateFlow(args.subAccountId)
    val selectedItemFlow = selectedItem.asStateFlow()
    val bodyLoader = CachedFetcher(
        request = SubmitSupportLambda(
            repository = topicState,
            bodyProvider = {
                val location = locationSource.lastLocationFlow.value
                val prefs = supportApi.appPreferences.first()
                SupportScreenBody(
                    flow = args.controlFlow,
                    userLongitude = location?.longitude,
                    userLatitude = location?.latitude,
                    areaId = selectedItemFlow.value ?: when (supportTopic) {
                        null -> null
                        SupportTopic.TAXI -> prefs.supportAreaIdForTaxi
                        SupportTopic.RENTAL -> prefs.supportAreaIdForRental
                        SupportTopic.SHARING -> prefs.supportAreaIdForSharing
                    },
                    fleetId = supportRepository.getUserFleetId()
                )
            },
        )::invoke,
        onUnauthorized = LoadSupportLambda(topicState)::invoke,
        dispatcher = Dispatchers.IO
    )
    /**
     * Stays null until the first converted value arrives. WhileSubscribed(5000) keeps the upstream
     * alive for five seconds after the last collector leaves, so a quick resubscribe does not
     * restart it.
     */
    val uiState = FlowConverter.convert(bodyLoader.flow)
        .onEach { }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // A failed load opens the event router's error dialog; the screen's state stays empty.
        bodyLoader.onError = topicState.uiMessages::handleNetworkError
        // Each answer's chosen area becomes the selection that the area field shows and the next
        // load sends (a fetched answer only: an invalidated entry shows its old answer meanwhile).
        bodyLoader.transform = { selectedItem.value = it.selectedAreaId }
        // Adds the in-app message trigger screen=support.
        CrashReporter.InAppMessages.addTrigger("screen", "support")
    }

    /**
     * The order matters. The selection is set first so the body built by the invalidated reload
     * carries it. It is then stored for the topic so later sessions without a selection fall back
     * to it. For example, sendSelection(3) under TAXI sends areaId 3 on the next load.
     */
    suspend fun sendSelection(subAccountId: Int) {
        selectedItem.value = subAccountId
        when (supportTopic) {
            null -> Unit
            SupportTopic.TAXI -> supportApi.setSupportAreaIdForTaxi(subAccountId)
            SupportTopic.RENTAL -> supportApi.setSupportAreaIdForRental(subAccountId)
            SupportTopic.SHARING -> supportApi.setSupportAreaIdForSharing(subAccountId)
        }
        // Runs last, so the refetch sees both the new selection and the stored value.
        bodyLoader.invalidate()
    }

    /**
     * A tapped support entry: a tutorial opens the flow's tutorial (OpenTutorial), a web entry its
     * page in the web view (OpenWebView, under the entry's title when the page has none) or a
     * messenger link (tg://, whatsapp://, viber://) in that messenger, an e-mail entry a SEND
     * intent (Gmail first, then any mail app; the subject names the vehicle when there is one), a
     * chat entry the chat of the signed-in user (OpenChat; nothing without a user) and a call entry
     * the dialer. The events go to [onNavigate], which also takes the screen's SupportRoute.
     */
    fun onItemClick(item: Suggestion, context: Context, strings: StringResolver, onNavigate: (SupportRoute) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val send = onNavigate as (Any) -> Unit
        when (item) {
            is TutorialSupportScreenItem -> send(OpenTutorial(args.controlFlow))
            is WebSupportScreenItem -> {
                val url = item.data.url
                // Only these three schemes leave the app. Any other URL, http included, goes to
                // the in-app web view.
                if (url.startsWith("tg://") || url.startsWith("whatsapp://") || url.startsWith("viber://")) {
                    try {
                        // If no installed app handles the scheme, the exception is only recorded
                        // to Crashlytics and nothing opens.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    // The page's own title comes first; the entry's title is used only when the
                    // page has none.
                    send(OpenWebView(url, item.data.title ?: item.title))
                }
            }
            is EmailSupportScreenItem -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(item.data.email))
                val vehicle = args.vehicleName
                if (vehicle != null) {
                    // The subject joins the resolved "feedback.subject" text and the vehicle name
                    // with " - ", for example "<subject> - Car 12".
                    intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s - %s", strings.resolve("feedback.subject"), vehicle))
                }
                intent.setPackage("com.google.android.gm")
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        // Clearing the package lets the same intent resolve to any app that takes
                        // a text/plain SEND. If that also fails, the error is only recorded.
                        intent.setPackage(null)
                        context.startActivity(intent)
                    } catch (e2: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e2)
                    }
                }
            }
            is ChatSupportScreenItem -> {
                // Reads the current user at tap time rather than subscribing, so a user who is
                // still loading gives no event.
                val user = repoFlow.value
                if (user != null) {
                    send(OpenChat(user))
                }
            }
            is CallSupportScreenItem -> {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // NEW_TASK lets the dialer start even when the context is not an activity. Any
                    // exception here is recorded instead of being thrown to the caller.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("tel:" + item.data.phone)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else -> Unit
        }
    }
}
