package app.pricing

/**
 * The package-id reads of [VehiclePricingViewModel]: variant 2 gives the id that the screen's
 * arguments preselect (the saved selection's first value), any other variant the selected id.
 */
internal class ViewModelLambda(
    private val viewModel: VehiclePricingViewModel,
    private val variant: Int,
) : () -> Int {
    override fun invoke(): Int =
        when (variant) {
            2 -> viewModel.args.selectedPackageId
            else -> viewModel.selectedPackageIdValue
        }
}
