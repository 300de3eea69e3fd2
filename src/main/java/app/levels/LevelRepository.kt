package app.levels

import core.EventRouter
import loyaltyapi.LoyaltyApi
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * Holds what the loyalty requests run on: the loyalty endpoints and the shared error handler,
 * which ends a session that the server rejects.
 */
class LevelRepository(
    val api: LoyaltyApi,
    val store: EventRouter,
)

/**
 * The request that loads the loyalty programme.
 */
fun fetchLevels(repository: LevelRepository): suspend () -> LoyaltyResponse =
    { repository.api.fetchLoyalty() }

/**
 * The request that joins the level levelId; it answers the programme with that level active.
 */
fun fetchLevelAt(repository: LevelRepository, levelId: Int): suspend () -> LoyaltyResponse =
    { repository.api.joinLevel(levelId) }

/**
 * The step that a rejected session runs while the programme loads: the error handler logs out.
 */
fun fetchActive(repository: LevelRepository): suspend () -> Unit =
    { repository.store.onUnauthorized() }

/**
 * The step that a rejected session runs while a level is joined, as for fetchActive.
 */
fun fetchCollector(repository: LevelRepository): suspend () -> Unit =
    { repository.store.onUnauthorized() }
