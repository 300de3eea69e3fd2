package app.questionnaire

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The pre-ride questionnaire opened by id: its fields come from the server, the answers are saved there and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionnaireViewModelTest {
    @get:Rule val rider = SignedInRider("questionnaire-test")

    @Test
    fun theAnswersAreSavedAndTheQuestionnaireCloses() {
        val (formId, fields) = rider.backend.data.questionnaires.entries.single()
        val fieldId = fields.single()["id"] as Int
        val viewModel = QuestionnaireViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22id%22%3A$formId%7D")),
            rider.analytics,
            rider.repository,
            CoroutineUtils(0) { throw it },
            EventRouter(rider.repository, rider.navigation),
        )
        viewModel.viewModelScope.launch { viewModel.answersState.collect {} }
        rider.await { viewModel.answersState.value }

        viewModel.submit(mapOf(fieldId to "4711"))

        assertEquals(QuestionnaireClosed, rider.await { viewModel.actionChannel.tryReceive().getOrNull() })
        val user = rider.backend.data.users.values.single()
        assertEquals(formId, user.questionnaireFormId)
        assertEquals("4711", user.questionnaireAnswers[fieldId])
    }
}
