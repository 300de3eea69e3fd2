@file:JvmName("PrimaryButtonUIState")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compat.calls

import com.stripe.android.paymentsheet.ui.PrimaryButton

// Forwarders to com.stripe.android.paymentsheet.ui.PrimaryButton.UIState, which the library keeps
// internal: the state is passed and returned untyped.

/** copy(enabled = enabled): the state with only its enabled flag changed. */
fun copy(state: Any, enabled: Boolean): Any = (state as PrimaryButton.UIState).copy(enabled = enabled)
