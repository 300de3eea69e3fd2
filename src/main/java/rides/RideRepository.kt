package rides

import app.endride.TutorialSuccess
import app.ride.TutorialState
import app.ride.TutorialStepsSuccess
import core.EventRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tormevan.rider.data.tutorial.Tutorials

/**
 * The session's ride repository (session binding 4, which the start and end of ride and the
 * tutorial take): the ride calls of [api], with [eventRouter] handling a rejected session and
 * other errors.
 */
class RideRepository(
    @JvmField val api: RideApi,
    @JvmField val eventRouter: EventRouter,
) {
    /**
     * The steps shown on the start-ride screen: the vehicle's START tutorial. A failed call is
     * handed to [eventRouter] and emits nothing, so the screen keeps its initial state.
     */
    fun startRideStatus(vehicleId: Int): Flow<TutorialState> = flow<TutorialState> {
        emit(TutorialStepsSuccess(api.fetchShortTutorial(vehicleId, "START").steps))
    }.catch { eventRouter.handleError(it) }

    /**
     * The steps shown on the end-ride sheet: the vehicle's tutorial of [tutorialType] (END). A
     * failed call is handed to [eventRouter] and emits nothing.
     */
    fun rideLocation(vehicleId: Int, tutorialType: String): Flow<TutorialState> = flow<TutorialState> {
        emit(TutorialSuccess(api.fetchShortTutorial(vehicleId, tutorialType).steps))
    }.catch { eventRouter.handleError(it) }

    /**
     * The tutorials of a service ([controlFlow]: TAXI, SHARING or RENTAL): its start and end
     * tutorials and the steps of its main tutorial. A failed call reaches the collector, so that
     * the screen can try again.
     */
    fun loadTutorial(controlFlow: String): Flow<Tutorials> = flow {
        emit(api.fetchTutorials(controlFlow))
    }
}
