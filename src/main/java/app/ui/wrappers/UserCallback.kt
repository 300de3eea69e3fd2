package app.ui.wrappers

import tormevan.rider.data.user.User

// Success callback for a user request that ignores the loaded user and runs the given action.
class UserCallback(private val callback: suspend () -> Unit) : suspend (User) -> Unit {
    /**
     * The loaded user is ignored; only the wrapped action runs.
     */
    override suspend fun invoke(user: User) {
        callback()
    }
}
