package app.questionnaire

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.core.QuestionnaireScreens
import app.ui.StringResolver
import app.ui.base.LocalStringResolver
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.WindowFrames
import testsupport.framesAt60Hz

/** The pre-ride questionnaire opened by id: its fields come from the server, the answers are saved there and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionnaireViewModelTest {
    @get:Rule val rider = SignedInRider("questionnaire-test")

    /** The questionnaire screen's view model, as the DI makes it, on the route's [argument]. */
    private fun questionnaire(argument: String) = QuestionnaireViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to argument)),
        rider.analytics,
        rider.repository,
        CoroutineUtils(0) { throw it },
        EventRouter(rider.repository, rider.navigation),
    )

    @Test
    fun theAnswersAreSavedAndTheQuestionnaireCloses() {
        val (formId, fields) = rider.backend.data.questionnaires.entries.single()
        val fieldId = fields.single()["id"] as Int
        val viewModel = questionnaire("%7B%22id%22%3A$formId%7D")
        viewModel.viewModelScope.launch { viewModel.answersState.collect {} }
        rider.await { viewModel.answersState.value }

        viewModel.submit(mapOf(fieldId to "4711"))

        assertEquals(QuestionnaireClosed, rider.await { viewModel.actionChannel.tryReceive().getOrNull() })
        val user = rider.backend.data.users.values.single()
        assertEquals(formId, user.questionnaireFormId)
        assertEquals("4711", user.questionnaireAnswers[fieldId])
    }

    /**
     * The profile's questionnaire (opened with no id): the drawn form shows the answers that the
     * rider saved before in a field with the form's keyboard, keeps a changed answer once saved, and the back key closes it
     * (QuestionnaireClosed, which the graph's handler pops).
     */
    @Test
    fun theProfilesQuestionnaireShowsTheSavedAnswersAndBackClosesIt() {
        framesAt60Hz()
        val (formId, fields) = rider.backend.data.questionnaires.entries.single()
        rider.backend.data.users.values.single().apply { questionnaireFormId = formId; questionnaireAnswers[fields.single()["id"] as Int] = "4711" }
        val viewModel = questionnaire("%7B%7D")
        val actions = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalStringResolver provides StringResolver()) { QuestionnaireScreens.QuestionnaireScreen(viewModel) { actions += it } }
        }
        val frames = WindowFrames()
        fun field(text: String) = semanticsNodes(activity.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        frames.await("the saved answer in its field") { field("4711") }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("1234"))
        frames.await("the typed answer") { field("1234") }!!
        // The focused field's keyboard is the one that the form's keyboard_type names (NUMBER: digits).
        field("1234")!!.config[SemanticsActions.RequestFocus].action!!()
        frames.idle(1)
        fun editor(view: View): EditorInfo? = EditorInfo().takeIf { view.onCreateInputConnection(it) != null }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editor(group.getChildAt(it)) } }
        assertEquals(InputType.TYPE_CLASS_NUMBER, editor(activity.window.decorView)!!.inputType and InputType.TYPE_MASK_CLASS)

        // The form's submit: the answer saved, the form reloaded, the new answer stays in the field.
        semanticsNodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "submit" } == true }.config[SemanticsActions.OnClick].action!!()
        frames.await("the reloaded answers") { viewModel.answersState.value?.inputFields?.single()?.value?.takeIf { it == "1234" } }
        frames.idle(1)
        assertEquals("1234", (field("1234") ?: field("4711"))?.config?.get(SemanticsProperties.EditableText)?.text)

        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(QuestionnaireClosed, actions.last())
    }
}
