package app.localization

/**
 * The app's texts in the current language, by key; empty until the stored texts are read.
 */
data class LocalizationState(val texts: Map<String, String>)
