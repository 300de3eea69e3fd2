/*
 * Wraps the stored promo code in a PromoInfoBody and, on invoke, returns the repository api's
 * getPromoInfo result.
 */
package app.auth

import tormevan.rider.data.user.PromoInfoBody
import tormevan.rider.data.user.PromoInfoResponse

class PromoInfoLambda(
    private val repository: AuthRepository,
    private val promoCode: String
) : suspend () -> PromoInfoResponse {
    override suspend fun invoke(): PromoInfoResponse =
        repository.api.getPromoInfo(PromoInfoBody(promoCode))
}
