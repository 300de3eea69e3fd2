/*
 * Feeds each back stack entry change to BackStackLogger.Instance until cancelled.
 */
package app.navigation

import androidx.navigation.NavHostController

private suspend fun NavHostController.collectNavigator() {
    currentBackStackEntryFlow.collect(BackStackLogger.Instance)
}
