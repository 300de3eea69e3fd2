package app.pricing

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * One page of the pricing sheet's pager, drawn by [PackageSelectorContent]: page 0 the price
 * details, the other page the packages, where a tap sends [PackageSelected] to [onAction].
 */
@Composable
fun PagerScope.PricingPage(
    page: Int,
    detailsScrollState: ScrollState,
    packagesScrollState: ScrollState,
    pricingState: PricingState,
    bottomPadding: Dp,
    selectedPackageId: Int,
    onAction: (PricingFlag) -> Unit,
) {
    val content = remember(detailsScrollState, packagesScrollState, pricingState, bottomPadding, selectedPackageId, onAction) {
        PackageSelectorContent(
            detailsScrollState,
            packagesScrollState,
            pricingState,
            bottomPadding,
            selectedPackageId,
        ) { pricingPackage -> onAction(PackageSelected(pricingPackage.id, pricingPackage.title)) }
    }
    content(this, page)
}
