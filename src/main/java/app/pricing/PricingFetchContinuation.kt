package app.pricing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.preferences.AppPreferencesImpl

/**
 * Читает текущие настройки приложения в переданную ссылку.
 */
internal suspend fun VehiclePricingViewModel.loadPreferences(result: Ref.ObjectRef<AppPreferencesImpl?>) {
    // Takes only the first emitted value; later preference changes are not tracked.
    result.element = tracker.appPreferences.first()
}

/** The fetcher's start step of [VehiclePricingViewModel]: the preferences read into [result]. */
internal class PricingFetchContinuation(
    private val result: Ref.ObjectRef<AppPreferencesImpl?>,
    private val viewModel: VehiclePricingViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadPreferences(result)
}
