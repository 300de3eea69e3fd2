/*
 * Checks a postal code against its configured format and returns an error message resource from
 * validate, or null when no error applies.
 */
package app.intercom.ui

class PostalCodeValidator(
    @JvmField val config: PostalCodeConfig,
    @JvmField val value: String
) : ValidationResult {

    override fun isBlank(): Boolean {
        return yh.o_2.D(value)
    }

    override fun validate(): ParamArray? {
        return when {
            // When D is true for value, no error is reported, whatever the format check says.
            yh.o_2.D(value) -> null
            // A failing format gets the US message only when the country is exactly "US"; any
            // other country gets the international one.
            isValidFormat().not() && config.country == "US" -> {
                ParamArray(
                    intent.app.ui.R.string.text_component_validation_error_postal_code_us,
                    null
                )
            }

            isValidFormat().not() -> {
                ParamArray(
                    intent.app.ui.R.string.text_component_validation_error_postal_code_international,
                    null
                )
            }

            else -> null
        }
    }

    override fun isValidFormat(): Boolean {
        if (config.format is AnyPostalFormat)
            return !yh.o_2.D(value)

        val format = config.format

        if (value.length < format.minLength || value.length > format.maxLength)
            return false

        return format.matcher.matches(value)
    }

    override fun shouldShowError(isKeyboardOpen: Boolean): Boolean {
        // Errors stay hidden while the keyboard is open, even when validate returns one.
        return validate() != null && isKeyboardOpen.not()
    }

    override fun isAtMaxLength(): Boolean {
        val currentLength = value.length

        return currentLength >= config.format.maxLength
    }

}
