/*
 * Draws row [index] as a CountryItem with the shared selection callback; index must lie within
 * filteredCountries, which is indexed directly.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import widgets.CountryItem

// Content of one row in the country list.
class ItemContentLambda(
    @JvmField val filteredCountries: List<Pair<String, String>>,
    @JvmField val onCountrySelected: (Pair<String, String>) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        index: Int
    ) = CountryItem(
        filteredCountries[index],
        onCountrySelected
    )
}
