/*
 * Suspend function object that returns the repository api's deleteCard response when invoked.
 */
package app.auth

import tormevan.rider.data.user.DeleteCardResponse

class DeleteCardLambda(
    private val repository: AuthRepository
) : suspend () -> DeleteCardResponse {
    override suspend fun invoke(): DeleteCardResponse =
        repository.api.deleteCard()
}
