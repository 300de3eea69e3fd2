package app.core2

import app.auth.AuthRepository
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigationController
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs

/**
 * The gate in front of the actions that a rider who still has to verify an identity document
 * may not take (reserving or opening a vehicle's actions, topping up, subscribing): for such a
 * rider it opens the ID verification dialog instead, and otherwise runs the action at once.
 * [kind] is the role that the DI builds it for (2).
 */
class CompositionSetup(
    @JvmField val kind: Int,
    @JvmField val navigator: NavigationController,
    @JvmField val authRepository: AuthRepository,
) {

    /**
     * Runs [action], or, when the signed-in rider must verify a document first, opens the ID
     * verification dialog with [userVerificationId] (null when no verification has been started).
     */
    fun request(userVerificationId: String?, action: () -> Unit) {
        val user = authRepository.userFlowReader.value
        if (user != null && user.isDocumentVerificationRequired) {
            navigator.navigate(
                navigateToRoute(
                    "idVerificationRequiredRoute/{argumentPlaceholder}",
                    IdVerificationRequiredArgs(userVerificationId),
                    singleTopNavOptions()
                )
            )
            return
        }
        action()
    }

    /** The same gate as [request]. */
    fun submit(userVerificationId: String?, action: () -> Unit) {
        request(userVerificationId, action)
    }
}
