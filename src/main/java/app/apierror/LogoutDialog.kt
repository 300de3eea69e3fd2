package app.apierror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.navigation.PopBackStackUpTo
import app.startride.session.StartRideSessionViewModel
import app.startride.session.StartRideWaitLambda
import app.theme2.Palette
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import kotlinx.coroutines.launch

/**
 * The logout question (logoutRoute) with [message] as its text key: logging out ends the session
 * through the session's error handling, which leaves for the start; cancel closes it.
 */
@Composable
fun LogoutDialog(viewModel: StartRideSessionViewModel?, message: String) {
    val model = viewModel ?: hiltViewModel<StartRideSessionViewModel>()
    val strings by model.scope.observe().collectAsStateWithLifecycle()
    val close = { model.navigator.navigate(PopBackStackUpTo("logoutRoute", inclusive = true)) }
    AlertDialog(
        onDismissRequest = close,
        title = resolveString(strings, "alert.logout.title"),
        message = resolveString(strings, message),
        dismissText = resolveString(strings, "prompt_cancel"),
        confirmText = resolveString(strings, "alert.logout.submit"),
        onConfirmClick = { model.viewModelScope.launch { StartRideWaitLambda(model)() } },
        onDismissClick = close,
        icon = "😔",
        confirmColor = Palette.coral,
    )
}
