/*
 * Renders one MutableState as composable content chosen by kind. It reads the state's value on
 * every call, so Compose recomposes this content when that state changes.
 */
package app.intercom.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// kind 0 shows the state's text, any other kind wraps the state's composable in a card
class ComposableContent(private val kind: Int, private val content: MutableState<*>) {
    @Composable
    operator fun invoke() {
        // The value's type must match kind: kind 0 needs a String and any other kind needs a
        // composable lambda, or the cast throws during composition.
        when (kind) {
            0 -> {
                Text(
                    text = content.value as String
                )
            }
            else -> {
                // Builds the card: 24dp of vertical padding outside it, three quarters of the
                // available width, and a white background with corners rounded by 16 percent.
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(0.75f)
                        .background(Color.White, RoundedCornerShape(16)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (content.value as @Composable () -> Unit).invoke()
                }
            }
        }
    }
}
