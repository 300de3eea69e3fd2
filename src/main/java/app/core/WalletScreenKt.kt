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
import app.common.formatSafely
import app.common.toFlow
import app.theme2.Palette
import app.ui.ColorValue
import app.ui.menu.MenuContent
import payment2.PaymentMethod2
import app.ui.payment2.PaymentCardContent
import app.ui.sheet.rememberTopUpSheetState
import app.ui.state.Flow2
import app.ui.state.MenuGestureKey
import app.ui.state.MenuPopup
import app.ui.state.MenuPositionProvider
import app.ui.state.OpenMenuStatus
import app.ui.state.detectMenuGestures
import app.ui.strings.StringResolver
import app.ui.text.FontWeightHolder
import app.ui.util.ScreenEffect
import app.ui.util.SystemBarsEffect
import app.ui.util.resolveString
import app.wallet.WalletRenderState
import app.wallet.WalletScreenRenderer
import app.wallet.WalletViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

const val NONE = 0x0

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
        // The title is resolved through the resolver on every recomposition rather than cached.
        val title = resolver.resolveString("wallet.auto.topup.title")
        Row(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 15.dp, end = 12.dp, bottom = 15.dp).weight(1.0f),
                color = Palette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeightHolder.title,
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
        // The info text fills its placeholders with the top-up amount and then the end value, in
        // that order.
        Text(
            text = resolver.resolveString("wallet.auto.topup.info").formatSafely(autoTopUpValue, autoTopUpEndValue),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = Palette.sky,
            fontSize = 12.sp,
            fontWeight = FontWeightHolder.body,
            lineHeight = 16.sp
        )
    }
}

/**
 * The modifier parameter is accepted but not applied to the popup.
 */
@Composable
fun TopUpContent(
    payload: Flow2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    menuContent: MenuContent
) {
    val status = payload.status.value
    // Nothing is shown unless the menu is open
    if (status !is OpenMenuStatus) return
    // The position provider is rebuilt only when the status object changes, with the menu offset
    // rounded first.
    val positionProvider = remember(status) { MenuPositionProvider(roundOffset(status.offset)) }
    MenuPopup(positionProvider, onDismiss, menuContent)
}

@Composable
fun TopUpLayout(
    payload: Flow2,
    onDismiss: () -> Unit,
    menuContent: MenuContent,
    modifier: Modifier = Modifier,
    soulMachine: Boolean,
    content: @Composable () -> Unit
) {
    // The layout always starts from an empty Modifier, so no modifier from the caller reaches the
    // Box.
    val balanceNa = Modifier
    // Menu gestures are detected only when soulMachine is true; otherwise the plain modifier is
    // used and no pointer input is installed.
    val finalModifier = if (soulMachine) {
        balanceNa.pointerInput(MenuGestureKey) { detectMenuGestures(payload) }
    } else {
        balanceNa
    }
    // Popup content is drawn after the main content so the menu appears above it, and both take
    // the box's minimum constraints.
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
    viewModel: WalletViewModel = hiltViewModel()
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val strings by viewModel.translations.strings().collectAsState()
    // Ticks once a minute while the screen is in composition
    val refreshTicks = remember {
        val poller = viewModel.pollerFactory.create()
        // One minute converted to whole milliseconds gives 60000, which fits easily in an Int.
        poller.intervalMillis = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds.toInt()
        poller.events.toFlow()
    }
    // The value is never read; collecting the ticks only makes the screen recompose once per
    // minute so time-dependent text is redrawn.
    refreshTicks.collectAsState(null)
    val wallet by viewModel.wallet.collectAsState()
    val renderState = viewModel.uiState.collectAsState()
    val selectedTopUpIndex by viewModel.selectedTopUpIndex.collectAsState()
    val user by viewModel.user.value.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberTopUpSheetState(null)
    val autoTopUpPending by viewModel.autoTopUpState.collectAsState()
    // Any provider other than "STRIPE" or "NO_PROVIDER" falls back to the web method; with no
    // wallet loaded the method is null.
    val paymentMethod = wallet?.let {
        when (it.provider) {
            "STRIPE" -> PaymentMethod2.Stripe
            "NO_PROVIDER" -> PaymentMethod2.Cash
            else -> PaymentMethod2.Web
        }
    }
    WalletContent(
        strings = strings,
        onBackClick = viewModel::onBackButtonClick,
        paymentMethod = paymentMethod,
        balance = user?.balance,
        balanceText = user?.balanceText,
        subtitle = user?.subtitle,
        payload = renderState.value,
        onPayDebtClick = viewModel::onPayDebtClick,
        onTopUpClick = {
            viewModel.onTopUpClick()
            scope.launch { sheetState.show() }
        },
        onAddPromoCodeClick = viewModel::onAddPromoCodeClick,
        promoText = viewModel.config.text,
        autoTopUpEnabled = wallet?.autoTopUpEnabled ?: false,
        autoTopUpPending = autoTopUpPending,
        onAutoTopUpChange = viewModel::onAutoTopUpCheckedChange,
        autoTopUpLabel = wallet?.autoTopUpAmount ?: "",
        autoTopUpHint = wallet?.autoTopUpThreshold ?: "",
        onSoundMachineClick = viewModel::onPaymentMethodClick,
        selectedId = wallet?.paymentMethodName ?: ""
    )
    TopUpOptionsSheet(
        sheetState,
        renderState.value == WalletRenderState.TopUpInProgress,
        viewModel::onTopUpAddBalanceClick,
        wallet?.topUpOptions ?: emptyList(),
        selectedTopUpIndex,
        viewModel::onTopUpOptionClick
    )
    LaunchedEffect(renderState.value) {
        // Any state other than TopUpInProgress closes the top-up sheet, so the sheet stays open
        // only while a top-up is being applied; the effect reruns each time the render state
        // changes.
        if (renderState.value != WalletRenderState.TopUpInProgress) {
            scope.launch { sheetState.hide() }
        }
    }
    SystemBarsEffect(ColorValue.systemBar, true, false, null)
    ScreenEffect()
    LaunchedEffect(lifecycle) {
        // The refresh runs again every time the screen returns to RESUMED and is cancelled when it
        // drops below, so coming back from the background reloads the wallet.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refresh()
        }
    }
}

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
