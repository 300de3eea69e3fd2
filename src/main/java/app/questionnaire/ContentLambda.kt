/*
 * Holds a reusable Compose slot lambda that takes PaddingValues; loadingContent ignores the
 * padding and fills the available space with a loading indicator.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.LoadingIndicator

internal object ContentLambda {
    // Full-size column showing only the loading indicator
    val loadingContent: @Composable (PaddingValues) -> Unit = { _ ->
        Column(Modifier.fillMaxSize()) {
            LoadingIndicator()
        }
    }
}
