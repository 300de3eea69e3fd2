/*
 * Registration event starting Google sign-in, carrying a Context and an optional server client ID.
 */
package app.ui.wrappers

import android.content.Context

data class ContinueWithGoogle(
    val context: Context,
    val serverClientId: String?
) : RegistrationEvent
