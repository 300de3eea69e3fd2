@file:JvmName("FocusManager")

package app.compat.calls

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Forwarders to androidx.compose.ui.focus.FocusManager, with FocusDirection values as Int.

/**
 * moveFocus(focusDirection) with the direction's packed value: 1 Next, 2 Previous, 3 Left,
 * 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit. Answers whether focus moved.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun moveFocus(focusManager: FocusManager, focusDirection: Int): Boolean {
    val direction = when (focusDirection) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        8 -> FocusDirection.Exit
        else -> throw IllegalArgumentException("No focus direction $focusDirection")
    }
    return focusManager.moveFocus(direction)
}

/** clearFocus() in its `$default` form with force left at false: the focused element loses focus. */
fun clearFocus(focusManager: FocusManager) {
    focusManager.clearFocus()
}
