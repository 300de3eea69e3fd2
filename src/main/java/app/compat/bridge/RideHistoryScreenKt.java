package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.actions.RideHistoryDetailsViewModel;

/**
 * Calls of the app's composables in app/ui/components/RideHistoryScreen.kt (Kotlin) for compiled
 * Java that passes the view model and one $changed, without the defaults mask that the Kotlin
 * function takes.
 */
public final class RideHistoryScreenKt {
    private RideHistoryScreenKt() {
    }

    /** The ride's details screen on the given view model (app.actions.OpenPdfAction kind 0). */
    public static void RideHistoryScreen(RideHistoryDetailsViewModel viewModel, Composer composer, int changed) {
        app.ui.components.RideHistoryScreenKt.RideHistoryScreen(viewModel, composer, changed, 0);
    }
}
