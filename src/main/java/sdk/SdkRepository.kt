package sdk

import core.EventRouter

/**
 * The loyalty programme's repository (AppComponent binding 34, which the loyalty screen's view
 * model takes): the server calls of [api], with [eventRouter] handling a rejected session and
 * other errors.
 */
class SdkRepository(
    @JvmField val api: SdkApi,
    @JvmField val eventRouter: EventRouter,
)
