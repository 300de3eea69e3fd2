/*
 * Builds the content lambda for one payment-method row, which is shown inside an
 * animated-visibility scope. It derives the row's state from the current selection, settlement
 * mode and status, and passes it to PaymentMethodRow. Removable methods get a swipe configuration
 * whose end-to-start swipe only opens a delete dialog. The trailing slot shows a spinner, a
 * checkmark or a drawable.
 */
package app.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.LoadingIndicator
import app.payment.PaymentMethodRow
import app.ui.components.SelectedIcon
import app.ui.swipe.SwipeToDismissConfig
import app.ui.theme.AppColors
import tormevan.rider.data.payment.PaymentMethod

/**
 * The function returns a lambda instead of drawing anything, so the caller must invoke the result
 * inside an AnimatedVisibilityScope for the row to compose.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun paymentMethodItem(
    paymentMethod: PaymentMethod,
    resetSwipe: Boolean,
    selection: SelectedPaymentMethod?,
    settlementMode: Boolean,
    status: String,
    onSelect: (PaymentMethod) -> Unit,
    showDeleteDialog: MutableState<Boolean>,
    deleteLabel: String,
    navigable: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    // Only removable payment methods can be swiped away.
    val swipeToDismiss = if (paymentMethod.isRemovable) {
        // The callback always returns false, so the box never settles into a dismissed state. A
        // full end-to-start swipe only sets showDeleteDialog, and a start-to-end swipe changes
        // nothing. Because remember has no keys, the lambda is built once.
        val confirmValueChange: (SwipeToDismissBoxValue) -> Boolean = remember {
            { value ->
                if (value == SwipeToDismissBoxValue.EndToStart) {
                    showDeleteDialog.value = true
                }
                false
            }
        }
        // The swipe commits at half the total distance. For example, on a 300px-wide box the
        // threshold is 150px.
        val positionalThreshold: (Float) -> Float = remember {
            { totalDistance -> totalDistance / 2 }
        }
        val swipeState = rememberSwipeToDismissBoxState(
            confirmValueChange = confirmValueChange,
            positionalThreshold = positionalThreshold,
        )
        // The effect reruns only when resetSwipe changes, so the swipe is reset when the flag
        // turns true. A flag that stays true does not reset it again.
        LaunchedEffect(resetSwipe) {
            if (resetSwipe) {
                swipeState.reset()
            }
        }
        // deleteLabel is the content passed to the swipe configuration for this row.
        SwipeToDismissConfig(swipeState) {
            Text(text = deleteLabel)
        }
    } else {
        // A null configuration is what PaymentMethodRow receives for methods that are not
        // removable.
        null
    }

    val isLoading = remember(paymentMethod.id, selection) {
        // Only the row whose id matches the selection can show loading, and only while that
        // selection reports isLoading.
        selection != null && paymentMethod.id == selection.id && selection.isLoading
    }

    val enabled = remember(settlementMode, selection?.isLoading, status) {
        // Rows are disabled only in settlement mode, when status ends in "-in-progress" or any
        // selection is loading. For example, settlementMode=true with status "pay-in-progress"
        // gives enabled=false.
        !(settlementMode && (status.endsWith("-in-progress") || selection?.isLoading == true))
    }

    val onClick = remember(onSelect, paymentMethod) {
        { onSelect(paymentMethod) }
    }

    PaymentMethodRow(onClick, enabled, isLoading, swipeToDismiss) {
        // When details is non-null, the name sits in a weighted Box with default text styling.
        // Otherwise it is one styled, single-line Text.
        if (paymentMethod.details != null) {
            Box(modifier = Modifier.weight(1f).padding(top = 12.dp, end = 8.dp, bottom = 12.dp)) {
                Text(text = paymentMethod.name)
            }
        } else {
            Text(
                text = paymentMethod.name,
                modifier = Modifier.padding(top = 12.dp, end = 8.dp, bottom = 12.dp).weight(1f),
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
                maxLines = 1,
            )
        }

        // Loading takes priority over the other slot contents. Outside settlement mode, a
        // non-navigable row shows a checkmark only when it is selected, and an unselected one
        // shows nothing.
        if (isLoading) {
            LoadingIndicator(color = AppColors.accent)
        } else if (!settlementMode && !navigable) {
            if (selection?.id == paymentMethod.id) {
                Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.CenterEnd) {
                    SelectedIcon()
                }
            }
        } else {
            Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.CenterEnd) {
                Image(
                    painter = painterResource(2131231134),
                    contentDescription = null,
                    alignment = Alignment.Center,
                )
            }
        }
    }
}
