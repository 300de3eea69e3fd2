package app.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository as SessionHolder
import app.fetch.CachedFetcher
import app.help.topic.LoadSupportLambda
import app.help.topic.SubmitSupportLambda
import app.help.topic.TopicState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder as ArgsDecoderConfig
import app.location.LocationObserver
import app.preferences.AppPreferencesRepository
import app.startup3.StartupFlow as SupportTopic
import com.onesignal.OneSignal as CrashReporter
import app.ui.payment.FlowConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import tormevan.rider.data.support.SupportScreenBody
import tormevan.rider.feature.support.SupportArgs
import java.net.URLDecoder

class SupportViewModel(
    savedStateHandle: SavedStateHandle,
    topicState: TopicState,
    val supportRepository: SessionHolder,
    val locationSource: LocationObserver,
    val supportApi: AppPreferencesRepository,
) : ViewModel() {
    /**
     * Arguments arrive URL-encoded as JSON under "argumentPlaceholder"; a missing key throws while
     * the view model is being built.
     */
    val args = ArgsDecoderConfig().build().let { decoder ->
        val json = (savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")).run {
            URLDecoder.decode(this, "utf-8")
        }
        decoder.adapter(SupportArgs::class.java).fromJson(json) as SupportArgs
    }
    /**
     * Null when no topic matches, in which case no stored area id is read or saved.
     */
    val supportTopic = SupportTopic.entries.firstOrNull { it.type == args.controlFlow }
    val repoFlow = supportRepository.userFlowReader
    /**
     * Starts from the passed subAccountId; a non-null value here takes precedence over the stored
     * per-topic area id.
     */
    val selectedItem = MutableStateFlow(args.subAccountId)
    val selectedItemFlow = selectedItem.asStateFlow()
    /**
     * The request body is rebuilt on each load, so it picks up the latest location, preferences
     * and selection.
     */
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
                        // With no matching topic and no selection, the area id is sent as null.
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
     * Upstream stays active for 5 seconds after the last subscriber leaves, so a brief
     * configuration change does not restart loading.
     */
    val uiState = FlowConverter.convert(bodyLoader.flow)
        .onEach { }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        CrashReporter.InAppMessages.addTrigger("screen", "support")
    }

    /**
     * Stores the choice for the current topic so later visits use it, then reloads with it.
     */
    suspend fun sendSelection(subAccountId: Int) {
        selectedItem.value = subAccountId
        when (supportTopic) {
            null -> Unit
            SupportTopic.TAXI -> supportApi.setSupportAreaIdForTaxi(subAccountId)
            SupportTopic.RENTAL -> supportApi.setSupportAreaIdForRental(subAccountId)
            SupportTopic.SHARING -> supportApi.setSupportAreaIdForSharing(subAccountId)
        }
        // Must come after the selection and preference updates so the reload sees the new area id.
        bodyLoader.invalidate()
    }
}
