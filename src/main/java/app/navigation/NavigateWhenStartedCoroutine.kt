package app.navigation

import android.content.Context
import app.map.flow.MapEventCollector
import f4.G_2

internal suspend fun NavigationController.navigateWhenStartedCoroutine(
    action: () -> Unit,
    navigator: G_2,
    context: Context,
    navigateTo: NavigateTo
) {
    // The action runs before collection starts, and runs again on every restart of this block.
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
