/*
 * Retries a suspending block after each CancellationException, tests a code point's
 * Character.getType category, and assembles a PickerState from a sheet state and a
 * KeyboardVisibility. rememberPickerState reads each object back from the composer with L() and
 * builds a new one only when the empty marker D0.l_2.a comes back, handing the new object to f0.
 */
package app.ui.payment

import java.util.concurrent.CancellationException

import picker.KeyboardVisibility
import picker.PickerState
import sheets.SheetValueFilter

const val START_INDEX: Int = 0

// Runs the block up to the given number of times, trying again while it gets cancelled
suspend fun repeatSuspending(
    attempts: Int,
    function: suspend () -> Unit,
) {
    // With attempts of zero or less the block never runs. If every attempt is cancelled, the loop
    // ends and returns normally. Any other exception propagates on its first throw.
    var index = 0
    while (index < attempts) {
        try {
            function()
            return
        } catch (ex: CancellationException) {
            index++
        }
    }
}

fun isPunctuationCode(i: Int): Boolean {
    var isPunctuation: Boolean = true
    // Returns true only for the seven category codes listed; every other code gives false.
    when (Character.getType(i)) {
        23, 20, 22, 30, 29, 24, 21 -> isPunctuation = isPunctuation
        else -> isPunctuation = false
    }
    return isPunctuation
}

fun rememberPickerState(
    function: Function1<Any?, Any?>?,
    composer: D0.m_2,
    defaultMask: Int,
): PickerState {
    val composerImpl = composer as D0.q_2
    // Each W(key) here is closed by a later p(false) in nested order, including the pair inside
    // the defaultMask branch, so added steps must keep the pairs balanced.
    composerImpl.W(2070707701)
    val empty = D0.l_2.a
    var confirmChange = function
    // With bit 2 of defaultMask set, the passed function is ignored and a cached
    // SheetValueFilter(4) is used instead; with defaultMask 0 the argument, possibly null, goes
    // through unchanged.
    if ((defaultMask and 2) != 0) {
        composerImpl.W(-21685784)
        var defaultFilter = composerImpl.L()
        if (defaultFilter == empty) {
            defaultFilter = SheetValueFilter(4)
            composerImpl.f0(defaultFilter)
        }
        @Suppress("UNCHECKED_CAST")
        confirmChange = defaultFilter as Function1<Any?, Any?>
        composerImpl.p(false)
    }
    val sheetState = androidx.compose.material.a_2.c(b0.e_2.s(0, 0, null, 7), confirmChange, composerImpl, 3120, 0)
    composerImpl.W(1251392408)
    val insets = h0.V_2.d(composerImpl)
    val density = composerImpl.k(p1.h0_2.f) as K1.b
    val imeVisible = D0.d_2.X(insets.c.e().d > 0, composerImpl)
    val keyboardController = composerImpl.k(p1.h0_2.m) as D1.E_2
    composerImpl.W(726699408)
    // Built only on the empty branch; later calls reuse the stored KeyboardVisibility even if
    // keyboardController or imeVisible differ.
    var keyboardState = composerImpl.L()
    if (keyboardState == empty) {
        keyboardState = KeyboardVisibility(keyboardController, imeVisible)
        composerImpl.f0(keyboardState)
    }
    val keyboard = keyboardState as KeyboardVisibility
    composerImpl.p(false)
    composerImpl.p(false)
    composerImpl.W(-21674716)
    var pickerState = composerImpl.L()
    if (pickerState == empty) {
        pickerState = PickerState(sheetState, keyboard)
        composerImpl.f0(pickerState)
    }
    val state = pickerState as PickerState
    composerImpl.p(false)
    composerImpl.p(false)
    return state
}
