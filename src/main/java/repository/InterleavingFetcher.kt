package repository

import app.auth.AuthRepository
import app.auth.SubmitKeyValue
import kotlin.coroutines.Continuation
import tormevan.rider.data.user.PromoCodeResponse

/**
 * Redeems [promoCode] for the signed-in rider: one submission of the code, how it was entered
 * ([source]; none when it was typed) and the payment flow that the promo screen was opened from.
 * [completion] is the caller's continuation, which the request itself does not need.
 */
class InterleavingFetcher(
    private val repository: AuthRepository,
    private val promoCode: String,
    private val source: String?,
    private val flow: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> PromoCodeResponse {
    override suspend fun invoke(): PromoCodeResponse =
        repository.SubmitKeyValue(promoCode, source.orEmpty(), flow)
}
