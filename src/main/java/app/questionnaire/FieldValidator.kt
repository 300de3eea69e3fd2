/*
 * Checks one input against a field's minimum length and a regex after a 300 ms pause, and records
 * a failure in a shared error map keyed by field id. The class is a suspend function of
 * CoroutineScope, so an instance can be launched directly as a coroutine block that runs validate.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import tormevan.rider.data.user.QuestionnaireInputField
import kotlin.text.Regex as RegexMatcher2
import app.questionnaire.FieldValidationMode as ValidationError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FieldValidator(
    private val input: String,
    private val field: QuestionnaireInputField,
    private val validator: RegexMatcher2,
    private val errorsState: MutableState<Map<Int, ValidationError>>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form that compiled callers launch it with: the trailing completion is the one that a
     * new block starts without.
     */
    constructor(
        input: String,
        field: QuestionnaireInputField,
        validator: RegexMatcher2,
        errorsState: MutableState<Map<Int, ValidationError>>,
        completion: Continuation<*>?
    ) : this(input, field, validator, errorsState)

    override suspend fun invoke(scope: CoroutineScope) = validate()

    suspend fun validate() {
        // If the coroutine is cancelled during this pause, delay throws and no error is recorded.
        delay(300L)
        // Length is checked first, so an input that is both short and off-pattern is reported as
        // TooShort.
        val error = when {
            input.length < field.minLength -> field.id to ValidationError.TooShort
            !validator.matches(input) -> field.id to ValidationError.InvalidInput
            else -> null
        }

        // A passing input leaves the map unchanged; a failure adds or replaces only this field's
        // entry.
        error?.let {
            errorsState.value = errorsState.value + it
        }
    }
}
