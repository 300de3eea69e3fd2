/*
 * Wraps a Material 3 modal bottom sheet in the app's colours: a white container, a gray drag
 * handle, a title, and whatever choices the caller supplies. Choosing and closing after a choice
 * are up to the caller's content.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Palette

/**
 * A modal bottom sheet with [title] above the choices that [content] lists; [onDismissRequest]
 * runs when the rider closes it without choosing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionBottomSheet(
    onDismissRequest: () -> Unit,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = Palette.white,
        dragHandle = { BottomSheetDefaults.DragHandle(color = Palette.gray) },
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            style = MaterialTheme.typography.titleMedium,
            color = Palette.textPrimary,
        )
        // The content runs inside the sheet's column, so the choices stack under the title.
        content()
        // This trailing spacer is as tall as the navigation bar inset plus 16dp, which keeps the
        // last choice clear of the system navigation bar.
        androidx.compose.foundation.layout.Spacer(Modifier.navigationBarsPadding().padding(bottom = 16.dp))
    }
}
