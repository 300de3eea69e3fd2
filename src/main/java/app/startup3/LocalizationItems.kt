package app.startup3

import localization.LocalizationItem
import tormevan.core.data.app.LocalizationResponse

/**
 * The answer's texts as rows of the localization table.
 */
fun LocalizationResponse.toItems(): List<LocalizationItem> =
    translations.map { (key, value) -> LocalizationItem(key, value) }
