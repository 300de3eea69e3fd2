package app.rental

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/** Получить из настроек язык и идентификатор парка аренды. */
internal suspend fun RentZonesSync.readRentalPreferences(
    languageCode: Ref.ObjectRef<String>,
    fleetId: Ref.ObjectRef<Int>,
) {
    // Reads a single snapshot of the preferences. Both values below come from the same read.
    val pref = preferencesRepository.appPreferences.first()
    languageCode.element = pref.appLanguageCode

    fleetId.element = pref.rentalFleetId
}
