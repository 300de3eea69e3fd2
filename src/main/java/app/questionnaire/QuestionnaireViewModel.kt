/*
 * Drives the questionnaire screen. It parses its arguments from saved state and loads the
 * questionnaire through a cached fetcher whose latest non-null result is answersState. submit
 * saves against that result, and screen events leave through actionFlow.
 */
package app.questionnaire

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import app.auth.QuestionnaireLambda
import app.auth.SeventhSessionStepLambda
import app.coroutines.CoroutineUtils
import core.EventRouter as CallbackDispatcher
import app.fetch.CachedFetcher
import com.squareup.moshi.Moshi
import com.onesignal.OneSignal
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.rider.data.user.SaveQuestionnaireResponse

class QuestionnaireViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    val dataSource: AuthRepository,
    val tracker: CoroutineUtils,
    val errorChannel: CallbackDispatcher
) : ViewModel() {
    /**
     * Construction throws when the saved-state entry is absent, and the !! throws if parsing
     * yields null.
     */
    val args: QuestionnaireArgs =
        Moshi.Builder().build()
            .adapter(QuestionnaireArgs::class.java)
            .fromJson(
                (savedStateHandle.get<String>("argumentPlaceholder")
                    ?: throw Throwable(
                        "argumentPlaceholder not set"
                    )).let {
                    // The argument arrives URL-encoded, so it is decoded as UTF-8 before Moshi
                    // parses it.
                    URLDecoder.decode(it, "utf-8")
                }
            )!!

    /**
     * A buffered channel lets handleSaveResponse send without suspending until the buffer fills.
     * receiveAsFlow gives each event to only one collector.
     */
    val actionChannel = Channel<ApiErrorEvent>(Channel.BUFFERED)
    val actionFlow = actionChannel.receiveAsFlow()

    /**
     * Fetches the questionnaire for args.id on the IO dispatcher.
     */
    val answersLoader =
        CachedFetcher(
            request = QuestionnaireLambda(dataSource, args.id),
            onUnauthorized = SeventhSessionStepLambda(dataSource),
            dispatcher = Dispatchers.IO
        )

    /**
     * This stays null until the first load, and submit returns early until then.
     */
    val answersState =
        answersLoader.flow
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This is set true in submit's onStart and false in its onFinally.
     */
    val savingFlag = MutableStateFlow(false)

    /**
     * This holds the elapsed-realtime of the last save made without a questionnaire id.
     */
    val errorState = MutableStateFlow<Long?>(null)

    init {
        // A failed load opens the event router's error dialog; the questionnaire stays empty.
        answersLoader.onError = errorChannel::handleNetworkError
        // Sets the OneSignal in-app trigger "screen" for this screen.
        OneSignal.InAppMessages.addTrigger("screen", "pre_ride_questionnaire")
        analytics.logEvent("PRE_RIDE_QUESTIONNAIRE_OPENED")
    }

    /**
     * Saves the screen's answers against the loaded questionnaire: savingFlag is up while the
     * request runs, the response goes to handleSaveResponse and a failure to handleSaveError.
     * Before the questionnaire has loaded there is nothing to save against.
     */
    fun submit(answers: Map<Int, String>) {
        val response = answersState.value ?: return
        // onSuccess casts the value returned by filterEmptyAnswers to SaveQuestionnaireResponse.
        tracker.launchRequest(
            viewModelScope,
            onStart = { savingFlag.value = true },
            block = { filterEmptyAnswers(this, QuestionnaireSave(answers), response) },
            onSuccess = { handleSaveResponse(it as SaveQuestionnaireResponse, this) },
            onError = { handleSaveError(it, this) },
            onFinally = { savingFlag.value = false },
        )
    }
}
