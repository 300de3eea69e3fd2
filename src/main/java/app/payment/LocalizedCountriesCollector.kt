package app.payment

import app.preferences.AppPreferencesImpl
import country.CountryOption
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * Kind 7 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): from each stored preferences, every country paired with its name in the app's
 * language, sorted by that name, goes on to [delegate].
 */
class LocalizedCountriesCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val e = (value as AppPreferencesImpl).appLanguageCode
        // Lists every country with its name in the app language and sorts by that localized
        // name, so the order changes with the language.
        delegate.emit(
            CountryOption.values().asList().map { country ->
                country to Locale("", country.code)
                    .getDisplayCountry(Locale(e))
            }.sortedBy { it.second }
        )
    }
}
