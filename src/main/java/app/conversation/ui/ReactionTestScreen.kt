/*
 * Runs the reaction test screen. ReactionTestComposable keeps the test's phase and a start
 * counter, maps them and the server's result to a ReactionTestState, and passes that to
 * ReactionTestBody, which draws the info text, the result area, the test circle and the footer. A
 * tap that starts the test goes up from the body through onStart, and a delay then turns the
 * circle active. A tap while waiting or active returns the phase to idle and dispatches
 * OnBigButtonClick, after which the new result decides what shows. ReactionResultText draws the
 * result area, and the two helpers at the end turn the server's format and color strings into text
 * and colors, falling back when parsing fails.
 */
package app.conversation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reaction.Failed
import app.reaction.NoResult
import app.reaction.NotSafe
import app.reaction.OnBigButtonClick
import app.reaction.ReactionResult
import app.reaction.ReactionTestState
import app.reaction.Success
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.BottomScrollShadow
import app.ui.components.PrimaryButton
import app.ui.components.ScreenTopBar
import app.ui.modifier.clickableArea
import app.ui.util.resolveString
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.delay
import tormevan.rider.data.vehicle.ReactionTestRequired
import kotlin.random.Random

/**
 * The reaction test screen's body as the reaction test route shows it (app.core.ScreenComposablesKt):
 * it runs the test itself (a tap on the circle starts a wait of a random time between the test's
 * delay bounds, then the circle turns active) and shows [result], the last answer of the server.
 * A tap during the wait is too early and is sent as -1; a tap on the active circle sends the time
 * since it turned active ([onEventDispatch] with OnBigButtonClick); a new start clears the result
 * ([onTestComplete] with NoResult). [onBack] gets true from the continue button after a pass, false
 * from the back arrow and the close button of a not-safe result.
 */
@Composable
fun ReactionTestComposable(
    navigator: StringResolver,
    onBack: (Any?) -> Unit,
    data: ReactionTestRequired,
    result: ReactionResult?,
    isApiInProgress: Boolean,
    onTestComplete: (ReactionResult) -> Unit,
    onEventDispatch: (OnBigButtonClick) -> Unit,
) {
    // The test's own phase: 0 idle (the result decides what shows), 1 waiting, 2 active.
    val phase = remember { mutableIntStateOf(0) }
    // Holds the value of the body's own start counter, passed through onStart. It is 1, 2, 3 and
    // so on, once per start, so each start is a new key for the LaunchedEffect below, and 0 means
    // no start has happened yet.
    val startRequest = remember { mutableIntStateOf(0) }
    // While the local phase is waiting or active, it overrides the server's result. When the phase
    // is idle, the result decides: for example, Failed with time 320 and 2 remaining attempts
    // becomes ReactionTestState.Failed(320, 2). NoResult, null or any other result shows Idle.
    val state = when (phase.intValue) {
        1 -> ReactionTestState.Waiting
        2 -> ReactionTestState.Go
        else -> when (result) {
            is Success -> ReactionTestState.Success(result.reactionTime)
            is Failed -> ReactionTestState.Failed(result.reactionTime, result.remainingAttempts)
            is NotSafe -> ReactionTestState.NotSafe(result.reactionTime)
            else -> ReactionTestState.Idle
        }
    }
    // onStart clears the previous result before it enters the waiting phase, so the old outcome
    // can't show again once the phase returns to idle. onTap sets the phase to idle before it
    // dispatches, so from then on the idle branch above shows whatever result arrives next.
    ReactionTestBody(
        localizer = navigator,
        onFinish = { onBack(it) },
        required = data,
        state = state,
        isLoading = isApiInProgress,
        onStart = {
            onTestComplete(NoResult)
            phase.intValue = 1
            startRequest.intValue = it
        },
        onTap = {
            phase.intValue = 0
            onEventDispatch(OnBigButtonClick(it))
        },
    )
    // Each start waits its own random time; a tap that ends the wait early leaves the phase, and
    // then the circle doesn't turn active.
    LaunchedEffect(startRequest.intValue) {
        // The effect also runs on the first composition with key 0, and this guard keeps that run
        // from starting a wait.
        if (startRequest.intValue > 0) {
            // The minimum defaults to 1 second and a negative value is raised to 0. The maximum
            // defaults to the minimum and is never below it, so the random bound below is at least
            // 1. Example: with min 2 and max 5, the wait is 2000 plus a random value from 0 to
            // 3000, that is 2000 to 5000 ms.
            val min = (data.delayMinSeconds ?: 1).coerceAtLeast(0)
            val max = (data.delayMaxSeconds ?: min).coerceAtLeast(min)
            delay(1000L * min + Random.nextLong(1000L * (max - min) + 1))
            // A too-early tap doesn't change the key, so this wait isn't cancelled. It runs to its
            // end, and this check keeps it from turning the circle active after the phase has left
            // waiting.
            if (phase.intValue == 1) {
                phase.intValue = 2
            }
        }
    }
}

/**
 * Draws the screen for the given state. Each state picks the circle's color, its label and what a
 * tap on it does. While isLoading, taps are ignored and a looping animation replaces the label.
 * onFinish gets false from the top bar's back arrow and from a not-safe close, and true from the
 * continue button.
 */
@Composable
private fun ReactionTestBody(
    localizer: StringResolver,
    onFinish: (Boolean) -> Unit,
    required: ReactionTestRequired,
    state: ReactionTestState,
    isLoading: Boolean,
    onStart: (Int) -> Unit,
    onTap: (Int) -> Unit,
) {
    Column {
        ScreenTopBar(
            title = resolveString(localizer, "reaction.test.title"),
            onBack = { onFinish(false) },
            elevated = false,
        )
        Box {
            val scrollState = rememberScrollState()
            // Starts at 1 px, so the first frame is laid out compact until onSizeChanged reports
            // the real height.
            val viewportHeight = remember { mutableIntStateOf(1) }
            // Short viewports get smaller spacings and a smaller test circle
            val isCompact = with(LocalDensity.current) { viewportHeight.intValue.toDp() } < 650.dp
            // onSizeChanged sits before verticalScroll, so it reports the viewport's height rather
            // than the height of the scrolled content, and that height decides isCompact.
            Column(
                modifier = Modifier
                    .onSizeChanged { viewportHeight.intValue = it.height }
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = resolveString(localizer, "reaction.test.info"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 18.dp, end = 24.dp),
                    color = Palette.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                )
                Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 32.dp))
                Box(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
                    // Invisible placeholder that keeps the result area's height
                    ReactionResultText("", "", "", Palette.textSecondary, 0f, isCompact)
                    // Failed and NotSafe results show in the error color, and anything else shows
                    // in the theme's accent.
                    val resultColor = if (state is ReactionTestState.Failed || state is ReactionTestState.NotSafe) {
                        Palette.error
                    } else {
                        LocalAppColors.current.accent
                    }
                    // A negative time marks a tap during the wait, which is sent as -1, and shows
                    // the "too fast" text. Otherwise the time shows with the localized millisecond
                    // symbol, for example 245 followed by that symbol. Idle, Waiting and Go give
                    // null, which hides the area.
                    val resultValue = remember(localizer, state) {
                        when (state) {
                            is ReactionTestState.Failed -> if (state.reactionTime < 0) {
                                localizer.translate("reaction.test.too.fast")
                            } else {
                                "${state.reactionTime} ${localizer.translate("millisecond.symbol")}"
                            }
                            is ReactionTestState.NotSafe -> if (state.reactionTime < 0) {
                                localizer.translate("reaction.test.too.fast")
                            } else {
                                "${state.reactionTime} ${localizer.translate("millisecond.symbol")}"
                            }
                            is ReactionTestState.Success ->
                                "${state.reactionTime} ${localizer.translate("millisecond.symbol")}"
                            else -> null
                        }
                    }
                    val resultTitle = remember(localizer, state) {
                        when (state) {
                            is ReactionTestState.Failed -> localizer.translate("reaction.test.failed")
                            is ReactionTestState.NotSafe -> localizer.translate("reaction.test.not.safe")
                            is ReactionTestState.Success -> localizer.translate("reaction.test.success")
                            else -> ""
                        }
                    }
                    // The failure text gets the state's infoValue filled in through formatSafely.
                    // The not-safe text takes no value.
                    val resultInfo = remember(localizer, state) {
                        when (state) {
                            is ReactionTestState.Failed ->
                                formatSafely(localizer.translate("reaction.test.failed.info"), state.infoValue)
                            is ReactionTestState.NotSafe -> localizer.translate("reaction.test.not.safe.info")
                            else -> null
                        }
                    }
                    // Drawn over the invisible placeholder in the same Box. It is fully opaque
                    // only when there is a value, so an empty result area keeps its height without
                    // showing anything.
                    ReactionResultText(
                        resultValue ?: "",
                        resultTitle,
                        resultInfo,
                        resultColor,
                        if (resultValue != null) 1f else 0f,
                        isCompact,
                    )
                }
                // While loading, the circle is grey. Otherwise each state takes one of the three
                // colors from the required data, and black when a color is missing or can't be
                // parsed.
                val testColor = remember(required, state, isLoading) {
                    if (isLoading) {
                        Palette.disabled
                    } else {
                        when (state) {
                            is ReactionTestState.Idle,
                            is ReactionTestState.Success,
                            is ReactionTestState.Failed -> parseColorOr(Color.Black, required.buttonBgColors.initial)
                            is ReactionTestState.Waiting -> parseColorOr(Color.Black, required.buttonBgColors.waiting)
                            is ReactionTestState.Go,
                            is ReactionTestState.NotSafe -> parseColorOr(Color.Black, required.buttonBgColors.active)
                        }
                    }
                }
                // A ring in the circle's color at 20% alpha, made by the 24 dp padding of the
                // inner circle.
                Box(
                    modifier = Modifier
                        .padding(top = if (isCompact) 22.dp else 32.dp)
                        .clip(CircleShape)
                        .background(testColor.copy(alpha = 0.2f)),
                ) {
                    // Counts taps that start the test on the Idle or Failed circle. Each new count
                    // reaches ReactionTestComposable through the DisposableEffect below.
                    val startRequest = remember { mutableIntStateOf(0) }
                    val tapTime = remember { mutableStateOf<Long?>(null) }
                    val goTimestamp = remember { mutableLongStateOf(0L) }
                    // Taken when the circle turns active (each new Go state), as a pointer input
                    // block starts only at the first press on it.
                    LaunchedEffect(state) {
                        if (state is ReactionTestState.Go) goTimestamp.longValue = System.currentTimeMillis()
                    }
                    // Idle and Failed start the test. Waiting sends -1 as too early. Go sends the
                    // elapsed milliseconds. NotSafe closes with false. Success takes no taps,
                    // because its continue button finishes instead.
                    val tapModifier = if (isLoading) {
                        Modifier
                    } else {
                        when (state) {
                            is ReactionTestState.Idle,
                            is ReactionTestState.Failed -> Modifier.clickableArea(onClick = {
                                tapTime.value = null
                                startRequest.intValue += 1
                            })
                            is ReactionTestState.Waiting -> Modifier.pointerInput(state) {
                                // onPress fires when the finger goes down, not when it lifts, so
                                // the timing counts from the touch. Keying pointerInput on the
                                // state restarts the detector for each new state.
                                detectTapGestures(onPress = {
                                    tapTime.value = System.currentTimeMillis()
                                    onTap(-1)
                                })
                            }
                            is ReactionTestState.Go -> Modifier.pointerInput(state) {
                                // The reaction time is measured from the Go timestamp to the press.
                                detectTapGestures(onPress = {
                                    onTap((System.currentTimeMillis() - goTimestamp.longValue).toInt())
                                })
                            }
                            is ReactionTestState.NotSafe -> Modifier.clickableArea(onClick = { onFinish(false) })
                            is ReactionTestState.Success -> Modifier
                        }
                    }
                    // The clip comes before the tap modifier and the background, so both the touch
                    // area and the fill are circular. The circle is 136 dp when compact and 175 dp
                    // otherwise.
                    Box(
                        modifier = Modifier
                            .padding(24.dp)
                            .clip(CircleShape)
                            .then(tapModifier)
                            .background(testColor)
                            .size(if (isCompact) 136.dp else 175.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val textColor = remember(required) { parseColorOr(Color.Black, required.buttonTextColor) }
                        if (isLoading) {
                            // The loading animation loops forever, and the "**" key path tints all
                            // of its layers white.
                            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951626))
                            val dynamicProperties = rememberLottieDynamicProperties(
                                rememberLottieDynamicProperty(
                                    LottieProperty.COLOR_FILTER,
                                    SimpleColorFilter(Color.White.toArgb()),
                                    "**",
                                ),
                            )
                            LottieAnimation(
                                composition = composition.value,
                                iterations = LottieConstants.IterateForever,
                                dynamicProperties = dynamicProperties,
                            )
                        } else {
                            // Labels are cached per state, localizer and compactness. Success
                            // shows a fixed symbol in larger type and line height, and the other
                            // states show a translated label at 18 sp.
                            val (label, labelSize, labelLineHeight) = remember(localizer, state, isCompact) {
                                when (state) {
                                    is ReactionTestState.Idle ->
                                        Triple(localizer.translate("reaction.test.start"), 18.sp, 22.sp)
                                    is ReactionTestState.Waiting ->
                                        Triple(localizer.translate("reaction.test.wait"), 18.sp, 22.sp)
                                    is ReactionTestState.Go ->
                                        Triple(localizer.translate(""), 18.sp, 22.sp)
                                    is ReactionTestState.Success -> Triple(
                                        "\uD83C\uDF89",
                                        if (isCompact) 40.sp else 50.sp,
                                        if (isCompact) 58.sp else 68.sp,
                                    )
                                    is ReactionTestState.NotSafe ->
                                        Triple(localizer.translate("close.button"), 18.sp, 22.sp)
                                    is ReactionTestState.Failed ->
                                        Triple(localizer.translate("reaction.test.try.again"), 18.sp, 22.sp)
                                }
                            }
                            Column(modifier = Modifier.padding(start = 8.dp, end = 8.dp)) {
                                Text(
                                    text = label,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = textColor,
                                    fontSize = labelSize,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center,
                                    lineHeight = labelLineHeight,
                                    maxLines = 2,
                                )
                            }
                        }
                    }
                    // Runs after composition for each new count, so onStart, and the state writes
                    // it makes upstream, happen outside composition. A count of 0 calls nothing.
                    DisposableEffect(startRequest.intValue) {
                        if (startRequest.intValue > 0) {
                            onStart(startRequest.intValue)
                        }
                        onDispose { }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(20.dp))
                // After a pass, the footer is the continue button, which finishes with true. Any
                // other state shows the play title and its info text instead.
                if (state is ReactionTestState.Success) {
                    val continueText = resolveString(localizer, "continue.button.text")
                    PrimaryButton(
                        onClick = { onFinish(true) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        text = continueText,
                    )
                } else {
                    Text(
                        text = resolveString(localizer, "reaction.test.play.title"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        color = Palette.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        maxLines = 1,
                    )
                    Text(
                        text = resolveString(localizer, "reaction.test.play.info"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 6.dp, end = 24.dp),
                        color = Palette.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
            }
            // The shadow shows while the column can still scroll further down.
            BottomScrollShadow(scrollState.canScrollForward)
        }
    }
}

/**
 * The result area: the time (or "too fast") in large type, the result's title under it and its
 * explanation, all in [color] at [alpha] (0 keeps the area's size with nothing shown).
 */
@Composable
private fun ReactionResultText(value: String, title: String, info: String?, color: Color, alpha: Float, isCompact: Boolean) {
    // The alpha applies to the whole column, so at 0 the texts are still measured and keep their
    // space.
    Column(
        modifier = Modifier.fillMaxWidth().alpha(alpha),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            color = color,
            fontSize = if (isCompact) 32.sp else 40.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = if (isCompact) 40.sp else 48.sp,
            maxLines = 1,
        )
        Text(
            text = title,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        Text(
            text = info ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = Palette.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
        )
    }
}

/** The format with [value] filled in; the format itself when it doesn't take it. */
private fun formatSafely(format: String, value: Int): String =
    try {
        // Example: a format containing %d with value 2 gives the text with 2 in place. A format
        // that expects a different type, such as %f, throws IllegalFormatException and is returned
        // unchanged. A format with no placeholder returns as it is, since extra arguments are
        // ignored.
        String.format(format, value)
    } catch (e: java.util.IllegalFormatException) {
        format
    }

/** The color that [value] (with or without its leading #) names, or [default] when it names none. */
private fun parseColorOr(default: Color, value: String?): Color =
    try {
        // A value without its leading # gets one added, so "1A2B3C" is parsed as "#1A2B3C". A null
        // value gives the default without parsing.
        if (value == null) default else Color(android.graphics.Color.parseColor(if (value.startsWith("#")) value else "#$value"))
    } catch (e: IllegalArgumentException) {
        default
    }
