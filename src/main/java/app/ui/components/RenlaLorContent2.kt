/*
 * Draws the corporate account form from a RenlaLorResponse as one vertically scrolling column: the
 * optional message, then one text field per input field, then the payment method row and the
 * actions. Each field keeps its own text and sends every change up through onFieldChange with the
 * field's id, so the caller gathers the values. While visible is true, the save button shows a
 * spinner and neither save nor delete takes clicks.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResolver
import app.ui.input.InputTextField
import tormevan.rider.data.payment.CorporatePaymentMethod
import tormevan.rider.data.payment.InputField
import tormevan.rider.data.payment.RenlaLorResponse
import app.theme2.Palette

/**
 * The corporate account form: a back button, one text field per input field of [renlaLor], the
 * payment method row, the save button (with a spinner while [visible]) and, for an account that
 * exists ([selectedId] set), the delete button.
 */
@Composable
fun RenlaLorContent2(
    strings: StringResolver,
    onBackButtonClick: () -> Unit,
    selectedId: Int?,
    onDelete: () -> Unit,
    renlaLor: RenlaLorResponse,
    paymentMethod: CorporatePaymentMethod?,
    onSelectPaymentMethod: () -> Unit,
    onSave: () -> Unit,
    enabled: Boolean,
    visible: Boolean,
    onFieldChange: (String, String) -> Unit,
) {
    // verticalScroll comes before padding, so the 8 dp vertical padding sits inside the scrolling
    // content and scrolls away with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onBackButtonClick) {
                Text(strings.translate("back"))
            }
        }
        renlaLor.message?.let {
            SubscriptionText(
                text = it,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = AppColors.textSecondary,
                fontSize = 14.sp,
            )
        }
        // Fields appear in the response's list order; an empty list leaves only the payment row
        // and the buttons.
        renlaLor.inputFields.forEach { field ->
            RenlaLorInputField(field, onFieldChange)
        }
        paymentMethodRow(strings, paymentMethod, onSelectPaymentMethod)
        Spacer(modifier = Modifier.height(24.dp))
        // Save takes clicks only when enabled is true and visible is false. With enabled true and
        // visible true the result is false, so no second save can start while the spinner shows.
        Button(
            onClick = onSave,
            enabled = enabled && !visible,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            colors = accentButtonColors(),
        ) {
            Box(contentAlignment = Alignment.Center) {
                if (visible) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.white, strokeWidth = 2.dp)
                } else {
                    Text(strings.translate("save"), fontWeight = FontWeight.W500)
                }
            }
        }
        // A null selectedId marks a new account, which has nothing to delete, so the delete row is
        // left out.
        if (selectedId != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Delete is blocked by the same visible flag as save.
                TextButton(onClick = onDelete, enabled = !visible) {
                    Text(strings.translate("delete"))
                }
            }
        }
    }
}

/** One input field of the form; each change goes to [onFieldChange] with the field's id. */
@Composable
private fun RenlaLorInputField(field: InputField, onFieldChange: (String, String) -> Unit) {
    // The text starts empty rather than from the response. Keying rememberSaveable on field.id
    // keeps the text across recreation, but resets it when a different field id lands at this
    // position.
    var text by rememberSaveable(field.id) { mutableStateOf("") }
    // Input is cut to maxLength before it is both stored and reported, so the two always match.
    // With maxLength 5, pasting "abcdefg" keeps "abcde"; a null maxLength keeps the text as typed.
    InputTextField(
        value = text,
        onValueChange = { value ->
            val limited = field.maxLength?.let { value.take(it) } ?: value
            text = limited
            onFieldChange(field.id, limited)
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
        placeholder = { Text(field.label) },
    )
}
