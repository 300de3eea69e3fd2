package app.login

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * The keyboard of the login form's phone field: a phone keypad whose action key is "done".
 */
object LoginFieldOptions {
    @JvmStatic
    fun phoneKeyboard(): KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
}
