package app.pricing

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.util.resolveString
import kotlinx.coroutines.CoroutineScope

/**
 * The two tabs of the pricing sheet's tab row: the price details (page 0) and the pricing
 * packages (page 1). A tap animates the pager to the tab's page; the selected tab follows the
 * pager's current page.
 */
@Composable
fun PricingTabs(
    stringResolver: StringResolver,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    selectedTabIndex: Int,
) {
    val titles = listOf(
        resolveString(stringResolver, "vehicle.pricing.tab.details"),
        resolveString(stringResolver, "vehicle.pricing.tab.packages"),
    )
    titles.forEachIndexed { index, title ->
        val selected = index == selectedTabIndex
        Tab(
            selected = selected,
            onClick = { PricingLaunchAction(coroutineScope, pagerState, index).invoke() },
            text = {
                Text(
                    text = title,
                    color = if (selected) Palette.textPrimary else Palette.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            },
        )
    }
}
