/*
 * The Google sign-in choice, carrying a Context and an optional server client id.
 */
package app.login

import android.content.Context

data class ContinueWithGoogle(
    val context: Context,
    val serverClientId: String?
) : SignInMethod
