@file:JvmName("BackendDialogs")

package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import backenddialog.BackendDialogViewModel
import app.ui.payment.BackendDialogHost as MapScreenBackendDialogHost

/**
 * backendDialogRoute's dialog: app/ui/payment/MapScreenKt.kt's BackendDialogHost (the server's
 * message with its buttons) in the form its Java caller gives, a nullable view model that null
 * resolves from the entry's store.
 */
@Composable
fun BackendDialogHost(viewModel: BackendDialogViewModel?) {
    MapScreenBackendDialogHost(viewModel ?: hiltViewModel<BackendDialogViewModel>())
}
