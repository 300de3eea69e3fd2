package unnamed

import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo

object NavigationCalls {

    /**
     * Goes back through the back stack to [route] (and past it when [inclusive] is set), handing
     * [result] to the screen below. [defaultsMask] is the compiled callers' mask of the request's
     * defaulted fields, as PopBackStackUpTo's constructor of the same form reads it.
     */
    @JvmStatic
    fun popBackStackUpTo(
        route: String,
        inclusive: Boolean,
        result: NavigationResultItem?,
        defaultsMask: Int,
        navController: NavigationController,
    ) {
        navController.navigate(PopBackStackUpTo(route, inclusive, result, defaultsMask))
    }
}
