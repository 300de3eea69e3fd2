package app.pricing

import java.io.Serializable

/**
 * Result returned to the previous screen when a pricing package is selected.
 */
data class SelectedPricingPackage(
	val id: Int,
	val title: String,
	val modelId: Int,
	val language: String
) : Serializable
