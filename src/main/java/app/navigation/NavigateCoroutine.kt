/*
 * Waits for a first back stack entry, then, on every STARTED pass, runs the started-phase
 * navigation handling, which is cancelled below STARTED.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first

internal suspend fun NavigationController.navigateCoroutine(
    context: Context,
    lifecycle: Lifecycle,
    navigator: NavHostController,
    navigateTo: NavigateTo,
    action: () -> Unit,
) {
    // No command is handled before the navigator has a current destination.
    navigator.currentBackStackEntryFlow.first()
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        navigateWhenStartedCoroutine(
            action = action,
            context = context,
            navigator = navigator,
            navigateTo = navigateTo,
        )
    }
}
