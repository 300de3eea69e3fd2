package app.actions

import androidx.compose.runtime.MutableState

/**
 * A click that flips a boolean state. Kind 25 is the map's filter button, whose state is the
 * filter sheet's visibility: a tap opens the sheet (and would close it if it were open).
 */
class StateToggleAction(
    val kind: Int,
    val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            25 -> state.value = !state.value
            else -> throw IllegalArgumentException("No state toggle of kind $kind")
        }
    }
}
