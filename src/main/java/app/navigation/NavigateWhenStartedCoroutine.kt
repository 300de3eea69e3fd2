/*
 * Calls action once, then collects results into a NavigationCommandCollector built from this
 * controller, navigator, context and navigateTo, suspending for as long as collection lasts.
 */
package app.navigation

import android.content.Context
import app.navigation.NavigationCommandCollector as MapEventCollector
import androidx.navigation.NavHostController

internal suspend fun NavigationController.navigateWhenStartedCoroutine(
    action: () -> Unit,
    navigator: NavHostController,
    context: Context,
    navigateTo: NavigateTo
) {
    action()
    results.collect(
        MapEventCollector(
            navigationController = this,
            navigator = navigator,
            context = context,
            navigateTo = navigateTo,
        ),
    )
}
