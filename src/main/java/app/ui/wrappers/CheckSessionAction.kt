/*
 * Wraps a dispatcher as a suspend action whose untyped result is the session manager's loadUser
 * call.
 */
package app.ui.wrappers

import dispatch.DispatchChannel as ActionDispatcher

class CheckSessionAction(
    private val service: ActionDispatcher
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Loads the current user.
        return this.service.sessionManager
            .loadUser()
    }
}
