/*
 * Compose screens for a reaction test and a vehicle pricing sheet, plus a standalone info card.
 * Each screen composable reads StateFlows from its view model with collectAsState and passes plain
 * values and callbacks to a content composable, so the content can be driven without a view model.
 * The reaction screen keeps the current result in remembered state, and both the test component
 * and the view model's event stream overwrite it. The pricing content stacks a sheet and, on
 * success, a bottom bar in one Box, and feeds the bar's measured height back into the sheet
 * content as bottom space.
 */
@file:JvmName("ScreenComposablesKt")

package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.conversation.ui.ReactionTestComposable
import app.theme.Dimens.buttonBottomPadding as ButtonBottomPadding
import app.navigation.LocalNavigator
import app.reaction.NoResult
import app.reaction.NotSafe
import app.reaction.ReactionResult
import app.reaction.ReactionTestViewModel
import app.ui.components.AppButton
import app.ui.components.rememberHeaderColors
import app.ui.util.SystemBarsColor
import app.ui.util.SystemBarsEffect
import app.ui.util.resolveString
import app.theme2.Palette
import app.ui.StringResolver as PricingActions
import app.pricing.PricingConfirmed as PricingDismissAction
import app.core.PricingDetails as PricingSheetContent
import app.pricing.PricingSheetHeader
import app.pricing.PricingSheetLayout
import app.pricing.PricingState
import app.pricing.Success as PricingSuccess
import app.pricing.SubscriptionRequested as SubscriptionClick
import app.pricing.VehiclePricingViewModel
import app.reaction.OnBigButtonClick as ReactionTestUiEvent
import app.pricing.PricingFlag as VehiclePricingUiEvent
import tormevan.rider.data.vehicle.ReactionTestRequired

@Composable
public fun ReactionTestScreen(
    onBack: (Any?) -> Unit,
    viewModel: ReactionTestViewModel,
) {
    // collectAsState with no initial value needs loadingState to be a StateFlow, and its current
    // value becomes the first isLoading.
    val isLoading by viewModel.loadingState.collectAsState()
    val args = viewModel.args

    // Keyed on args, so a new args instance resets the result; while args stay the same, the
    // result survives recomposition. A failed time present on entry (a retry) starts the screen
    // in NotSafe with that time, otherwise NoResult.
    val resultState = remember(args) {
        val id = args.testData.failedTime
        mutableStateOf<ReactionResult>(if (id != null) NotSafe(id) else NoResult)
    }
    val reactionTestData = args.testData

    // onResult writes back into resultState, so results reported by the test component and results
    // emitted by the view model share one holder, and the last write wins.
    ReactionTestContent(
        onNavigateBack = onBack,
        reactionData = reactionTestData,
        onTestStart = viewModel::onUiEvent,
        isLoading = isLoading,
        result = resultState.value,
        onResult = { resultState.value = it },
    )

    SystemBarsColor(Color.Transparent, true, false, null)
    SystemBarsEffect()

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on lifecycle only, so recomposition does not restart the collector. repeatOnLifecycle
    // starts collecting each time the owner reaches STARTED and cancels when it drops below that,
    // so events are applied only while the screen is at least started.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each emitted ReactionResult replaces the current result, including one set earlier
            // by the test component or taken from args.
            viewModel.events.collect { resultState.value = it }
        }
    }
}

@Composable
public fun ReactionTestContent(
    onNavigateBack: (Any?) -> Unit,
    reactionData: ReactionTestRequired,
    onTestStart: (ReactionTestUiEvent) -> Unit,
    isLoading: Boolean,
    result: ReactionResult?,
    onResult: (ReactionResult) -> Unit,
) {
    // The navigator comes from the composition local rather than a parameter, so a LocalNavigator
    // provider must sit above this composable.
    val navigator = LocalNavigator.current

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // The only child of a full-size white Surface. result may be null here, though
        // ReactionTestScreen always passes a value.
        ReactionTestComposable(
            navigator = navigator,
            onBack = onNavigateBack,
            data = reactionData,
            result = result,
            isApiInProgress = isLoading,
            onTestComplete = onResult,
            onEventDispatch = onTestStart,
        )
    }
}

@Composable
@JvmName("InfoCard")
public fun InfoCard(
    title: String,
    steps: String,
    warning: String?,
    remainingTime: Color,
    isExpanded: Float,
    isLoading: Boolean,
) {
    // isExpanded becomes the opacity of the whole card. The border uses the remainingTime colour
    // forced to full opacity, while the title keeps that colour's own alpha; for example, a colour
    // at alpha 0.5 gives a solid border and a half-transparent title.
    Column(
        modifier = Modifier
            .alpha(isExpanded)
            .border(1.dp, remainingTime.copy(alpha = 1f), RoundedCornerShape(16.dp))
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        // While isLoading, the title shrinks from 24sp with 33sp line height to 20sp with 27sp;
        // maxLines = 1 limits every text in the card to a single row.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = remainingTime,
            fontSize = if (isLoading) 20.sp else 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = (if (isLoading) 27 else 33).sp,
            maxLines = 1,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = steps,
            modifier = Modifier.fillMaxWidth(),
            color = Palette.gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
            maxLines = 1,
        )
        // The third row is composed only for a non-null warning.
        if (warning != null) {
            Text(
                text = warning,
                modifier = Modifier.fillMaxWidth(),
                color = Palette.gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
public fun VehiclePricingContent(
    actions: PricingActions,
    state: PricingState,
    onEvent: (VehiclePricingUiEvent) -> Unit,
) {
    Box(
        modifier = Modifier.padding(top = 56.dp),
    ) {
        // Height of the bottom bar in pixels, written by onSizeChanged below. It starts at 0, so
        // the sheet content has no bottom space until the bar has been measured once.
        var bottomBarHeight by remember { mutableIntStateOf(0) }
        // Converted with the current density; for example, 150 px at density 2.5 gives 60.dp.
        val bottomBarHeightDp = with(LocalDensity.current) { bottomBarHeight.toDp() }
        val infoText = actions.resolveString("vehicle.pricing.info.title")
        val header: @Composable () -> Unit = { PricingSheetHeader(state) }
        val scrollState = rememberScrollState()
        // The order of the branches decides precedence, and a special price wins over increased
        // and decreased ones. A Success state with both specialPrice and increasedPrice set gets
        // mint, not sky, and any state other than Success gets white.
        val chipBgColor = when {
            state !is PricingSuccess -> Color.White
            state.specialPrice != null -> Palette.mint
            state.increasedPrice != null -> Palette.sky
            state.decreasedPrice != null -> Palette.mint
            else -> Color.White
        }
        PricingSheetLayout(
            onDismiss = { onEvent(PricingDismissAction) },
            title = infoText,
            scrollState = scrollState,
            headerColors = rememberHeaderColors(false, chipBgColor),
            header = { header() },
            content = { PricingSheetContent(state, bottomBarHeightDp) },
        )

        // The bar is composed after the sheet in the same Box, so it draws on top of the sheet,
        // aligned to the bottom.
        if (state is PricingSuccess) {
            // Shadow only while the sheet content can still scroll
            val bottomModifier = if (scrollState.canScrollForward || scrollState.canScrollBackward) {
                Modifier.shadow(24.dp)
            } else {
                Modifier
            }
            // The background comes before navigationBarsPadding, so the white also fills the inset
            // area. onSizeChanged comes after it, so it reports only the height inside the inset.
            Column(
                modifier = bottomModifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    // The measured height is used as bottom padding of the sheet content
                    .onSizeChanged { bottomBarHeight = it.height },
            ) {
                // True when a subscription is either applied or only available. It picks the info
                // text's bottom padding, 12dp when the button follows and 16dp otherwise, and
                // decides whether the button is shown.
                val hasSubscription = state.subscriptionApplied || state.subscriptionAvailable
                if (state.additionalInfo.isNotEmpty()) {
                    Text(
                        text = state.additionalInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 24.dp,
                                top = 4.dp,
                                end = 24.dp,
                                bottom = if (hasSubscription) 12.dp else 16.dp,
                            ),
                        color = Palette.ink,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }

                if (hasSubscription) {
                    // Keyed on actions and subscriptionApplied, so the text is translated again
                    // only when the resolver instance or the applied flag changes, not on every
                    // recomposition.
                    val subscriptionText = remember(actions, state.subscriptionApplied) {
                        actions.translate(
                            if (state.subscriptionApplied) "vehicle.pricing.subscription.applied" else "vehicle.pricing.subscription.available"
                        )
                    }
                    // An applied subscription shows a primary button and an available one shows a
                    // secondary button. Either way the click sends the sub-account id of the
                    // current state.
                    AppButton(
                        onClick = { onEvent(SubscriptionClick(state.subscriptionSubAccountId)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = ButtonBottomPadding),
                        text = subscriptionText,
                        height = 50.dp,
                        isSecondary = !state.subscriptionApplied,
                    )
                }
            }
        }
    }
}

@Composable
public fun VehiclePricingScreen(
    viewModel: VehiclePricingViewModel?,
) {
    // A passed view model wins. Otherwise hiltViewModel gets one from the current
    // ViewModelStoreOwner, so the same instance survives recomposition.
    val viewModel = viewModel ?: hiltViewModel<VehiclePricingViewModel>()
    // collectAsState with no initial value needs observe() to return a StateFlow. A new resolver
    // value recomposes the content and re-keys the remembered subscription text.
    val actions by viewModel.repository.observe().collectAsState()
    val pricingState by viewModel.pricingState.collectAsState()

    VehiclePricingContent(
        actions = actions,
        state = pricingState,
        onEvent = viewModel::onEvent,
    )

    // BackHandler is enabled by default, so while this screen is composed, system back goes to
    // onBack instead of the default back dispatch.
    BackHandler { viewModel.onBack() }
}
