package app.levels

import sdk.SdkRepository
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * The loyalty screen's fetches, as its cached fetchers run them: the request, and what runs when
 * the server rejects the session (the session's event router ends it, as the other repositories'
 * fetchers do).
 */

/** The programme's levels and the rider's current level. */
fun fetchLevels(repository: SdkRepository): suspend () -> LoyaltyResponse =
    { repository.api.getLoyalty() }

/** Run by the levels fetcher when the session is rejected. */
fun fetchActive(repository: SdkRepository): suspend () -> Unit =
    { repository.eventRouter.onUnauthorized() }

/** Joins the level [levelId]. */
fun fetchLevelAt(repository: SdkRepository, levelId: Int): suspend () -> LoyaltyResponse =
    { repository.api.joinLevel(levelId) }

/** Run by the join fetcher when the session is rejected. */
fun fetchCollector(repository: SdkRepository): suspend () -> Unit =
    { repository.eventRouter.onUnauthorized() }
