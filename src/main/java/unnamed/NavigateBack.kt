package unnamed

import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo

/**
 * Goes back through the back stack to the destination of [route], and past it too when
 * [inclusive] is set, as when a screen closes itself.
 */
fun NavigationController.navigateBack(route: String, inclusive: Boolean) {
    navigate(PopBackStackUpTo(route, inclusive))
}
