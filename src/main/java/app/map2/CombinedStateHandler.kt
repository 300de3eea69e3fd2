package app.map2

import app.pricing.SelectedPricingPackage
import tormevan.rider.data.rent.PricingPackage

/**
 * The combine body of the home screen's package collector (CombineFlowsLaunch): the pricing
 * packages chosen for the next ride keep only those that the last vehicles response still offers.
 */
class CombinedStateHandler(private val viewModel: SharingViewModel) {
    operator fun invoke(selected: List<SelectedPricingPackage>, offered: List<Any>) {
        if (offered.isEmpty()) return
        val offeredIds = offered.filterIsInstance<PricingPackage>().map { it.id }.toSet()
        val kept = selected.filter { it.id in offeredIds }
        if (kept.size != selected.size) {
            viewModel.selectedPricingPackages = kept
        }
    }
}
