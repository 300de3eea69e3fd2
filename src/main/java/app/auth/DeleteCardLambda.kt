package app.auth

import tormevan.rider.data.user.DeleteCardResponse

class DeleteCardLambda(
    private val repository: AuthRepository
) {
    /**
     * Returns the server response unchanged.
     */
    suspend operator fun invoke(): DeleteCardResponse =
        repository.api.deleteCard()
}
