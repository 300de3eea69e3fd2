/*
 * Loads the user through the view model's promo repository when invoked.
 */
package promo

class LoadPromoSuspend(private val viewModel: PromoCodeViewModel) {
    suspend operator fun invoke() = viewModel.promoRepository.loadUser()
}
