/*
 * Fills the dialog's card area with the tutorial content, passing three localized strings and the
 * step state through unchanged. While composing, it also writes to stateFlag whether the box's
 * minimum height is within lengthLimit plus one dp. The caller reads that flag to switch its box
 * to a fixed height.
 */
package app.tutorial2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.util.resolveString
import app.ui.StringResolver as Localizer
import app.core.TutorialContent as PreviewContent

/**
 * stateFlag is written on every composition, so its value follows the latest constraints. The
 * extra 1.dp means that, with a 350.dp limit, a minHeight of 351.dp still counts as compact, while
 * 352.dp does not.
 */
@Composable
internal fun BoxWithConstraintsScope.TutorialCardContent(
    stateFlag: MutableState<Boolean>,
    lengthLimit: Dp,
    localizer: Localizer,
    hasPrevious: Boolean,
    hasNextEnabled: Boolean,
    steps: List<*>,
    selectedIndex: Int,
    onStepSelected: (Int) -> Unit,
    stepCount: Int,
    onClose: (Int) -> Unit,
    isLastStep: Boolean,
) {
    // Marks the content as compact when the available height does not exceed the limit
    stateFlag.value = minHeight <= lengthLimit + 1.dp
    // The column fills the constraints box, so the content gets all of the box's space.
    Column(modifier = Modifier.fillMaxSize()) {
        PreviewContent(
            resolveString(localizer, "how.to.ride"),
            resolveString(localizer, "how.to.park"),
            hasPrevious,
            hasNextEnabled,
            steps,
            resolveString(localizer, "tutorial.placeholder.text"),
            selectedIndex,
            onStepSelected,
            stepCount,
            onClose,
            isLastStep,
        )
    }
}
