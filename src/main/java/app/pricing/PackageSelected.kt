/*
 * Pricing flag that carries the chosen package's numeric id and title.
 */
package app.pricing

data class PackageSelected(val id: Int, val title: String) : PricingFlag
