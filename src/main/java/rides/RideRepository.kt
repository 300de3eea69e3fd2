package rides

import core.EventRouter

/**
 * The session's ride repository (session binding 4, which the start and end of ride and the
 * tutorial take): the ride calls of [api], with [eventRouter] handling a rejected session and
 * other errors.
 */
class RideRepository(
    @JvmField val api: RideApi,
    @JvmField val eventRouter: EventRouter,
)
