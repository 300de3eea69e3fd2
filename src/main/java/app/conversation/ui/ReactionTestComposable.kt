/*
 * Builds Compose screens for a conversation flow: a simple alert dialog, a timed reaction test,
 * and two screens that show either a loading state or a body under a toolbar. The reaction test
 * changes no state itself: it picks colors, labels and tap handlers from the ReactionTestState and
 * isLoading it is given, and reports user actions through onStart, onTap and onFinish. A start tap
 * bumps a local counter, and a DisposableEffect keyed on that counter forwards the new count to
 * onStart after composition. The info and details screens share one layout and differ only in
 * their state and body types.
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import app.ui.components.LoadingIndicator
import components.PrimaryButton
import details.DetailsScreenBody
import details.DetailsState
import dimens.Dimens
import formatting.formatSafely
import formatting.parseColorOr
import info.InfoScreenBody
import info.InfoState
import localization.Localizer
import modifiers.clickableArea
import reaction.ReactionTestState
import tormevan.rider.data.vehicle.ReactionTestRequired
import scroll.ScrollShadow
import strings.localizedString
import theme.LocalAppColors
import app.theme2.Palette
import toolbar.ScreenToolbar
import widgets.ReactionResultText

/**
 * Alert dialog tagged as "simple_dialog"; the message text is left out when [message] is null.
 */
@Composable
internal fun SimpleDialogContent(
    message: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    confirmEnabled: Boolean,
    dismissText: String,
    title: String,
) {
    // The tag is set on the dialog itself, so tests can find the whole dialog by "simple_dialog"
    // whatever its content.
    val modifier = Modifier.testTag("simple_dialog")
    // A null slot makes AlertDialog leave out its body; an empty lambda would still take up a body
    // slot.
    val text: (@Composable () -> Unit)? = if (message == null) null else {
        { Text(text = message) }
    }
    // A tap outside the dialog, the back gesture and the dismiss button all end in the same
    // onDismiss callback, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = confirmEnabled) {
                // confirmEnabled disables only the confirm button; the dismiss button and outside
                // dismissal always stay active.
                Text(text = confirmText)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = dismissText)
            }
        },
        title = { Text(text = title) },
        text = text,
    )
}

/**
 * Reaction test screen: info text, result area, tappable test circle and the bottom actions.
 */
@Composable
internal fun ReactionTestContent(
    localizer: Localizer,
    onFinish: (Boolean) -> Unit,
    required: ReactionTestRequired,
    state: ReactionTestState,
    isLoading: Boolean,
    onStart: (Int) -> Unit,
    onTap: (Int) -> Unit,
) {
    // The column stacks the toolbar above a Box, so the scroll shadow drawn later in that Box
    // overlays only the scrolling content, not the toolbar.
    Column {
        ScreenToolbar(
            title = localizedString(localizer, "reaction.test.title"),
            onBackClick = { onFinish(false) },
            showDivider = false,
        )
        Box {
            val scrollState = rememberScrollState()
            // Starts at 1 px, so until the first size report arrives isCompact is true (1 px is
            // far below 650 dp) and the first frame uses compact sizes.
            val viewportHeight = remember { mutableIntStateOf(1) }
            // Short viewports get smaller spacings and a smaller test circle
            val isCompact = with(LocalDensity.current) { viewportHeight.intValue.toDp() } < 650.dp
            // onSizeChanged comes before verticalScroll, so it reports the viewport height that
            // fillMaxSize gives, not the full scrolled content height. At density 2.0, 1300 px is
            // 650 dp and is not compact because the test is strict; 1299 px is 649.5 dp and is
            // compact.
            Column(
                modifier = Modifier
                    .onSizeChanged { viewportHeight.intValue = it.height }
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = localizedString(localizer, "reaction.test.info"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 18.dp, end = 24.dp),
                    color = Palette.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                )
                // All compact and regular sizes in this screen switch together on the same
                // isCompact flag.
                Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 32.dp))
                Box(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
                    // Invisible placeholder that keeps the result area's height
                    ReactionResultText("", "", "", Palette.textSecondary, 0f, isCompact)
                    // Failed and NotSafe both use the error color; every other state, including
                    // Idle with no result shown, uses the theme accent.
                    val resultColor = if (state is ReactionTestState.Failed || state is ReactionTestState.NotSafe) {
                        Palette.error
                    } else {
                        LocalAppColors.current.accent
                    }
                    // A negative reaction time in Failed or NotSafe shows the "too fast" text
                    // instead of a number. Otherwise a time of 312 becomes "312" plus a space and
                    // the translated millisecond symbol. Other states give null, which hides the
                    // value below.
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
                    // States without a result get an empty title rather than null, since the title
                    // argument takes a non-null string.
                    val resultTitle = remember(localizer, state) {
                        when (state) {
                            is ReactionTestState.Failed -> localizer.translate("reaction.test.failed")
                            is ReactionTestState.NotSafe -> localizer.translate("reaction.test.not.safe")
                            is ReactionTestState.Success -> localizer.translate("reaction.test.success")
                            else -> ""
                        }
                    }
                    // Only Failed formats its info text with a state value; NotSafe uses fixed
                    // text, and every other state gives null.
                    val resultInfo = remember(localizer, state) {
                        when (state) {
                            is ReactionTestState.Failed ->
                                formatSafely(localizer.translate("reaction.test.failed.info"), state.infoValue)
                            is ReactionTestState.NotSafe -> localizer.translate("reaction.test.not.safe.info")
                            else -> null
                        }
                    }
                    // The last but one argument is 1f only when a value was produced, so Idle,
                    // Waiting and Go pass 0f while still taking up the same space.
                    ReactionResultText(
                        resultValue ?: "",
                        resultTitle,
                        resultInfo,
                        resultColor,
                        if (resultValue != null) 1f else 0f,
                        isCompact,
                    )
                }
                // isLoading overrides every state with the disabled color. Otherwise one of the
                // three configured colors is parsed, with Color.Black passed as the default.
                // Because the when has no else branch, it must cover every ReactionTestState
                // subtype.
                val testColor = remember(required, state, isLoading) {
                    if (isLoading) {
                        Palette.disabled
                    } else {
                        when (state) {
                            is ReactionTestState.Idle,
                            is ReactionTestState.Success,
                            is ReactionTestState.Failed -> parseColorOr(Color.Black, required.colors.initial)
                            is ReactionTestState.Waiting -> parseColorOr(Color.Black, required.colors.waiting)
                            is ReactionTestState.Go,
                            is ReactionTestState.NotSafe -> parseColorOr(Color.Black, required.colors.active)
                        }
                    }
                }
                // The outer circle carries the same color at 20% alpha; with the inner box's 24 dp
                // padding this forms a faint ring around the test circle.
                Box(
                    modifier = Modifier
                        .padding(top = if (isCompact) 22.dp else 32.dp)
                        .clip(CircleShape)
                        .background(testColor.copy(alpha = 0.2f)),
                ) {
                    // Start requests are counted instead of flagged, so each tap gives the
                    // DisposableEffect below a new key and it runs again even when the previous
                    // start led back to a state where starting is allowed.
                    val startRequest = remember { mutableIntStateOf(0) }
                    val tapTime = remember { mutableStateOf<Long?>(null) }
                    // Because this is remembered with state as its key, every state change that
                    // makes a different key resets the timestamp to the moment of recomposition.
                    val goTimestamp = remember(state) { mutableLongStateOf(System.currentTimeMillis()) }
                    // While loading, no tap handler is attached at all, so taps during loading are
                    // ignored in every state.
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
                                detectTapGestures(onPress = {
                                    tapTime.value = System.currentTimeMillis()
                                    onTap(-1)
                                })
                            }
                            is ReactionTestState.Go -> Modifier.pointerInput(state) {
                                // The Go timestamp is taken when a new Go state is composed, since
                                // it is remembered keyed on state, so timing restarts on each new Go
                                // state. The reaction time is measured from that moment to the
                                // press.
                                detectTapGestures(onPress = {
                                    onTap((System.currentTimeMillis() - goTimestamp.longValue).toInt())
                                })
                            }
                            is ReactionTestState.NotSafe -> Modifier.clickableArea(onClick = { onFinish(false) })
                            is ReactionTestState.Success -> Modifier
                        }
                    }
                    // The tap modifier comes after the 24 dp padding, so taps on the faint outer
                    // ring are not handled; only the inner circle responds. In Waiting, onPress
                    // fires on press down, so an early touch reports -1 at once instead of waiting
                    // for release. pointerInput is keyed on state so that gesture detection
                    // restarts with each new state.
                    Box(
                        modifier = Modifier
                            .padding(24.dp)
                            .clip(CircleShape)
                            .then(tapModifier)
                            .background(testColor)
                            .size(if (isCompact) 136.dp else 175.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label color depends only on required, so it stays the same across
                        // all test states.
                        val textColor = remember(required) { parseColorOr(Color.Black, required.textColor) }
                        if (isLoading) {
                            // While loading, the label is replaced by a looping animation whose
                            // every layer (the "**" key path) is given a white color filter.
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
                            // Success shows a fixed literal at a larger size: 40 sp on 58 sp line
                            // height when compact, otherwise 50 sp on 68 sp. All other states use
                            // 18 sp on 22 sp.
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
                    // The effect runs after composition rather than inside the click handler, with
                    // the current counter as its key. The guard skips the initial key 0, so
                    // composing the screen alone never calls onStart. onDispose does nothing
                    // because there is nothing to release.
                    DisposableEffect(startRequest.intValue) {
                        if (startRequest.intValue > 0) {
                            onStart(startRequest.intValue)
                        }
                        onDispose { }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(20.dp))
                // Only Success offers a way to finish with true. The toolbar back action and the
                // NotSafe circle tap both finish with false.
                if (state is ReactionTestState.Success) {
                    val continueText = localizedString(localizer, "continue.button.text")
                    PrimaryButton(
                        onClick = { onFinish(true) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        text = continueText,
                    )
                } else {
                    Text(
                        text = localizedString(localizer, "reaction.test.play.title"),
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
                        text = localizedString(localizer, "reaction.test.play.info"),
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
            // ScrollShadow is drawn after the scrolling column in the same Box, so it sits on top
            // of it, and it receives whether more content lies below the current scroll position.
            ScrollShadow(scrollState.canScrollForward)
        }
    }
}

/**
 * Toolbar with a loading indicator while loading, otherwise the body under a translucent toolbar.
 */
@Composable
internal fun InfoScreenContent(
    state: InfoState,
    title: String,
    onBack: () -> Unit,
    localizer: Localizer,
    onSecondaryClick: () -> Unit,
    isLoading: Boolean,
    onPrimaryClick: () -> Unit,
) {
    // The when has no else branch, so it must cover every InfoState subtype. Loading is matched as
    // a single value, while Loaded is matched by type and carries data.
    when (state) {
        InfoState.Loading -> {
            Column(modifier = Modifier.fillMaxSize()) {
                ScreenToolbar(title = title, onBackClick = onBack, showDivider = false)
                LoadingIndicator()
            }
        }
        is InfoState.Loaded -> {
            Box(modifier = Modifier.fillMaxSize()) {
                val maxContentHeight = 400.dp
                // This state is remembered inside the Loaded branch, so it is dropped when the
                // state leaves Loaded and starts again as false when Loaded returns.
                val isExpanded = remember { mutableStateOf(false) }
                // When expanded, the content box is capped at 400 dp and becomes scrollable within
                // it; otherwise it fills the screen with no scroll of its own here.
                Box(
                    modifier = if (isExpanded.value) {
                        Modifier
                            .height(maxContentHeight)
                            .verticalScroll(rememberScrollState())
                    } else {
                        Modifier.fillMaxSize()
                    },
                ) {
                    // The body gets the MutableState object itself, so any value it writes to
                    // isExpanded switches the modifier above on the next recomposition.
                    InfoScreenBody(
                        isExpanded,
                        maxContentHeight,
                        state,
                        localizer,
                        onSecondaryClick,
                        isLoading,
                        onPrimaryClick,
                    )
                }
                // The toolbar is placed after the body in the Box, so it is drawn over the top of
                // the content; its 95% white background lets the body show faintly beneath it.
                ScreenToolbar(
                    modifier = Modifier.background(Color.White.copy(alpha = 0.95f)),
                    title = title,
                    onBackClick = onBack,
                    showDivider = false,
                )
            }
        }
    }
}

/**
 * Toolbar with a loading indicator while loading, otherwise the body under a translucent toolbar.
 */
@Composable
internal fun DetailsScreenContent(
    state: DetailsState,
    title: String,
    onBack: () -> Unit,
    localizer: Localizer,
    onSecondaryClick: () -> Unit,
    isLoading: Boolean,
    onPrimaryClick: () -> Unit,
) {
    // The same branch structure as InfoScreenContent, applied to DetailsState: Loading shows only
    // the toolbar and a loading indicator.
    when (state) {
        DetailsState.Loading -> {
            Column(modifier = Modifier.fillMaxSize()) {
                ScreenToolbar(title = title, onBackClick = onBack, showDivider = false)
                LoadingIndicator()
            }
        }
        is DetailsState.Loaded -> {
            Box(modifier = Modifier.fillMaxSize()) {
                val maxContentHeight = 400.dp
                // Like the info screen, this flag lives only while the state is Loaded and starts
                // again as false after any return to Loaded.
                val isExpanded = remember { mutableStateOf(false) }
                Box(
                    modifier = if (isExpanded.value) {
                        Modifier
                            .height(maxContentHeight)
                            .verticalScroll(rememberScrollState())
                    } else {
                        Modifier.fillMaxSize()
                    },
                ) {
                    // isExpanded is passed as the state object, so the body controls whether the
                    // wrapper above is capped at 400 dp and scrolls.
                    DetailsScreenBody(
                        isExpanded,
                        maxContentHeight,
                        state,
                        localizer,
                        onSecondaryClick,
                        isLoading,
                        onPrimaryClick,
                    )
                }
                // Drawn after the body, so it overlays the top of the details content instead of
                // pushing it down.
                ScreenToolbar(
                    modifier = Modifier.background(Color.White.copy(alpha = 0.95f)),
                    title = title,
                    onBackClick = onBack,
                    showDivider = false,
                )
            }
        }
    }
}
