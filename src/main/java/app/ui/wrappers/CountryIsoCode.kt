package app.ui.wrappers

import app.startup3.LocalizationRepository
import java.util.Locale

/**
 * The country that the sign-up form starts with: the device locale's country, as the lower-case
 * ISO code that country.CountryOption.isoCode holds (empty when the locale names none).
 */
fun LocalizationRepository.getCountryIsoCode(): String = Locale.getDefault().country.lowercase(Locale.ROOT)
