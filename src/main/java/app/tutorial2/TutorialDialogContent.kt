/*
 * Lays out the tutorial dialog as a title bar above either a loading indicator or a scrollable
 * column. The column holds the step card and a full-width bottom button. The card box starts
 * weighted to fill the column and switches to a fixed 350.dp once TutorialCardContent reports,
 * through the shared isCompact flag, that its space is that small. Every step value and callback
 * is passed straight through to the card.
 */
package app.tutorial2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.WeightedButton
import app.ui.util.resolveString
import app.ui.components.BottomScrollShadow as ScrollEffect
import app.ui.StringResolver as Localizer
import app.theme.Dimens.screenBottomPadding as ButtonBottomPadding
import app.ui.components.LoadingIndicator
import app.ui.components.AppButton as buildPanel

@Composable internal fun TutorialDialogContent(
    localizer: Localizer,
    onBack: () -> Unit,
    isLoading: Boolean,
    onNextClick: () -> Unit,
    isEndTutorial: Boolean,
    hasPrevious: Boolean,
    hasNextEnabled: Boolean,
    steps: List<*>,
    selectedIndex: Int,
    onStepSelected: (Int) -> Unit,
    stepCount: Int,
    onClose: (Int) -> Unit,
    isLastStep: Boolean,
) {
    Column {
        WeightedButton(
            title = resolveString(localizer, "tutorial.title"),
            onBack = onBack,
        )
        // While loading, the card and the button are not composed, so isCompact is dropped and
        // starts again at false after loading ends.
        if (isLoading) {
            LoadingIndicator()
        } else {
            Box {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val lengthLimit = 350.dp
                    val isCompact = remember { mutableStateOf(false) }
                    // Once compact, the box gets exactly 350.dp, whose minHeight of 350.dp passes
                    // the card's check again, so the flag stays true while it is remembered.
                    BoxWithConstraints(
                        modifier = if (isCompact.value) {
                            Modifier.height(lengthLimit)
                        } else {
                            Modifier.weight(1f).fillMaxSize()
                        }
                    ) {
                        TutorialCardContent(
                            stateFlag = isCompact,
                            lengthLimit = lengthLimit,
                            localizer = localizer,
                            hasPrevious = hasPrevious,
                            hasNextEnabled = hasNextEnabled,
                            steps = steps,
                            selectedIndex = selectedIndex,
                            onStepSelected = onStepSelected,
                            stepCount = stepCount,
                            onClose = onClose,
                            isLastStep = isLastStep,
                        )
                    }
                    val nextText = resolveString(localizer, "tutorial.next")
                    val closeText = resolveString(localizer, "tutorial.close")
                    // isEndTutorial set shows the next label; otherwise the button shows the close
                    // label.
                    buildPanel(
                        onClick = onNextClick,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = ButtonBottomPadding),
                        text = if (isEndTutorial) nextText else closeText,
                    )
                }
                // The shadow is drawn after the column in the Box, so it sits on top, and it is
                // shown while more content lies below.
                ScrollEffect(scrollState.canScrollForward)
            }
        }
    }
}
