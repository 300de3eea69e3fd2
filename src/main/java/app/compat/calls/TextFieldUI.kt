@file:JvmName("TextFieldUI")

package app.compat.calls

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import com.stripe.android.uicore.elements.TextFieldColors as LibraryTextFieldColors

// Forwarders to com.stripe.android.uicore.elements.TextFieldUIKt.

/** TextFieldColors(shouldShowError), for the compiled callers that pass no default mask. */
@Composable
fun TextFieldColors(shouldShowError: Boolean): TextFieldColors = LibraryTextFieldColors(shouldShowError)
