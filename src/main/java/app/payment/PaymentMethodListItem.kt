/*
 * Draws one payment method row that can be swiped away, and works out its spinner and enabled
 * flags from the shared list state. The selection under way picks which row spins, and select mode
 * with a running action disables every row. A remembered swipe state sends a delete request
 * through the newest callback, and an effect keyed on visibility puts the swipe back at rest.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PaymentMethodRow
import tormevan.rider.data.payment.PaymentMethod
import app.theme2.Palette

/**
 * A saved method's row in the payment methods list. A removable method can be swiped from the end
 * to the start when [isDeleteEnabled], which reports [onSwipeToDelete] and shows [deleteLabel]
 * behind the row; the swipe springs back when the row shows again ([isVisible]), as after a failed
 * delete. The row being made the default one spins; in select mode every row waits while an add
 * action runs or a payment is pending.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodItem(
    method: PaymentMethod,
    isVisible: Boolean,
    contentState: PaymentMethodsContentState?,
    isSelectMode: Boolean,
    inProgressType: String,
    onClick: (PaymentMethod) -> Unit,
    onSwipeToDelete: () -> Unit,
    deleteLabel: String,
    isDeleteEnabled: Boolean,
) {
    val selection = contentState?.selection
    // A row spins only when its id matches the selection under way and that selection is still
    // loading; with a loading selection of id 7, row 7 spins and every other row does not.
    val isLoading = remember(method.id, selection) {
        selection != null && selection.id == method.id && selection.loading
    }
    val enabled = remember(isSelectMode, inProgressType, contentState?.hasPendingPayment) {
        // Rows are disabled only in select mode, and then only while an action type ends in
        // "-in-progress" or a payment is pending; for example, "add-in-progress" in select mode
        // gives false, but outside select mode the row stays enabled.
        !(isSelectMode && (inProgressType.endsWith("-in-progress") || contentState?.hasPendingPayment == true))
    }
    // The swipe state is remembered once, so it reads the callback through this updated state to
    // avoid calling a stale lambda after recomposition.
    val currentOnSwipeToDelete = rememberUpdatedState(onSwipeToDelete)
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                currentOnSwipeToDelete.value()
                // Accepting the value lets the row settle swiped away, with the delete background
                // showing, until the reset below.
                true
            } else {
                // Refusing any other value keeps the row where it was.
                false
            }
        },
    )
    LaunchedEffect(isVisible) {
        if (isVisible) {
            swipeState.reset()
        }
    }
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Red).padding(horizontal = 24.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(text = deleteLabel, color = Color.White)
            }
        },
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = isDeleteEnabled && method.isRemovable,
    ) {
        // The white fill hides the red delete background while the row is at rest.
        Box(modifier = Modifier.background(Color.White)) {
            PaymentMethodRow(
                text = method.name,
                onClick = { onClick(method) },
                enabled = enabled,
                loading = isLoading,
                leadingContent = {
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.accent, strokeWidth = 2.dp)
                    }
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 22.sp,
                trailingContent = {},
            )
        }
    }
}
