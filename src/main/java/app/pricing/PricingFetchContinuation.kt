package app.pricing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.preferences.AppPreferencesImpl

/**
 * Читает текущие настройки приложения в переданную ссылку.
 */
internal suspend fun VehiclePricingViewModel.loadPreferences(result: Ref.ObjectRef<AppPreferencesImpl?>) {
    // Takes only the first emitted value; later preference changes are not tracked.
    result.element = preferencesRepository.preferencesFlow().first()
}
