package app.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import about.AboutViewModel
import app.theme2.Palette
import app.ui.util.resolveString

/** Content of the selectionRoute dialog: a list of choices of which the rider takes one. */
object SelectionContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        SelectionDialog()
    }
}

/** The choices of the route argument under its title; cancel closes it without a choice. */
@Composable
fun SelectionDialog(viewModel: AboutViewModel = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = viewModel::onDismiss,
        // The start's Material scheme leaves the dialog's container unspecified: a white card.
        containerColor = Palette.white,
        title = { Text(viewModel.args.title, color = Palette.textPrimary) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                viewModel.args.items.forEach { item ->
                    TextButton(onClick = { viewModel.onItemSelected(item) }, modifier = Modifier.fillMaxWidth()) {
                        Text(item.label, color = Palette.textPrimary, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = viewModel::onDismiss) {
                Text(resolveString(strings, "prompt_cancel"), color = Palette.textSecondary)
            }
        },
    )
}
