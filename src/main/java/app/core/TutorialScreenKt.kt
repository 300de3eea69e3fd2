/*
 * Renders a tutorial screen. TutorialScreen resolves its view model, collects the tutorial state,
 * string resolver and loading flag as Compose state, and hands them with the view model's
 * callbacks to the stateless TutorialContent. TutorialContent stacks a top bar, a weighted step
 * list and a bottom bar. StepList draws each TutorialStep through StepItem as a round picture with
 * a numbered badge beside its text. Message is a centred image-and-text block for use inside a
 * Column, and the three TextFieldValue extensions slice the annotated text around the selection.
 */
@file:JvmName("TutorialScreenKt")

package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ride.TutorialState as EndRideListener
import app.endride.EndRideViewModel
import app.ui.StringResolver
import app.theme2.Palette
import app.theme.AppTheme
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.StatusBarEffect
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import tormevan.rider.data.tutorial.TutorialStep
import kotlin.math.max
import kotlin.math.min

const val ZERO: Int = 0

@Composable
fun TutorialScreen(viewModel: EndRideViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<EndRideViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading through the delegate makes this composable recompose whenever rideLocation emits a
    // new tutorial state.
    val tutorial by viewModel.rideLocation.collectAsState()
    val stringResolver by viewModel.localization.observe().collectAsState()
    val loading by viewModel.loading.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A null title falls back to an empty string, so TutorialContent always receives a non-null
    // id.
    val rideId = viewModel.args.title ?: ""
    // onSupport launches in the composition's own scope, so a running onSupport call is cancelled
    // when the screen leaves composition.
    TutorialContent(
        stringResolver,
        rideId,
        tutorial,
        loading,
        onSupport = { scope.launch { viewModel.onSupport(context) } },
        onSupportClick = viewModel::onSupportClick,
        onBackButtonClick = viewModel::onBackButtonClick
    )
    StatusBarEffect(
        color = Color.Transparent,
        darkIcons = true,
    )
    PreviewDarkSystemBars()
    // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it below
    // that state. As a result, onScreenStarted runs again after every return from the background,
    // not just once. Keying on lifecycleOwner restarts this if the owner changes.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.onScreenStarted()
        }
    }
}

@Composable
fun TutorialContent(
    stringResolver: StringResolver,
    rideId: String,
    tutorial: EndRideListener?,
    loading: Boolean,
    onSupport: () -> Unit,
    onSupportClick: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TutorialTopBar(
                rideId = rideId,
                onBackClick = onBackButtonClick,
                onSupportClick = onSupportClick
            )
            // The weight gives the step list all height left over after the two bars. A null
            // tutorial yields an empty list rather than a crash.
            Box(modifier = Modifier.weight(1.0f).padding(horizontal = 24.dp)) {
                StepList(entries = tutorial?.steps.orEmpty())
            }
            TutorialBottomBar(
                stringResolver = stringResolver,
                loading = loading,
                onClick = onSupport
            )
        }
    }
}

@Composable
fun StepList(entries: List<TutorialStep>) {
    Column(
        modifier = Modifier.padding(top = 24.dp)
    ) {
        // Equal weighted spacers above and below split the spare height evenly, so the steps sit
        // vertically centred. For example, 200dp of spare height gives 100dp to each spacer.
        Spacer(Modifier.weight(1.0f))
        for (step in entries) {
            StepItem(step = step)
        }
        Spacer(Modifier.weight(1.0f))
    }
}

@Composable
fun StepItem(step: TutorialStep) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Picture with the step number badge in its top start corner
        Box(modifier = Modifier.padding(end = 24.dp)) {
            val borderWidth = step.borderWidth
            // The border is added only when the step defines a width. Padding by the same width
            // then insets the clipped picture inside the ring. For example, a width of 2 leaves a
            // 106dp picture inside the 110dp circle.
            val borderModifier = if (borderWidth != null) {
                Modifier
                    .border(borderWidth.dp, Color.Black.copy(alpha = step.borderAlpha), CircleShape)
                    .padding(borderWidth.dp)
            } else {
                Modifier
            }
            AsyncImage(
                model = step.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(110.dp)
                    .then(borderModifier)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Declared after the image in the same Box, the badge is drawn on top of it at the
            // Box's default top-start position. The 29dp white disc behind the 25dp accent disc
            // leaves a 2dp white ring.
            Box(
                modifier = Modifier
                    .size(29.dp)
                    .background(Color.White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(25.dp)
                        .background(AppTheme.colors.accent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = step.number.toString(),
                        color = AppTheme.colors.onAccent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }
            }
        }
        val infoText = step.text
        // A step without text renders a blank line instead of failing.
        Text(
            text = infoText ?: "",
            color = Palette.primaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 21.sp,
        )
    }
}

@Composable
fun ColumnScope.Message(text: String) {
    // The weight modifier needs a ColumnScope receiver, which is why this is an extension. It
    // makes the message take the parent column's remaining space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1.0f)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The matching spacer after the text centres the image and text vertically.
        Spacer(Modifier.weight(1.0f))
        Image(
            painter = painterResource(2131231228),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        Text(
            text = text,
            color = Palette.headerText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(Modifier.weight(1.0f))
    }
}

fun TextFieldValue.getSelectedText(): AnnotatedString {
    // Using min and max keeps the range ordered even when the selection is reversed, with its
    // start after its end.
    return annotatedString.subSequence(selection.min, selection.max)
}

fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString {
    // The end is clamped to the text length. For example, with length 10, selection.max 8 and
    // maxChars 5, the range is 8..10, which is two characters.
    return annotatedString.subSequence(selection.max, min(selection.max + maxChars, text.length))
}

fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString {
    // The start is clamped at zero. For example, with selection.min 3 and maxChars 5, the range is
    // 0..3, which is three characters.
    return annotatedString.subSequence(max(0, selection.min - maxChars), selection.min)
}
