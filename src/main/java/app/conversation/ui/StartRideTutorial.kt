package app.conversation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.TutorialTopBar
import app.ride.TutorialState
import app.ride.TutorialStepsSuccess
import app.ui.StringResolver
import app.ui.components.LoadingIndicator
import app.ui.components2.WeightedButton
import app.ui.payment.TutorialSteps
import tormevan.rider.data.tutorial.TutorialStep

/**
 * The start-ride screen's content: the top bar with the ride's title ([rideName]), the back arrow
 * and the support button; the vehicle's start tutorial (a spinner until its steps have loaded);
 * and the start-ride button ("start.ride"), which shows a spinner and takes no clicks while
 * [loading].
 */
@Composable
fun ReactionTestComposable(
    tutorialState: TutorialState,
    loading: Boolean,
    rideName: String,
    onStartRideClick: () -> Unit,
    labels: StringResolver,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TutorialTopBar(
            rideId = rideName,
            onBackClick = onBackClick,
            onSupportClick = onSupportClick,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, end = 24.dp),
        ) {
            if (tutorialState is TutorialStepsSuccess) {
                TutorialSteps(tutorialState.tutorialSteps.filterIsInstance<TutorialStep>())
            } else {
                LoadingIndicator()
            }
        }
        WeightedButton(
            text = labels.resolve("start.ride"),
            onClick = onStartRideClick,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 16.dp),
            isLoading = loading,
        )
    }
}
