package state

import app.navigation.NavigationController

/**
 * Gives a view model's helpers the app's navigator; the DI creates one per view model.
 */
class StateWrapper(
    @JvmField val navigator: NavigationController,
)
