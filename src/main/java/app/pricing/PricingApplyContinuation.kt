package app.pricing

import kotlin.jvm.internal.Ref
import app.preferences.AppPreferencesImpl
import tormevan.rider.data.vehicle.VehiclePricingResponse

/** После ответа с ценами берёт язык из уже прочитанных настроек. */
internal suspend fun VehiclePricingViewModel.applyPricing(
    response: VehiclePricingResponse,
    loadedPreferences: Ref.ObjectRef<AppPreferencesImpl?>,
) {
    // Reads the preferences that loadPreferences stored earlier. It stays null if they were never
    // loaded.
    val prefs = loadedPreferences.element
    // With no preferences, the current languageCode is kept unchanged.
    if (prefs != null) {
        selectedLanguage = prefs.appLanguageCode
    }
}

/** The fetcher's transform step of [VehiclePricingViewModel]: the language taken on a response. */
internal class PricingApplyContinuation(
    private val loadedPreferences: Ref.ObjectRef<AppPreferencesImpl?>,
    private val viewModel: VehiclePricingViewModel,
) : suspend (VehiclePricingResponse) -> Unit {
    override suspend fun invoke(response: VehiclePricingResponse) = viewModel.applyPricing(response, loadedPreferences)
}
