package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.input.InputTextField
import app.ui.modifier.clickableNoRipple
import tormevan.app.R

/**
 * The selected country's flag ([flagResId]) with a drop-down arrow; a click opens the country
 * picker through [onClick].
 */
@Composable
fun CountryDropdownWithCode(onClick: () -> Unit, @DrawableRes flagResId: Int) {
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .clickableNoRipple(onClick)
            .padding(end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(flagResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp),
            tint = Palette.textSecondary,
        )
    }
}

/** The country's calling code as written ([code], e.g. "+44"); a click opens the country picker. */
@Composable
fun CountryCodeButton(code: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .clickableNoRipple(onClick)
            .padding(start = 4.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = code,
            color = Palette.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}

/**
 * The phone number field: [value] edited through [onValueChange] with the phone keyboard,
 * [placeholder] while it is empty. It takes the width left in its row.
 */
@Composable
fun PhoneNumberInput(value: String, placeholder: String, onValueChange: (String) -> Unit) {
    InputTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = placeholder, color = Palette.textSecondary, maxLines = 1) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
    )
}

/** The Google mark drawn on the Google sign-in button. */
@Composable
fun GoogleLogo() {
    Image(
        painter = painterResource(R.drawable.ic_google),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
    )
}
