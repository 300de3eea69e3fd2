package country

import android.content.Context
import io.intercom.android.sdk.utilities.PhoneNumberValidator
import java.util.Locale
import tormevan.app.R

/**
 * A country that the phone number field offers. code is its ISO 3166 alpha-2 code ("DE"), which
 * is also its name; isoCode is the same code in lower case, as the telephony services report a
 * country ("de"); dialCode is its calling code without the plus ("49"); flagResId is its flag.
 */
class CountryOption private constructor(
    @JvmField val code: String,
    @JvmField val isoCode: String,
    @JvmField val dialCode: String,
    @JvmField val name: String,
    @JvmField val flagResId: Int,
) {
    override fun toString(): String = name

    companion object {
        @Volatile
        private var all: Array<CountryOption> = emptyArray()

        /**
         * Reads the calling codes (the support chat library's table of them) and builds the list:
         * every country of the platform's ISO 3166 list that has a calling code, in the list's
         * order. Until this has run once, values() is empty.
         */
        @JvmStatic
        fun load(context: Context) {
            if (all.isNotEmpty()) return
            PhoneNumberValidator.loadCountryAreaCodes(context.applicationContext)
            all = Locale.getISOCountries().mapNotNull { code ->
                val dialCode = PhoneNumberValidator.getCountryAreaCodeFromLocale(code).dialCode.orEmpty()
                if (dialCode.isEmpty()) null
                else CountryOption(code, code.lowercase(Locale.ROOT), dialCode, code, R.drawable.country_flag)
            }.toTypedArray()
        }

        @JvmStatic
        fun values(): Array<CountryOption> = all.copyOf()

        /**
         * The country with this alpha-2 code, in either case, or null when there is none.
         */
        @JvmStatic
        fun fromCode(code: String): CountryOption? = all.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
