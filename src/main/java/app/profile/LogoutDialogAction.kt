package app.profile

import androidx.lifecycle.viewModelScope
import app.navigation.PopBackStackUpTo
import app.startride.session.StartRideSessionViewModel
import app.startride.session.StartRideWaitLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The logout dialog's bound view-model references, kinds 8 to 10 of app.map.ReceiverActionLambda
 * (through app.map.ScreenActionReference): 8 and 10 (onDismissRequest) close the dialog by popping
 * logoutRoute, 9 (onLogoutButtonClick) logs the rider out in the view model's scope.
 */
class LogoutDialogAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as StartRideSessionViewModel
        when (kind) {
            8, 10 -> viewModel.navigator.navigate(PopBackStackUpTo("logoutRoute", true))
            9 -> viewModel.viewModelScope.launch { StartRideWaitLambda(viewModel).invoke() }
            else -> throw IllegalArgumentException("No logout dialog action of kind $kind")
        }
        return Unit
    }
}
