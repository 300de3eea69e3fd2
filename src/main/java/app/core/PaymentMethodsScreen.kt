/*
 * Renders the payment-methods screen in Compose and connects it to PaymentMethodViewModel.
 * PaymentMethodsScreen collects the view model's flows into state and hands every value and
 * callback to PaymentMethodsContent. That layout adds the top bar and Stripe launcher and, once a
 * response exists, PaymentMethodsList with its saved, add and corporate rows. User actions travel
 * back up as view model method references, while lifecycle-bound effects refresh the data on each
 * resume and forward selection changes and dialog requests while started. Two index-range checks
 * and a pass-through to Coil's transform step sit alongside and share no state with the screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package app.core

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.payment.repeatOnStartedCollectFlow
import tormevan.core.ui.screens.apierror.DialogArgs
import app.core2.PaymentMethodsHolder
import app.payment.PaymentMethodViewModel
import app.payment.PaymentMethodsContentState
import app.ui.StringResolver as Translations
import app.ui.components.CorporateMethodIcon
import app.ui.components.CorporateMethodDetails
import app.payment.PaymentMethodItem
import app.ui.components.PaymentMethodLogo
import app.ui.components.PaymentMethodRow
import app.ui.components.PaymentMethodsTopBar
import app.ui.components.StripePaymentLauncher
import app.ui.components.collectState
import app.ui.util.SystemBarsColor as SystemBarsAppearance
import app.ui.util.translate
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.launch
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.CorporateMethod
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.data.payment.PaymentMethod as StripePaymentMethod

/**
 * Row for adding one method. The spinner in the leading slot and the loading flag show only while
 * inProgressType equals the view model's in-progress key for this method's type.
 */
@Composable
fun AddPaymentMethodRow(
    method: AddPaymentMethod,
    inProgressType: String,
    onAddPaymentMethodClick: (AddPaymentMethod) -> Unit,
    enabled: Boolean,
) {
    // Recomputed only when the method or the in-progress string changes, not on every
    // recomposition.
    val isInProgress = remember(method, inProgressType) {
        inProgressType == PaymentMethodViewModel.inProgressKey(method.type)
    }
    PaymentMethodRow(
        text = method.name,
        onClick = { onAddPaymentMethodClick(method) },
        enabled = enabled,
        loading = isInProgress,
        leadingContent = {
            if (isInProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            }
        },
        fontSize = 16.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
        lineHeight = 22.sp,
        trailingContent = { PaymentMethodLogo(method) },
    )
}

@Composable
fun PaymentMethodsScreen(
    viewModel: PaymentMethodViewModel?,
    onSelectedPaymentMethodChanged: (SelectedPaymentMethod?) -> Unit,
) {
    // A caller-supplied view model is used as is; with null, Hilt supplies one from the current
    // view model store owner.
    val viewModel = viewModel ?: hiltViewModel<PaymentMethodViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Kept as a State object rather than delegated, so responseState.value is read at each use
    // below and the effects see the latest response when they run.
    val responseState = collectState(viewModel.paymentMethodsResponse)
    val contentState by collectState(viewModel.contentState)
    val translations by collectState(viewModel.translationRepository.observe())
    val deletedPaymentMethodIds by collectState(viewModel.deletedPaymentMethodIds)
    val inProgressType by collectState(viewModel.inProgressType)
    val scope = rememberCoroutineScope()
    val args = viewModel.args

    // Arguments are positional, so their order must match PaymentMethodsContent's parameter list
    // exactly. The Stripe result handler is launched in the remembered scope, so it is cancelled
    // when the screen leaves composition.
    PaymentMethodsContent(
        translations,
        viewModel::onBackButtonPressed,
        responseState.value,
        viewModel::onPaymentMethodClick,
        viewModel::onSwipeToDelete,
        deletedPaymentMethodIds,
        viewModel::onAddPaymentMethodClick,
        viewModel.paymentMethodsHolder,
        viewModel::onStripePaymentMethod,
        { result -> scope.launch { viewModel.handleStripePaymentResult(result) } },
        viewModel::onStripePaymentResultError,
        viewModel::onStripePaymentResultCanceled,
        inProgressType,
        args.isSelectMode,
        viewModel.isGooglePayReady,
        viewModel::onCorporateMethodClick,
        args.isDeleteEnabled,
        contentState,
    )

    SystemBarsAppearance(androidx.compose.ui.graphics.Color.Transparent, true, false, null)

    // Keyed on the lifecycle, so there is one collector per lifecycle. repeatOnLifecycle runs the
    // block each time the screen reaches RESUMED and cancels it on pause, so coming back to the
    // screen reloads the list.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refreshPaymentMethods()
        }
    }

    val selectedPaymentMethod = responseState.value?.selectedPaymentMethod
    // Keyed on the selected method, so the callback runs on first composition and again only when
    // a response carries a selection that differs from the previous one by equality.
    LaunchedEffect(selectedPaymentMethod) {
        onSelectedPaymentMethodChanged(responseState.value?.selectedPaymentMethod)
    }

    // Events the view model emits directly are forwarded only between start and stop; emissions
    // while stopped are not collected by this block.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.selectedPaymentMethodEvents.collect { onSelectedPaymentMethodChanged(it) }
        }
    }

    // The screen's dialogs (a payment that went through) open over it while it is started.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        // Each emitted value is cast to DialogArgs before the route is built, so any other type
        // would throw ClassCastException.
        repeatOnStartedCollectFlow(lifecycleOwner, viewModel) { viewModel.navigator.navigate(apiErrorRouteDestination(it as DialogArgs)) }
    }
}

/**
 * Takes every value and callback as a parameter and holds no state of its own, so it can be driven
 * without a view model.
 */
@Composable
fun PaymentMethodsContent(
    translations: Translations,
    onBack: () -> Unit,
    response: PaymentMethodsResponse?,
    onPaymentMethodClick: (PaymentMethod) -> Unit,
    onSwipeToDelete: (String) -> Unit,
    deletedPaymentMethodIds: List<String>,
    onAddPaymentMethodClick: (AddPaymentMethod) -> Unit,
    paymentMethodsHolder: PaymentMethodsHolder,
    onStripePaymentMethod: (StripePaymentMethod) -> Unit,
    onStripePaymentResult: (PaymentResult) -> Unit,
    onStripePaymentResultError: () -> Unit,
    onStripePaymentResultCanceled: () -> Unit,
    inProgressType: String,
    isSelectMode: Boolean,
    isGooglePayReady: Boolean,
    onCorporateMethodClick: (String) -> Unit,
    isDeleteEnabled: Boolean,
    contentState: PaymentMethodsContentState?,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = androidx.compose.ui.graphics.Color.White) {
        Column(modifier = Modifier.fillMaxSize()) {
            PaymentMethodsTopBar(translations = translations, onBack = onBack)
            // The launcher is composed even before the response arrives and then receives a null
            // publishable key.
            StripePaymentLauncher(
                holder = paymentMethodsHolder,
                onPaymentMethod = onStripePaymentMethod,
                onResult = onStripePaymentResult,
                onError = onStripePaymentResultError,
                onCanceled = onStripePaymentResultCanceled,
                publishableKey = response?.publishableKey,
            )
            // Until the first response arrives, only the top bar and launcher show, with no list
            // or placeholder.
            if (response != null) {
                PaymentMethodsList(
                    response.paymentMethods,
                    contentState,
                    response.addPaymentMethods,
                    onPaymentMethodClick,
                    translations,
                    onSwipeToDelete,
                    deletedPaymentMethodIds,
                    onAddPaymentMethodClick,
                    inProgressType,
                    isSelectMode,
                    isGooglePayReady,
                    response.corporateMethod,
                    onCorporateMethodClick,
                    isDeleteEnabled,
                )
            }
        }
    }
}

@Composable
fun PaymentMethodsList(
    paymentMethods: List<PaymentMethod>,
    contentState: PaymentMethodsContentState? = null,
    addPaymentMethods: List<AddPaymentMethod>,
    onPaymentMethodClick: (PaymentMethod) -> Unit,
    translations: Translations,
    onSwipeToDelete: (String) -> Unit,
    deletedPaymentMethodIds: List<String>,
    onAddPaymentMethodClick: (AddPaymentMethod) -> Unit,
    inProgressType: String,
    isSelectMode: Boolean,
    isGooglePayReady: Boolean,
    corporateMethod: CorporateMethod?,
    onCorporateMethodClick: (String) -> Unit,
    isDeleteEnabled: Boolean,
) {
    Column {
        Spacer(Modifier.height(8.dp))

        // Looked up once per composition and shared by every saved-method row.
        val deleteLabel = translate(translations, "payment.method.delete")
        paymentMethods.forEach { method ->
            key(method.id) {
                // Deletion never removes an item from this loop. A deleted id only flips visible
                // to false so AnimatedVisibility can play its exit, which starts after 200 ms and
                // lasts 300 ms, about 500 ms in all. The key(method.id) wrapper keeps this state
                // with its method when the list order changes.
                val visible = remember(deletedPaymentMethodIds, method) {
                    !deletedPaymentMethodIds.contains(method.id)
                }
                // Per-item flag set by the swipe callback. Once true it stays true, so the effect
                // below calls onSwipeToDelete a single time for this composed item, and later
                // swipes do not call it again.
                val swipedToDelete = remember { mutableStateOf(false) }
                LaunchedEffect(swipedToDelete.value) {
                    if (swipedToDelete.value) onSwipeToDelete(method.id)
                }
                AnimatedVisibility(
                    visible = visible,
                    exit = shrinkVertically(tween(durationMillis = 300, delayMillis = 200)),
                ) {
                    PaymentMethodItem(
                        method = method,
                        isVisible = visible,
                        contentState = contentState,
                        isSelectMode = isSelectMode,
                        inProgressType = inProgressType,
                        onClick = onPaymentMethodClick,
                        onSwipeToDelete = { swipedToDelete.value = true },
                        deleteLabel = deleteLabel,
                        isDeleteEnabled = isDeleteEnabled,
                    )
                }
            }
        }

        Spacer(Modifier.height(10.dp))

        // Adding is blocked while a method is being set up, or in select mode while a payment is pending.
        val isEnabled = remember(contentState?.hasPendingPayment, inProgressType, isSelectMode) {
            // Example: with inProgressType "x-in-progress", every add row and the corporate row
            // are disabled. With an empty inProgressType, select mode on and a pending payment,
            // they are also disabled. Outside select mode, a pending payment alone leaves them
            // enabled.
            !inProgressType.endsWith("-in-progress") &&
                (!isSelectMode || contentState == null || !contentState.hasPendingPayment)
        }

        // Any method outside the exact STRIPE and GOOGLE_PAY pair is always listed; only that pair
        // depends on isGooglePayReady.
        addPaymentMethods.forEach { method ->
            // Google Pay is only offered when it is ready on the device.
            if (method.provider != "STRIPE" || method.type != "GOOGLE_PAY" || isGooglePayReady) {
                AddPaymentMethodRow(method, inProgressType, onAddPaymentMethodClick, isEnabled)
            }
        }

        // The corporate row shares the add rows' enabled rule but never shows a loading state.
        if (corporateMethod != null) {
            PaymentMethodRow(
                text = corporateMethod.name,
                onClick = { onCorporateMethodClick(corporateMethod.id) },
                enabled = isEnabled,
                loading = false,
                leadingContent = { CorporateMethodIcon() },
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                lineHeight = 22.sp,
                trailingContent = { CorporateMethodDetails(corporateMethod) },
            )
        }
    }
}

/**
 * Accepts only 0 <= startIndex <= endIndex <= size. The bounds check runs first, so (-1, -3, 5)
 * throws IndexOutOfBoundsException, (3, 1, 5) throws IllegalArgumentException, and an empty range
 * such as (4, 4, 4) passes.
 */
fun checkStartEndIndexes(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

/**
 * Same rule as checkStartEndIndexes with from/to names in the messages: (0, 6, 5) fails the size
 * check, while (2, 2, 5) passes.
 */
fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Passes all four arguments through unchanged, with null as the final argument. Being suspend, it
 * can only be called from a coroutine.
 */
suspend fun applyTransformations(
    result: coil3.intercept.EngineInterceptor.ExecuteResult,
    request: coil3.request.ImageRequest,
    options: coil3.request.Options,
    eventListener: coil3.EventListener,
): coil3.intercept.EngineInterceptor.ExecuteResult {
    // Coil's own transform step: the result unchanged when the request lists no transformations,
    // otherwise the image as a bitmap with each transformation applied.
    return coil3.intercept.transform(result, request, options, eventListener, null)
}
