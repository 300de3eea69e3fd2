/*
 * Holds an access code and flow, and on invoke posts both to the repository api's
 * joinPrivateFleet, returning its success response.
 */
package app.auth

import tormevan.rider.data.user.JoinPrivateFleetResponseSuccess

class JoinPrivateFleetLambda(
    private val repository: AuthRepository,
    private val accessCode: String,
    private val flow: String
) : suspend () -> JoinPrivateFleetResponseSuccess {
    override suspend fun invoke(): JoinPrivateFleetResponseSuccess =
        repository.api.joinPrivateFleet(accessCode, flow)
}
