/*
 * Builds the wallet screen in Compose. WalletScreen takes the given WalletViewModel or gets one
 * from Hilt, collects its flows into state, maps the wallet's payment provider to a
 * PaymentMethod2, and passes everything to WalletContent, which draws WalletScreenRenderer on a
 * full-size Surface. Next to it sits a TopUpOptionsSheet: a top-up click shows it, and any action
 * state other than TopUpInProgress hides it. Lifecycle-bound effects refresh the view model each
 * time the screen resumes and collect navigation results while it is started. The other
 * composables draw the auto top-up row and a context menu attached to wrapped content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("WalletScreenKt")
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.payment.formatSafely
import app.wallet.Poller
import app.theme2.Palette
import app.theme2.Palette as ColorValue
import androidx.compose.foundation.contextmenu.ContextMenuScope
import payment2.PaymentMethod2
import app.ui.payment2.PaymentCardContent
import app.wallet.rememberTopUpSheetState
import androidx.compose.foundation.contextmenu.ContextMenuState as Flow2
import androidx.compose.foundation.contextmenu.contextMenuGestures
import androidx.compose.foundation.contextmenu.ContextMenuPopup as MenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider as MenuPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuState.Status.Open as OpenMenuStatus
import androidx.compose.ui.unit.round
import app.ui.StringResolver
import androidx.compose.ui.text.font.FontWeight as FontWeightHolder
import app.ui.util.PreviewDarkSystemBars as ScreenEffect
import app.ui.util.SystemBarsColor as SystemBarsEffect
import app.wallet.TopUpOptionsSheet
import app.wallet.PaymentState as WalletRenderState
import app.wallet.WalletBody as WalletScreenRenderer
import app.wallet.WalletViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

const val NONE = 0x0

/**
 * Draws a title row with a toggle, then an info line below it. The toggle is enabled only when
 * canToggle is true and isBusy is false. For example, canToggle=true with isBusy=true gives a
 * disabled toggle that shows loading, and canToggle=false gives a disabled toggle whatever isBusy
 * is.
 */
@Composable
internal fun AutoTopUpSection(
    resolver: StringResolver,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    canToggle: Boolean,
    isBusy: Boolean,
    autoTopUpValue: String,
    autoTopUpEndValue: String
) {
    Column {
        val title = resolver.getString("wallet.auto.topup.title")
        Row(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the toggle leaves, so the toggle sits at
            // the row's end, and maxLines = 1 keeps the row one line tall.
            Text(
                text = title,
                modifier = Modifier.padding(top = 15.dp, end = 12.dp, bottom = 15.dp).weight(1.0f),
                color = Palette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeightHolder.Medium,
                lineHeight = 22.sp,
                maxLines = 1
            )
            // The toggle stays locked while a change is being applied
            PaymentCardContent(
                checked = enabled,
                onCheckedChange = onCheckedChange,
                enabled = canToggle && !isBusy,
                clickable = true,
                loading = isBusy
            )
        }
        // Both wallet values go into the resolved "wallet.auto.topup.info" template; WalletScreen
        // passes empty strings for them when no wallet is loaded yet.
        Text(
            text = formatSafely(resolver.getString("wallet.auto.topup.info"), autoTopUpValue, autoTopUpEndValue),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = Palette.sky,
            fontSize = 12.sp,
            fontWeight = FontWeightHolder.Normal,
            lineHeight = 16.sp
        )
    }
}

/**
 * Shows the context menu popup for the given menu state, placed at the offset where the menu was
 * opened.
 */
@Composable
internal fun TopUpContent(
    payload: Flow2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    menuContent: ContextMenuScope.() -> Unit
) {
    val status = payload.status
    // Nothing is shown unless the menu is open
    if (status !is OpenMenuStatus) return
    // The offset is rounded to whole pixels, and keying on status builds a new provider whenever
    // the menu opens at another offset.
    val positionProvider = remember(status) { MenuPositionProvider(status.offset.round()) }
    MenuPopup(positionProvider, onDismiss, contextMenuBuilderBlock = menuContent)
}

/**
 * Wraps content in a Box. The popup is placed after the content, so it is the later child. Only
 * when soulMachine is true does the Box get contextMenuGestures bound to payload, so only then can
 * gestures on the content open the menu. propagateMinConstraints passes the Box's minimum size on
 * to its children.
 */
@Composable
internal fun TopUpLayout(
    payload: Flow2,
    onDismiss: () -> Unit,
    menuContent: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    soulMachine: Boolean,
    content: @Composable () -> Unit
) {
    val balanceNa = Modifier
    val finalModifier = if (soulMachine) {
        balanceNa.contextMenuGestures(payload)
    } else {
        balanceNa
    }
    Box(
        modifier = finalModifier,
        propagateMinConstraints = true
    ) {
        content()
        TopUpContent(payload, onDismiss, menuContent = menuContent)
    }
}

@Composable
fun WalletScreen(
    viewModel: WalletViewModel?
) {
    // A null argument falls back to the Hilt-provided view model for this screen.
    val viewModel = viewModel ?: hiltViewModel<WalletViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val strings by viewModel.palette.observe().collectAsState()
    // Ticks once a minute while the screen is in composition
    val refreshTicks = remember {
        val poller = viewModel.pollerFactory.create()
        // One minute converts to 60,000 ms, which fits easily in the Int field.
        poller.intervalMillis = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds.toInt()
        poller.events.withIndex()
    }
    // The value is read only so that collecting the ticks makes the screen recompose once per
    // minute so time-dependent text is redrawn; each tick carries its index, so no two are equal.
    refreshTicks.collectAsState(null).value
    val wallet by viewModel.wallet.collectAsState()
    val renderState = viewModel.action.collectAsState()
    val selectedTopUpIndex by viewModel.selectedTopUpOptionIndex.collectAsState()
    val user by viewModel.sessionHolder.userFlowReader.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberTopUpSheetState(null)
    val autoTopUpPending by viewModel.autoTopUpFlow.collectAsState()
    // "STRIPE" maps to Stripe, "NO_PROVIDER" to Cash, and any other provider string to Web; with
    // no wallet loaded, the method is null.
    val paymentMethod = wallet?.let {
        when (it.paymentProvider) {
            "STRIPE" -> PaymentMethod2.Stripe
            "NO_PROVIDER" -> PaymentMethod2.Cash
            else -> PaymentMethod2.Web
        }
    }
    // Missing wallet or user data falls back to null, false or empty values here, so the content
    // can draw before the first load.
    WalletContent(
        strings = strings,
        onBackClick = viewModel::onBackButtonClick,
        paymentMethod = paymentMethod,
        balance = user?.debt,
        balanceText = user?.totalAmount,
        subtitle = user?.totalAmountInfo,
        payload = renderState.value,
        onPayDebtClick = viewModel::onPayDebtClick,
        onTopUpClick = {
            viewModel.onTopUpClick()
            scope.launch { sheetState.show() }
        },
        onAddPromoCodeClick = viewModel::onAddPromoCodeClick,
        promoText = viewModel.walletArgs.controlFlow,
        autoTopUpEnabled = wallet?.isTopUpFlowEnabled ?: false,
        autoTopUpPending = autoTopUpPending,
        onAutoTopUpChange = viewModel::onAutoTopUpCheckedChange,
        autoTopUpLabel = wallet?.autoTopUpValue ?: "",
        autoTopUpHint = wallet?.autoTopUpEndValue ?: "",
        onSoundMachineClick = viewModel::onPaymentMethodClick,
        selectedId = wallet?.selectedPaymentMethodInfo ?: ""
    )
    // The sheet gets an in-progress flag that is true only while the action state is
    // TopUpInProgress, and an empty option list while no wallet is loaded.
    TopUpOptionsSheet(
        sheetState,
        renderState.value == WalletRenderState.TopUpInProgress,
        viewModel::onTopUpAddBalanceClick,
        wallet?.topUpOptions ?: emptyList(),
        selectedTopUpIndex,
        viewModel::onTopUpOptionClick
    )
    // This reruns on every change of action state, including the first composition, so the sheet
    // also starts hidden. hide runs in the remembered scope rather than the effect's own
    // coroutine, so the next state change, which cancels this effect, does not cut the animation
    // short.
    LaunchedEffect(renderState.value) {
        if (renderState.value != WalletRenderState.TopUpInProgress) {
            scope.launch { sheetState.hide() }
        }
    }
    SystemBarsEffect(ColorValue.systemBar, true, false, null)
    ScreenEffect()
    LaunchedEffect(lifecycle) {
        // refresh runs again every time the screen returns to RESUMED. Keying on lifecycle
        // restarts this only if the lifecycle owner changes.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refresh()
        }
    }
    LaunchedEffect(lifecycle) {
        // The wallet route's navigation results are collected while STARTED
        // (app/wallet/LifecycleCollectJob.kt's WalletNavigationEffect).
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            app.wallet.WalletNavigationEffect(viewModel, null).invoke(this, null)
        }
    }
}

/**
 * Fills the screen with the background color and passes every argument on to WalletScreenRenderer.
 */
@Composable
fun WalletContent(
    strings: StringResolver,
    onBackClick: () -> Unit,
    paymentMethod: PaymentMethod2?,
    balance: Long?,
    balanceText: String?,
    subtitle: String?,
    payload: WalletRenderState,
    onPayDebtClick: () -> Unit,
    onTopUpClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit,
    promoText: String,
    autoTopUpEnabled: Boolean,
    autoTopUpPending: Boolean?,
    onAutoTopUpChange: (Boolean) -> Unit,
    autoTopUpLabel: String,
    autoTopUpHint: String,
    onSoundMachineClick: () -> Unit,
    selectedId: String
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ColorValue.screenBackground
    ) {
        // The arguments are positional and their order differs from this function's parameters
        // (autoTopUpEnabled and promoText come before payload), so any change to the renderer's
        // signature must be matched here.
        WalletScreenRenderer(
            strings,
            onBackClick,
            paymentMethod,
            balance,
            balanceText,
            subtitle,
            autoTopUpEnabled,
            promoText,
            payload,
            onPayDebtClick,
            onTopUpClick,
            onSoundMachineClick,
            onAddPromoCodeClick,
            autoTopUpPending,
            onAutoTopUpChange,
            autoTopUpLabel,
            autoTopUpHint,
            selectedId
        )
    }
}
