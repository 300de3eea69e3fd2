package tormevan.app.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.branch.LambdaHolder

/**
 * The activity's first content: the app's root content, whose navigation graph holds the screens
 * that the trip actions lead to.
 */
@Composable
fun EmailEntryScreen(onSecureTripClick: () -> Unit, onContinueWithCodeTripClick: () -> Unit) {
    (LambdaHolder.content as ComposableLambda).invoke(currentComposer, 0)
}
