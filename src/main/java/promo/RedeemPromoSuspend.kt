/*
 * Redeems a promo code by building a CachedFetcher on Dispatchers.IO around an
 * InterleavingFetcher, then suspending until its flow emits and returning that first value.
 */
package promo

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import repository.InterleavingFetcher
import repository.SettingsDividerItem

class RedeemPromoSuspend(
    private val viewModel: PromoCodeViewModel,
    private val code: String?,
    private val source: String?,
) {
    suspend operator fun invoke(): Any? {
        val promoRepository = viewModel.promoRepository
        // An explicit code passed in takes priority, and the view model's code is used only when
        // it is null.
        val promoCode: String = code ?: viewModel.promoCode
        val destination = viewModel.args.controlFlow
        val fetcher = CachedFetcher(
            InterleavingFetcher(promoRepository, promoCode, source, destination, null),
            Dispatchers.IO,
            onUnauthorized = SettingsDividerItem(promoRepository, null),
        )
        return fetcher.flow.first()
    }
}
