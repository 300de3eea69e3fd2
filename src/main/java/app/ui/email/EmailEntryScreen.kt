package app.ui.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.components.AppButton
import app.ui.components.SubscriptionText
import tormevan.app.R

/**
 * The first screen of sign-in: an email field, a button that continues with the email once one is
 * typed, and a button that continues with a code instead.
 */
@Composable
fun EmailEntryScreen(
    onSecureTripClick: () -> Unit,
    onContinueWithCodeTripClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var email by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SubscriptionText(
            text = stringResource(R.string.email_entry_title),
            color = Palette.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(stringResource(R.string.email_entry_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        AppButton(
            onClick = onSecureTripClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.email_entry_continue),
            enabled = email.isNotBlank(),
        )
        TextButton(onClick = onContinueWithCodeTripClick) {
            Text(stringResource(R.string.email_entry_code), color = Palette.accent)
        }
    }
}
