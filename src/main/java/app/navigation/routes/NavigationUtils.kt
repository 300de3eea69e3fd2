package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Slide transitions of the navigation graph. The direction is the number of the slide direction:
 * 0 left, 1 right, 2 up, 3 down, 4 start, 5 end.
 */
object NavigationUtils {
    /** The entering screen slides into the container towards [direction]. */
    @JvmStatic
    fun slideIn(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): EnterTransition =
        scope.slideIntoContainer(slideDirection(direction))

    /** The leaving screen slides out of the container towards [direction]. */
    @JvmStatic
    fun slideOut(scope: AnimatedContentTransitionScope<NavBackStackEntry>, direction: Int): ExitTransition =
        scope.slideOutOfContainer(slideDirection(direction))

    /** The slide directions in the order of their numbers. */
    private val directions = listOf(
        SlideDirection.Left,
        SlideDirection.Right,
        SlideDirection.Up,
        SlideDirection.Down,
        SlideDirection.Start,
        SlideDirection.End,
    )

    private fun slideDirection(direction: Int): SlideDirection = directions[direction]
}
