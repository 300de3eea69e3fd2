// Copies SubscriptionScreen, SubscriptionContent, ActionButton and SectionTitle of
// app/ui/components/RideScreens.kt (the subscriptions screen and the button and title that its
// body, app.payment.SubscriptionsContent, shows) under the same facade, RideScreensKt; it gives way
// to RideScreens.kt when that file compiles.
@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import java.util.Locale
import kotlinx.coroutines.launch
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import app.ui.StringResolver
import app.subscription.SubscriptionViewModel
import app.payment.SubscriptionsContent
import app.theme.AppColors as AppPalette
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.SystemBarsColor
import app.ui.util.resolveString
import app.ui.components.DialogItem
import app.ui.components.SubscriptionDialog.SubscriptionDialog as ValidForDialog
import androidx.compose.runtime.currentComposer
import app.ui.common.SheetController

@Composable
fun ActionButton(
    strings: StringResolver,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    caption: String?,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Button(
                onClick = onClick, enabled = enabled
            ) {
                Text(text = text)
            }
        }
    }
}

@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel?,
    navController: NavController
) {
    val viewModel = viewModel ?: hiltViewModel<SubscriptionViewModel>()
    val strings by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val response by viewModel.plansState.collectAsStateWithLifecycle()
    val selectedAreaIndex by viewModel.planState.collectAsStateWithLifecycle()
    val showBanner by viewModel.processingState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    SubscriptionContent(
        strings = strings,
        onBack = viewModel::onBackButtonClick,
        isLoading = state.isLoading,
        isEnabled = state.isSubscriptionsForAreaLoading,
        response = response,
        subscription = state.selectedSubscription,
        onPlanSelected = viewModel::onSubscriptionItemClick,
        onCancel = viewModel::onFaqClick,
        onRenew = viewModel::onPurchaseButtonClick,
        showBanner = showBanner,
        selectedAreaIndex = selectedAreaIndex,
        onAreaClick = viewModel::onAreaClick,
        onValidInClick = viewModel::onValidInClick,
        onValidForClick = viewModel::onValidForClick,
        onCancelSubscription = { viewModel.onCancelSubscriptionClick(it.id) },
        navController = navController
    )

    // Only one dialog is shown at a time, in this order of priority: purchase success, then valid
    // in, then valid for.
    if (state.showPurchaseSuccessDialog) {
        SubscriptionPurchaseSuccessDialog(null, viewModel::onSubscriptionPurchaseSuccessDialogDismissRequest)
    } else if (state.showValidInDialog) {
        // Without a response the dialog is shown with an empty list.
        val areas = response?.areas?.map { DialogItem(it.name) } ?: emptyList()
        ValidInDialog(null, viewModel::onValidInDialogDismissRequest, areas)
    } else if (state.showValidForDialog) {
        // Vehicle types of the first offered subscription, translated
        val vehicleTypes = response?.subscriptions?.firstOrNull()?.vehicleTypes
        // Keys are formed as "vehicle_type_" plus the type lowercased with the root locale, so
        // lookups do not depend on the device locale.
        val items = vehicleTypes?.map {
            DialogItem(resolveString(strings, "vehicle_type_" + it.lowercase(Locale.ROOT)))
        }
        ValidForDialog(null, viewModel::onValidForDismissRequest, items ?: emptyList<DialogItem>(), currentComposer, 0)
    }

    SystemBarsColor(Color.Transparent, true, false, null)
    PreviewDarkSystemBars()

    // onResume runs on every return to RESUMED for as long as this screen is composed.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onResume()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionContent(
    strings: StringResolver,
    onBack: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    response: SubscriptionsResponse?,
    subscription: Subscription?,
    onPlanSelected: (Subscription) -> Unit,
    onCancel: () -> Unit,
    onRenew: () -> Unit,
    showBanner: Boolean,
    selectedAreaIndex: Int?,
    onAreaClick: (Int) -> Unit,
    onValidInClick: () -> Unit,
    onValidForClick: () -> Unit,
    onCancelSubscription: (Subscription) -> Unit,
    navController: NavController
) {
    val planListState = remember { SheetController() }
    // Skipping the partial state means the sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        SubscriptionsContent(
            strings, onBack, response, onCancel, isLoading, onValidInClick, onValidForClick,
            onCancelSubscription, selectedAreaIndex, planListState, scope, navController, sheetState,
            showBanner, isEnabled, subscription, onPlanSelected, onRenew
        )
    }

    // The sheet is composed only while it is expanded or heading there, so it leaves composition
    // after a hide finishes, and the sheet state survives between openings because it is
    // remembered outside.
    if (sheetState.targetValue == SheetValue.Expanded || sheetState.currentValue == SheetValue.Expanded) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState
        ) {
            AreaSheetContent(response, scope, sheetState, onAreaClick)
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 28.dp, end = 24.dp),
        color = AppPalette.secondaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp
    )
}
