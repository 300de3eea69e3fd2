package core

import app.auth.AuthRepository
import app.navigation.NavigationController

/**
 * Handles what a server call reports beside its data: a rejected session ends it, through the
 * session's repository, which logs out and sends the rider to the start.
 */
class EventRouter(
    val sessionSource: AuthRepository,
    val navigator: NavigationController
) {
    suspend fun onUnauthorized() {
        sessionSource.logoutAndNotify()
    }
}
