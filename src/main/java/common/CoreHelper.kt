package common

import app.navigation.NavigationController
import state.StateWrapper

/**
 * The map screens' navigation helper: the app's navigator and the view model's state wrapper,
 * with the kind of screen (the DI passes 2 for the sharing map and its vehicle card).
 */
class CoreHelper(
    @JvmField val kind: Int,
    @JvmField val navigator: NavigationController,
    @JvmField val stateWrapper: StateWrapper,
)
