/*
 * Builds the loyalty screen in Compose. LoyaltyScreen collects strings and UI state from the view
 * model and passes them to LoyaltyScaffold, which shows a back button and, only for a
 * LoyaltySuccess state, LoyaltyContent. LoyaltyContent shows either the EmptyLoyaltyState
 * placeholder, or a horizontal list of levels followed by an optional how-it-works section. The
 * level list scrolls itself to the active level whenever that level changes. Separately, each
 * emission of the view model's refresh flow restarts a full-screen Lottie animation drawn over the
 * scaffold.
 */
@file:JvmName("LoyaltyScreenKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.util.SystemBarsColor as LifecycleAwareEffect
import app.ui.util.PreviewDarkSystemBars as PreviewSystemBars
import app.ui.util.resolveString
import insets.screenPadding
import app.ui.StringResolver
import app.loyalty.LoyaltySuccess
import app.loyalty.LoyaltyUiState
import app.loyalty.LoyaltyViewModel
import tormevan.rider.R
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyLevel
import app.theme2.Palette

val INITIAL_INDEX = 0

private val levelSamples = listOf(
    LoyaltyLevel(
        1,
        "Very long title for test",
        "Very long description to test 2 rows",
        "50",
        "10",
        "40% off next 5 rides"
    ),
    LoyaltyLevel(
        2,
        "Pro",
        "Description",
        "1",
        "1",
        "1% off next 1 rides"
    )
)

/**
 * Stacks a title over a subtitle cut to maxLines lines, then adds a cream divider inset 20 dp on
 * each side unless showDivider is false. The divider is emitted after the Box, not inside it, so
 * it is placed by whatever layout calls this.
 */
@Composable
fun LoyaltyInfoMessage(title: String, subtitle: String, showDivider: Boolean = true, maxLines: Int = 1) {
    Box {
        Column {
            Text(text = title)
            Text(text = subtitle, maxLines = maxLines)
        }
    }

    if (showDivider) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            color = Palette.cream
        )
    }
}

/**
 * Shows the levels in a LazyRow and marks as selected the item whose position equals activeIndex;
 * a null activeIndex selects none. A click reports the item's position in levels, not the level's
 * own number, so callers must index into this same list.
 */
@Composable
fun LoyaltyLevelsList(
    resolver: StringResolver,
    levels: List<LoyaltyLevel>,
    onLevelClick: (Int) -> Unit,
    activeIndex: Int?,
    activeLevel: ActiveLevel?
) {
    // Created here, outside the LazyRow, so that the scroll effect below drives the same list it
    // displays.
    val listState = rememberLazyListState()

    Box {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            itemsIndexed(levels) { index, level ->
                LoyaltyItem(
                    resolver = resolver,
                    level = level,
                    activeLevel = activeLevel,
                    isSelected = index == activeIndex,
                    onClick = { onLevelClick(index) }
                )
            }
        }
    }

    // Converts the 20 dp item spacing to whole pixels at the current density, because scroll
    // offsets are in pixels; at density 3 this gives 60 px.
    val spacingPxToScroll = with(LocalDensity.current) { 20.dp.roundToPx() }

    // Keyed only on activeLevel, so a new levels list with an unchanged active level does not
    // scroll again.
    LaunchedEffect(activeLevel) {
        if (activeLevel != null && levels.isNotEmpty()) {
            // Scrolls to the active level, pulling it back by one item spacing so the end padding
            // stays visible; runs again whenever the active level changes, and does nothing while
            // it is null or the list is empty.
            ScrollToActiveLevelSuspend(activeLevel, levels, listState, spacingPxToScroll)()
        }
    }
}

/**
 * Declared on ColumnScope so that the empty placeholder can use weighted spacers against the
 * parent column's height.
 */
@Composable
fun ColumnScope.LoyaltyContent(
    resolver: StringResolver,
    state: LoyaltySuccess,
    onLevelClick: (Int) -> Unit
) {
    // An empty list shows only the placeholder, so no divider or info text is drawn even when info
    // is set.
    if (state.levels.isEmpty()) {
        EmptyLoyaltyState(
            title = resolver.resolveString("loyalty.placeholder.title")
        )
    } else {
        Column {
            // The highlighted card is the one at the position held in joinLevelLoading.
            LoyaltyLevelsList(
                resolver = resolver,
                levels = state.levels,
                onLevelClick = onLevelClick,
                activeIndex = state.joinLevelLoading,
                activeLevel = state.activeLevel
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The divider, the how-it-works heading and the info text appear together, and only
            // when info is non-null.
            if (state.info != null) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    color = Palette.peach
                )
                Text(
                    text = resolver.resolveString("loyalty.how.it.works"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    color = Palette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    maxLines = 1
                )
                Text(
                    text = state.info,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 24.dp),
                    color = Palette.sky,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 19.sp
                )
            }
        }
    }
}

/**
 * By default this uses a Hilt-provided view model, scoped to the current navigation destination.
 */
@Composable
fun LoyaltyScreen(viewModel: LoyaltyViewModel = hiltViewModel()) {
    // Both flows are collected as Compose state, so a change in either the strings or the UI state
    // recomposes the screen.
    val resolver by viewModel.repository.observe().collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    LoyaltyScaffold(
        resolver = resolver,
        onBack = viewModel::onBackButtonPressed,
        uiState = uiState,
        onLevelClick = viewModel::onLevelClick
    )

    // The composition loads asynchronously, and the animation draws nothing until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951616))
    // Zero means no refresh has arrived yet. Any later value is the wall-clock time of the most
    // recent refresh.
    val animationStart = remember { mutableLongStateOf(0L) }

    // A new start time restarts the animation from the beginning.
    key(animationStart.longValue) {
        // Skips the animation on first display, so it plays only after a refresh.
        if (animationStart.longValue > 0L) {
            // Drawn after the scaffold, so it covers the whole screen.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )
        }
    }
    // Keyed on the flow object, so collection survives recompositions and restarts only if the
    // view model exposes a different flow. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.refreshFlow) {
        viewModel.refreshFlow.collect {
            animationStart.longValue = System.currentTimeMillis()
        }
    }

    LifecycleAwareEffect(Color.Transparent, true, false, null)
    PreviewSystemBars()
}

@Composable
fun LoyaltyScaffold(
    resolver: StringResolver,
    onBack: () -> Unit,
    uiState: LoyaltyUiState,
    onLevelClick: (Int) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding(),
        color = Color.White
    ) {
        Column {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Any state other than LoyaltySuccess leaves only the back button on screen.
            if (uiState is LoyaltySuccess) {
                LoyaltyContent(
                    resolver = resolver,
                    state = uiState,
                    onLevelClick = onLevelClick
                )
            }
        }
    }
}

/**
 * The two equal-weight spacers split the column's leftover height evenly, which centres the icon
 * and title vertically; with 400 dp to spare, each spacer takes 200 dp.
 */
@Composable
fun ColumnScope.EmptyLoyaltyState(title: String) {
    Spacer(modifier = Modifier.weight(1f))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_rewards),
            contentDescription = null,
            alignment = Alignment.Center
        )
        Text(
            text = title,
            color = Palette.slate,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
    Spacer(modifier = Modifier.weight(1f))
}
