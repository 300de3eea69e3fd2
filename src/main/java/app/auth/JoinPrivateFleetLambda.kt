package app.auth

import tormevan.rider.data.user.JoinPrivateFleetResponseSuccess

class JoinPrivateFleetLambda(
    private val repository: AuthRepository,
    private val accessCode: String,
    private val flow: String
) {
    /**
     * The access code and flow are passed through unchanged.
     */
    suspend operator fun invoke(): JoinPrivateFleetResponseSuccess =
        repository.api.joinPrivateFleet(accessCode, flow)
}
