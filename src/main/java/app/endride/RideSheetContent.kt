/*
 * Lays out a tutorial sheet inside a BoxWithConstraints: a scrollable column of tutorial steps
 * with a translucent button bar pinned to the bottom over it. The bar stores its measured height
 * in remembered state, and the step column turns that into bottom padding on the next composition.
 * The variant picks the end-ride or the unlock sheet, which differ in the expected steps type, the
 * main button's text and its colour. Each composition also writes the compact flag into the
 * caller's isCompact state.
 */
package app.endride

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.components2.WeightedButton
import app.ui.components.ComponentFactory.Companion.drawLabeledButton
import app.theme.Dimens.toolbarHeight as ContentTopPadding
import app.ui.payment.TutorialSteps as UnlockTutorialContent
import app.core.Message as UnlockTutorialScreen
import app.ui.StringResolver
import app.ui.util.resolveString as resolve
import app.theme2.Palette
import app.core.StepList as TutorialContent
import app.core.Message as TutorialScreen
import app.ride.TutorialStepsSuccess as UnlockTutorialSuccess

/**
 * Every value comes from the caller, and isCompact is shared so the caller can read what each
 * composition writes. invoke needs the scope of the enclosing box, whose maxHeight drives compact
 * mode and whose align pins the button bar.
 */
class RideSheetContent(
    val isCompact: MutableState<Boolean>,
    val threshold: Float,
    val steps: Any,
    val stringResources: StringResolver,
    val onEndRide: () -> Unit,
    val endRideEnabled: Boolean,
    val onSupport: () -> Unit,
    val variant: Int
) {
    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        // Variant 0 is the end-ride sheet; any other value, negative ones included, gives the
        // unlock sheet.
        when (variant) {
            0 -> {
                // Holds the button bar's height in pixels. It starts at 0, so the first frame has
                // no bottom padding until onGloballyPositioned stores the real height and triggers
                // recomposition.
                val bottomBarHeight = remember { mutableIntStateOf(0) }
                // Compact when the available height is at most the threshold (1dp tolerance)
                isCompact.value = scope.maxHeight <= (threshold + 1).dp
                // The threshold is read as dp. With a threshold of 400 and maxHeight 401dp, the
                // sheet is compact and held to 400dp; at 402dp it fills the box.
                val modifier = if (isCompact.value) Modifier.height(threshold.dp) else Modifier.fillMaxSize()
                // The horizontal padding comes before verticalScroll, so it stays fixed, while the
                // top, system-bar and bottom paddings come after it and scroll with the content.
                Column(
                    modifier = modifier
                        .padding(start = 24.dp, end = 24.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(top = ContentTopPadding)
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        // Keeps the scrolled content clear of the button bar measured below
                        .padding(bottom = with(LocalDensity.current) { bottomBarHeight.intValue.toDp() }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // For variant 0, steps must be a TutorialSuccess, or the cast throws
                    // ClassCastException.
                    val tutorialSteps = steps as TutorialSuccess
                    // An empty step list shows one placeholder message instead of the list.
                    if (tutorialSteps.tutorialSteps.isEmpty()) {
                        TutorialScreen(stringResources.resolve("tutorial.placeholder.text"))
                    } else {
                        TutorialContent(tutorialSteps.tutorialSteps)
                    }
                }
                // align is an extension of the box scope, so the modifier is built inside
                // with(scope) to pin the bar to the bottom centre of the box.
                val bottomModifier = with(scope) {
                    // The white is 95% opaque, so content scrolled beneath the bar shows through
                    // faintly.
                    Modifier
                        .background(Color.White.copy(alpha = 0.95f), RectangleShape)
                        .align(Alignment.BottomCenter)
                }
                // The bar's height is measured in pixels; at density 3, a 270px bar becomes 90dp
                // of bottom padding on the step column.
                Column(
                    modifier = bottomModifier
                        .padding(start = 24.dp, end = 24.dp)
                        .onGloballyPositioned { bottomBarHeight.intValue = it.size.height }
                        .focusProperties { canFocus = false }
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The main button calls onEndRide in the end-ride colour, and endRideEnabled
                    // is passed as WeightedButton's isLoading.
                    val buttonText = stringResources.resolve("end.ride.button")
                    WeightedButton(
                        onClick = onEndRide,
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Palette.endRideButton),
                        text = buttonText,
                        isLoading = endRideEnabled
                    )
                    val supportText = stringResources.resolve("support.title")
                    drawLabeledButton(
                        onClick = onSupport,
                        modifier = Modifier.padding(top = 6.dp),
                        text = supportText
                    )
                }
            }
            else -> {
                // Uses the same layout as variant 0 and differs only in the steps type, the button
                // text and the button colours.
                val bottomBarHeight = remember { mutableIntStateOf(0) }
                // Compact when the available height is at most the threshold (1dp tolerance)
                isCompact.value = scope.maxHeight <= (threshold + 1).dp
                val modifier2 = if (isCompact.value) Modifier.height(threshold.dp) else Modifier.fillMaxSize()
                Column(
                    modifier = modifier2
                        .padding(start = 24.dp, end = 24.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(top = ContentTopPadding)
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        // Keeps the scrolled content clear of the button bar measured below
                        .padding(bottom = with(LocalDensity.current) { bottomBarHeight.intValue.toDp() }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Here steps must be an UnlockTutorialSuccess, or the cast throws
                    // ClassCastException.
                    val tutorialSteps = steps as UnlockTutorialSuccess
                    if (tutorialSteps.tutorialSteps.isEmpty()) {
                        UnlockTutorialScreen(stringResources.resolve("tutorial.placeholder.text"))
                    } else {
                        UnlockTutorialContent(tutorialSteps.tutorialSteps)
                    }
                }
                val bottomModifier = with(scope) {
                    Modifier
                        .background(Color.White.copy(alpha = 0.95f), RectangleShape)
                        .align(Alignment.BottomCenter)
                }
                Column(
                    modifier = bottomModifier
                        .padding(start = 24.dp, end = 24.dp)
                        .onGloballyPositioned { bottomBarHeight.intValue = it.size.height }
                        .focusProperties { canFocus = false }
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The unlock text still triggers onEndRide, and no colours are passed, so
                    // WeightedButton uses its default colours.
                    val buttonText = stringResources.resolve("unlock.button")
                    WeightedButton(
                        onClick = onEndRide,
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        text = buttonText,
                        isLoading = endRideEnabled
                    )
                    val supportText = stringResources.resolve("support.title")
                    drawLabeledButton(
                        onClick = onSupport,
                        modifier = Modifier.padding(top = 6.dp),
                        text = supportText
                    )
                }
            }
        }
    }
}
