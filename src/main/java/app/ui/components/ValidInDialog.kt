package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile.ListDialog
import app.subscription.SubscriptionViewModel
import app.ui.components2.ListItem
import app.ui.util.resolveString

/**
 * The subscription's "valid in" dialog: the areas of [items] under the subscription.valid.in
 * title, with a close button; both the button and a dismiss run [onDismiss]. Without a view model
 * the screen's own is used for the texts.
 */
@Composable
fun ValidInDialog(viewModel: SubscriptionViewModel?, onDismiss: () -> Unit, items: List<ListItem>) {
    val viewModel = viewModel ?: hiltViewModel<SubscriptionViewModel>()
    val strings by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    ListDialog(
        onDismissRequest = onDismiss,
        title = resolveString(strings, "subscription.valid.in"),
        languages = items,
        buttonText = resolveString(strings, "close.button"),
        onButtonClick = onDismiss,
    )
}
