/*
 * Renders two hoisted-state screens: a payment-methods screen and a subscriptions screen, each a
 * top bar over a Box that holds a vertically scrolling Column and a BottomScrollShadow driven by
 * canScrollForward. PaymentMethodsContent shows a loader until a response arrives. When any
 * add-method has provider "STRIPE", it mounts PaymentMethodSetup and holds the list back until
 * that setup reports readiness through a callback. SubscriptionsContent branches on loading flags
 * and the response into an active-subscription view, an empty placeholder, or an area field plus
 * subscription rows and a purchase button, and opens the area picker by itself once when no area
 * is chosen. Callers supply all data and flags; the only local state is stripeReady and
 * areaPrompted.
 */
package app.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import app.ui.StringResolver
import app.core2.PaymentMethodsHolder as PaymentLauncher
import androidx.navigation.NavController
import app.ui.util.resolveString
import app.theme2.Palette
import app.ui.components.BottomScrollShadow
import app.ui.common.SheetController
import app.ui.common.TopBar
import app.ui.components.ActionButton
import app.ui.components.SectionTitle
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionAreaField
import app.ui.components.SubscriptionText
import app.ui.payment.PaymentMethodSetup
import app.core.PaymentMethodsList
import app.ui.payment.LazyFactory.SubscriptionDetails
import app.ui.payment.SubscriptionPlaceholder
import app.ui.payment.SubscriptionRow
import androidx.compose.material3.SheetState
import app.ui.subscription.SubscriptionActions
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse

@Composable
internal fun PaymentMethodsContent(
    strings: StringResolver,
    payMode: Boolean,
    onBack: () -> Unit,
    showBack: Boolean,
    response: PaymentMethodsResponse?,
    launcher: PaymentLauncher,
    onSetupResult: (String) -> Unit,
    onSetupError: (String) -> Unit,
    onSetupStarted: () -> Unit,
    onSetupFinished: () -> Unit,
    selectionState: PaymentMethodsContentState,
    onMethodClick: (tormevan.rider.data.payment.PaymentMethod) -> Unit,
    onAddMethod: (String) -> Unit,
    extraItems: List<String>,
    onItemClick: (tormevan.rider.data.payment.AddPaymentMethod) -> Unit,
    selectedId: String,
    onRemove: (String) -> Unit,
    isProcessing: Boolean,
) {
    Column(Modifier) {
        // Recomputed only when strings or payMode change; payMode chooses the pay-flow title key
        // over the wallet title key.
        val title = remember(strings, payMode) {
            if (payMode) strings.resolve("payment.methods.title.pay") else strings.resolve("wallet.payment.method")
        }
        TopBar(title = title, onBack = onBack, showBack = showBack)
        Box(Modifier) {
            val scrollState = rememberScrollState()
            // The navigation bar padding sits inside the scrolling column, so the last item can
            // scroll clear of the system bar.
            Column(Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding()) {
                // A null response means nothing has loaded yet, so only the indicator is shown.
                if (response == null) {
                    LoadingIndicator()
                } else {
                    val methods = response.addPaymentMethods
                    // Re-evaluated only when the methods key changes, so the provider scan does
                    // not run on every recomposition.
                    val hasStripe = remember(methods) {
                        methods.firstOrNull { it.provider == "STRIPE" } != null
                    }
                    // Stays null until the Stripe setup reports whether it is ready.
                    val stripeReady = remember { mutableStateOf<Boolean?>(null) }
                    // PaymentMethodSetup enters composition only when Stripe is offered; otherwise
                    // nothing ever writes stripeReady and it stays null.
                    if (hasStripe) {
                        // Remembered so the same lambda instance is passed on each recomposition;
                        // writing stripeReady recomposes this block and swaps the indicator for
                        // the list.
                        val onStripeReady: (Boolean) -> Unit = remember { { stripeReady.value = it } }
                        PaymentMethodSetup(
                            launcher,
                            response.publishableKey,
                            response.ephemeralKey,
                            response.customerId,
                            response.setupIntent,
                            onSetupResult,
                            onSetupError,
                            onSetupStarted,
                            onSetupFinished,
                            onStripeReady
                        )
                    }
                    // With Stripe and no callback yet, the indicator shows. Once the callback
                    // reports true or false, the list appears. Without Stripe, the list appears at
                    // once.
                    if (hasStripe && stripeReady.value == null) {
                        LoadingIndicator()
                    } else {
                        // The null fallback can only apply when Stripe is absent, so the list is
                        // then told Stripe is not ready.
                        PaymentMethodsList(
                            response.paymentMethods,
                            selectionState,
                            response.addPaymentMethods,
                            onMethodClick,
                            strings,
                            onAddMethod,
                            extraItems,
                            onItemClick,
                            selectedId,
                            payMode,
                            stripeReady.value ?: false,
                            response.corporateMethod,
                            onRemove,
                            isProcessing
                        )
                    }
                }
            }
            // Declared after the Column inside the Box, so the shadow draws over the content while
            // more content lies below.
            BottomScrollShadow(scrollState.canScrollForward)
        }
    }
}

@Composable
internal fun SubscriptionsContent(
    strings: StringResolver,
    onBack: () -> Unit,
    response: SubscriptionsResponse?,
    onAction: () -> Unit,
    isLoadingResponse: Boolean,
    onManageActive: () -> Unit,
    onDismiss: () -> Unit,
    onSelect: (Subscription) -> Unit,
    areaId: Int?,
    sheetController: SheetController,
    actionScope: CoroutineScope,
    navigator: NavController,
    areaPickerState: SheetState,
    showBack: Boolean,
    isLoading: Boolean,
    selectedSubscription: Subscription?,
    onSubscriptionClick: (Subscription) -> Unit,
    onManage: () -> Unit,
) {
    Column(Modifier) {
        val title = resolveString(strings, "subscription.title")
        // The back arrow is always hidden here, whatever showBack holds; this screen uses showBack
        // only as a busy flag further down.
        TopBar(
            title = title,
            onBack = onBack,
            showBack = false,
            actions = { SubscriptionActions(response, onAction) }
        )
        Box(Modifier) {
            val scrollState = rememberScrollState()
            Column(
                Modifier.fillMaxSize().verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The indicator shows whenever a reload is running or no response exists, even if
                // an older response is still present.
                if (!isLoadingResponse && response != null) {
                    // The active-subscription flow replaces the area field, the rows and the
                    // purchase button entirely.
                    if (response.isActiveSubscriptionFlow) {
                        SubscriptionDetails(strings, response, onManageActive, onDismiss, onSelect)
                    } else {
                        val areas = response.areas
                        // The placeholder needs both lists to be empty. Areas with no
                        // subscriptions still lead to the area field.
                        if (response.subscriptions.isEmpty() && areas.isEmpty()) {
                            SubscriptionPlaceholder(locale = strings)
                        } else {
                            SectionTitle(text = resolveString(strings, "subscription.subtitle"))
                            // Gates the area field, the "not selected" message and the automatic
                            // picker launch.
                            val hasAreas = remember(areas) { areas.isNotEmpty() }
                            if (hasAreas) {
                                // The result has three cases: null when no area is chosen, "" when
                                // areaId matches no area, and otherwise the matching name. For
                                // example, areaId 5 with area ids [3, 7] yields "".
                                val areaName = remember(areas, areaId, strings) {
                                    if (areaId != null) {
                                        areas.firstOrNull { it.id == areaId }?.name ?: ""
                                    } else {
                                        null
                                    }
                                }
                                // Remembered against its four captured values, so the click
                                // handler is rebuilt only when one of them changes.
                                val onAreaClick: () -> Unit =
                                    remember(sheetController, actionScope, navigator, areaPickerState) {
                                        { sheetController.openAreaPicker(actionScope, navigator, areaPickerState) }
                                    }
                                // The last argument is true when areas has exactly one entry or a
                                // purchase is running.
                                SubscriptionAreaField.SubscriptionAreaContent(
                                    strings,
                                    areaName,
                                    onAreaClick,
                                    areas.size == 1 || showBack
                                )
                            }
                            // isLoading is separate from isLoadingResponse: the header and area
                            // field stay visible while only the rows and button are replaced by
                            // the indicator.
                            if (isLoading) {
                                LoadingIndicator()
                                Spacer(Modifier.navigationBarsPadding())
                            } else {
                                // An area choice is required only when areas exist. With no areas,
                                // the rows show directly.
                                if (hasAreas && areaId == null) {
                                    // This Spacer and the one after the message carry equal
                                    // weight, so any leftover height the Column gives weighted
                                    // children is split evenly around the message.
                                    Spacer(Modifier.weight(1f))
                                    SubscriptionText(
                                        text = resolveString(strings, "subscription.area.not.selected"),
                                        color = Palette.secondaryText,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Medium,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.sp
                                    )
                                    Spacer(Modifier.weight(1f))
                                } else {
                                    // Rows are drawn from response.subscriptions, with the current
                                    // selection passed in so the row can mark it.
                                    SubscriptionRow(
                                        strings,
                                        response.subscriptions,
                                        selectedSubscription,
                                        onSubscriptionClick
                                    )
                                }
                                // The purchase button appears only after a subscription is picked,
                                // and shows that subscription's price and auto-renewal info.
                                if (selectedSubscription != null) {
                                    // The sheet is dismissed before onManage runs, so any open
                                    // sheet is closed before the purchase flow starts.
                                    val onActionClick: () -> Unit = remember(sheetController, onManage) {
                                        {
                                            sheetController.dismiss()
                                            onManage()
                                        }
                                    }
                                    ActionButton(
                                        strings,
                                        selectedSubscription.price,
                                        onActionClick,
                                        // showBack is the purchase's busy flag (it also locks the
                                        // area row): the button is enabled while no purchase runs.
                                        !showBack,
                                        selectedSubscription.autoRenewalInfo
                                    )
                                } else {
                                    // Without a selection, a fixed gap plus navigation bar space
                                    // keeps the content bottom clear of the system bar.
                                    Spacer(Modifier.height(10.dp))
                                    Spacer(Modifier.navigationBarsPadding())
                                }
                            }
                            // Remembers across recreation whether the area picker was already opened automatically.
                            val areaPrompted = rememberSaveable { mutableStateOf(false) }
                            // The effect restarts each time areaId changes and runs only while
                            // this branch is composed. The flag is set before the suspending
                            // show(), so the picker opens by itself at most once per saved state,
                            // even if the user then closes it without choosing.
                            LaunchedEffect(areaId) {
                                if (hasAreas && areaId == null && !areaPrompted.value) {
                                    areaPrompted.value = true
                                    areaPickerState.show()
                                }
                            }
                        }
                    }
                } else {
                    // This covers both a running reload and a response that has not arrived yet.
                    LoadingIndicator()
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
            // As on the payment screen, the shadow tracks whether this column can still scroll
            // down.
            BottomScrollShadow(scrollState.canScrollForward)
        }
    }
}
