package units

import app.core.UnitConverter

/**
 * Case 0 converts the value first and passes the result through [UnitConverterViewModel.outputState];
 * any other case passes the value through [UnitConverterViewModel.inputState] first and converts the result.
 */
class UnitConversionLambda(
    val owner: UnitConverterViewModel,
    val side: Int,
) : (Any) -> Any {
    /**
     * Throws ClassCastException when the input is not a Number.
     */
    override fun invoke(it: Any): Any {
        return when (side) {
            // Example for side 0: convert 2.0 to 4.0 first, then outputState transforms 4.0.
            0 -> {
                val value = (it as Number).toDouble()
                owner.outputState.transform(UnitConverter.convert(value, owner.fromUnit, owner.toUnit))
            }
            else -> {
                // Any side other than 0 takes this branch, including negative values.
                val value = (it as Number).toDouble()
                UnitConverter.convert(owner.inputState.transform(value), owner.fromUnit, owner.toUnit)
            }
        }
    }
}
