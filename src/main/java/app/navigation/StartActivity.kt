/*
 * A request to launch the Intent built from a Context; by default a missing activity is ignored.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

data class StartActivity @JvmOverloads constructor(
    val intent: (Context) -> Intent,
    val onActivityNotFoundException: (ActivityNotFoundException, Context) -> Unit = { _, _ -> },
) : NavigationRequest()
