/*
 * Renders a vehicle pricing sheet in Compose, plus a few small helpers. `PricingScreen` collects
 * strings, pricing state and the selected package id from the view model and passes them to
 * `PricingSection`. User actions go back through the view model's `onEvent`, and the system back
 * button goes to `onBack`. `PricingSection` fades in a spinner while loading. On success it shows
 * either one scrolling details column, when there are no packages, or a tabbed two-page pager,
 * with a footer pinned to the bottom. The footer reports its measured height down to the content,
 * and it reads the active scroll state to decide whether to draw a shadow.
 */
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.StringResolver
import app.ui.util.resolveString as rememberString
import app.theme.Dimens as NavigationDimens
import app.places.PlaceFilter
import app.places.sdk.PlacesSupport
import app.pricing.PricingFlag as PricingAction
import app.pricing.PricingConfirmed
import app.pricing.SubscriptionRequested
import app.pricing.PricingLoading
import app.pricing.PricingPage
import app.pricing.PricingState
import app.pricing.Success as PricingSuccess
import app.pricing.PricingTabs
import app.pricing.VehiclePricingViewModel as PricingViewModel
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.components.AppButton as ActionTextButton
import app.ui.components2.PricingComposable as PricingPackageRow
import app.ui.components.SheetHeader
import app.ui.scroll.ScrollInProgressEffect
import tormevan.rider.data.rent.PricingPackage

object PricingScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PricingPackageCard(
        pricingPackage: PricingPackage,
        isSelected: Boolean,
        onClick: () -> Unit,
        enabled: Boolean
    ) {
        // Every card gets a primary-coloured ripple with the same 0.04 alpha for each interaction
        // state.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(
                ThemeProvider.colors.primary,
                RippleAlpha(0.04f, 0.04f, 0.04f, 0.04f)
            )
        ) {
            // The trailing `()` invokes the value that `PricingPackageRow(...)` returns, inside
            // the ripple configuration provided above.
            PricingPackageRow(pricingPackage, isSelected, enabled, onClick)()
        }
    }

    @Composable
    fun PricingSection(
        stringResolver: StringResolver,
        pricingState: PricingState,
        selectedId: Int,
        onAction: (PricingAction) -> Unit
    ) {
        // The scope belongs to this composition and goes to the tabs together with the pager
        // state.
        val coroutineScope = rememberCoroutineScope()
        Column {
            val title = rememberString(stringResolver, "vehicle.pricing.info.title")
            // Closing the header reports `PricingConfirmed` through `onAction`, while the system
            // back button goes to the view model's `onBack` instead.
            SheetHeader(
                title = title,
                onClose = { onAction(PricingConfirmed) },
                showBack = false
            )
            when (pricingState) {
                PricingLoading -> {
                    // `visible` starts false and the effect sets it true after the first
                    // composition, so the spinner fades in instead of appearing at once;
                    // `remember` keeps it true while the state stays loading.
                    var visible by remember { mutableStateOf(false) }
                    AnimatedVisibility(visible = visible, enter = fadeIn(tween())) {
                        CircularProgressIndicator()
                    }
                    LaunchedEffect(Unit) {
                        visible = true
                    }
                }

                is PricingSuccess -> {
                    // Comparing with `== true` handles a nullable flag, so a null `highlighted`
                    // counts as not highlighted.
                    val highlightedPackage = pricingState.pricingPackages.firstOrNull { it.highlighted == true }
                    // With a highlighted package the pager opens on the second page.
                    val pagerState = rememberPagerState(initialPage = if (highlightedPackage != null) 1 else 0) { 2 }
                    // The page-count lambda fixes the pager at two pages, and `derivedStateOf`
                    // makes readers recompose only when `currentPage` actually changes.
                    val selectedTabIndex by remember { derivedStateOf { pagerState.currentPage } }
                    // With no packages, the tabs and divider are left out and the details appear
                    // in one scrolling column instead of the pager.
                    val isEmpty = pricingState.pricingPackages.isEmpty()
                    if (!isEmpty) {
                        TabRow(
                            selectedTabIndex = selectedTabIndex,
                            modifier = Modifier.padding(start = 24.dp, top = 10.dp, end = 24.dp)
                        ) {
                            PricingTabs(stringResolver, coroutineScope, pagerState, selectedTabIndex)
                        }
                        HorizontalDivider(color = Palette.divider)
                    }
                    // `weight(1f)` gives this box all the height left below the header and tabs,
                    // and the footer is overlaid on its bottom edge.
                    Box(modifier = Modifier.weight(1f)) {
                        // Starts at 0 and is set by the footer's `onSizeChanged`, so content has
                        // no bottom room until the footer has been measured once; because that
                        // modifier follows `navigationBarsPadding`, the height excludes the
                        // navigation bar inset.
                        var footerHeightPx by remember { mutableIntStateOf(0) }
                        val footerHeight = with(LocalDensity.current) { footerHeightPx.toDp() }
                        // Written during composition from whichever scroll state is active, so it
                        // follows scrolling without a separate listener.
                        var showFooterShadow by remember { mutableStateOf(false) }
                        if (isEmpty) {
                            val scrollState = rememberScrollState()
                            Column(modifier = Modifier.verticalScroll(scrollState)) {
                                Spacer(modifier = Modifier.height(12.dp))
                                PricingDetails(pricingState, footerHeight)
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                            ScrollInProgressEffect(scrollState.isScrollInProgress)
                            // `canScrollForward` is true while more content lies below, hidden
                            // under the footer, which is when the shadow is drawn.
                            showFooterShadow = scrollState.canScrollForward
                        } else {
                            // Both scroll states are created outside the pager, so each page keeps
                            // its position when swiped away and back, and the footer code below
                            // can read them.
                            val firstPageScrollState = rememberScrollState()
                            val secondPageScrollState = rememberScrollState()
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top
                            ) { page ->
                                PricingPage(
                                    page,
                                    firstPageScrollState,
                                    secondPageScrollState,
                                    pricingState,
                                    footerHeight,
                                    selectedId,
                                    onAction
                                )
                            }
                            // Any page other than 0, which with two pages means page 1, uses the
                            // second state.
                            val activeScrollState =
                                if (pagerState.currentPage != 0) secondPageScrollState else firstPageScrollState
                            ScrollInProgressEffect(activeScrollState.isScrollInProgress)
                            // The footer below clips to 24dp rounded corners and paints white
                            // before the inset padding, so its background also covers the
                            // navigation bar area.
                            showFooterShadow = activeScrollState.canScrollForward
                        }
                        // The footer reports its height so the scrolling content can leave room for it.
                        Column(
                            modifier = (if (showFooterShadow) Modifier.shadow(24.dp) else Modifier)
                                .clip(RoundedCornerShape(24.dp))
                                .fillMaxWidth()
                                .background(Color.White, RectangleShape)
                                .align(Alignment.BottomCenter)
                                .navigationBarsPadding()
                                .onSizeChanged { footerHeightPx = it.height }
                        ) {
                            Spacer(modifier = Modifier.height(4.dp))
                            // The subscription button shows whether the subscription is applied or
                            // only available; when it shows, the description drops its bottom
                            // padding to 0 because the button supplies it.
                            val subscriptionApplied = pricingState.subscriptionApplied
                            val showSubscription = subscriptionApplied || pricingState.subscriptionAvailable
                            if (pricingState.description.isNotEmpty()) {
                                Text(
                                    text = pricingState.description,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 24.dp,
                                            top = 12.dp,
                                            end = 24.dp,
                                            bottom = if (showSubscription) 0.dp else 16.dp
                                        ),
                                    color = Palette.textSecondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 19.sp
                                )
                            }
                            if (showSubscription) {
                                // Recomputed only when the resolver or the applied flag changes;
                                // "applied" wins over "available" when both are true.
                                val subscriptionText = remember(stringResolver, subscriptionApplied) {
                                    stringResolver.getString(
                                        if (subscriptionApplied) "vehicle.pricing.subscription.applied"
                                        else "vehicle.pricing.subscription.available"
                                    )
                                }
                                ActionTextButton(
                                    onClick = { onAction(SubscriptionRequested(pricingState.subscriptionSubAccountId)) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 24.dp,
                                            top = 12.dp,
                                            end = 24.dp,
                                            bottom = NavigationDimens.screenBottomPadding
                                        ),
                                    text = subscriptionText
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun PricingScreen(viewModel: PricingViewModel?) {
        // The route's content passes null: the view model then comes from the entry's store.
        val viewModel = viewModel ?: hiltViewModel<PricingViewModel>()
        // Each of the three flows recomposes this screen on emission, and the latest values are
        // passed straight down to `PricingSection`.
        val stringResolver by viewModel.repository.observe().collectAsState()
        val pricingState by viewModel.pricingState.collectAsState()
        val selectedPackageId by viewModel.selectedIdState.collectAsState()
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            PricingSection(stringResolver, pricingState, selectedPackageId, viewModel::onEvent)
        }
        // Intercepts the system back button and routes it to `onBack`, not through `onEvent`.
        BackHandler {
            viewModel.onBack()
        }
    }

    @Composable
    fun pickHighlightColor(enabled: Boolean): Color {
        // Disabled elements use the inactive palette colour instead of the theme's primary colour.
        return if (enabled) ThemeProvider.colors.primary else Palette.inactive
    }

    fun matchesPlaceFilter(filter: PlaceFilter, value: String?, placesSupport: PlacesSupport): Boolean {
        // Types and value are both lowercased with the current locale before comparing, so
        // matching ignores case; null `types` or a null `value` gives false.
        val matchesTypes = filter.types?.let { types ->
            types.map { it.toLowerCase(Locale.current) }.contains(value?.toLowerCase(Locale.current))
        } ?: false

        // Probes the classpath for the Places SDK class; any exception, such as the class being
        // absent, gives false.
        val hasPlacesSdk = try {
            Class.forName("com.google.android.libraries.places.api.Places")
            true
        } catch (e: Exception) {
            false
        }

        // The key is checked only when the SDK is present, and a null, empty or whitespace-only
        // key fails.
        val hasApiKey = hasPlacesSdk && !filter.apiKey.isNullOrBlank()

        // Both conditions must hold, so a matching type still gives false without the SDK and a
        // key.
        return matchesTypes && hasApiKey
    }

    fun isContinuationByte(byte: Byte): Boolean {
        // As a signed byte, -128..-65 is unsigned 0x80..0xBF, the UTF-8 continuation pattern
        // 10xxxxxx; for example 0x80 (-128) gives true and 0xC0 (-64) gives false.
        return byte.toInt() < -64
    }
}
