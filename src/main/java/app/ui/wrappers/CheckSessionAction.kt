package app.ui.wrappers

import app.auth.AuthRepository
import dispatch.DispatchChannel as ActionDispatcher

class CheckSessionAction(
    private val service: ActionDispatcher
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Casts the session manager to AuthRepository and loads the current user.
        return (this.service.sessionManager as AuthRepository)
            .loadUser()
    }
}
