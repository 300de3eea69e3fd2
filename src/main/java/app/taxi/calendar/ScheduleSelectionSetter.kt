package app.taxi.calendar

import androidx.compose.runtime.MutableState

/**
 * A wheel's selection callback in the taxi calendar: the chosen date or time becomes the value of
 * the screen's selection state.
 */
class ScheduleSelectionSetter(
    private val selection: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        selection.value = value
    }
}
