package status

import core.EventRouter

/**
 * The app's remote configuration (AppComponent binding 32, which the view models' dispatch
 * channels read): the server calls of [api], with [eventRouter] handling a rejected session and
 * other errors.
 */
class StatusRepository(
    @JvmField val api: StatusApi,
    @JvmField val eventRouter: EventRouter,
)
