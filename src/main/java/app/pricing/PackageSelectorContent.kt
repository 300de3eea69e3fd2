/*
 * Draws one pager page. Page 0 shows the price details, and every other page lists the pricing
 * packages of a Success state as cards. The selected id comes in from outside, and taps go back
 * out through onPackageSelected, so the class keeps no selection state of its own.
 */
package app.pricing

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.PricingDetails
import app.core.PricingScreens.PricingPackageCard
import tormevan.rider.data.rent.PricingPackage

/**
 * Страница выбора тарифа: нулевая показывает детали цены, остальные — список пакетов.
 */
class PackageSelectorContent(
    val detailsScrollState: ScrollState,
    val packagesScrollState: ScrollState,
    val pricingState: PricingState,
    val bottomPadding: Dp,
    val selectedPackageId: Int,
    val onPackageSelected: (PricingPackage) -> Unit,
) {

    @Composable
    operator fun invoke(scope: PagerScope, index: Int) {
        // Page 0 keeps its own scroll position, while all other pages share packagesScrollState.
        Column(
            modifier = Modifier
                .verticalScroll(if (index == 0) this.detailsScrollState else this.packagesScrollState)
        ) {
            if (index == 0) {
                Spacer(modifier = Modifier.height(12.dp))
                PricingDetails(pricingState, bottomPadding)
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                // Any page other than 0 needs pricingState to be Success, or this cast throws
                // ClassCastException.
                val successState = pricingState as Success
                val pkgs = successState.pricingPackages
                // True when no package has isActive true (null counts as not active). It is
                // recomputed only when the list instance changes.
                val hasMain = remember(pkgs) { pkgs.none { it.isActive == true } }

                pkgs.forEach { pkg ->
                    val isSelected = pkg.id == selectedPackageId || pkg.isActive == true
                    // A card is shown selected if its id matches or if it is active, so two cards
                    // can appear selected at once.
                    PricingPackageCard(pkg, isSelected, { onPackageSelected(pkg) }, hasMain)
                }
                Spacer(modifier = Modifier.padding(bottom = bottomPadding).height(24.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
