package app.ui.forms

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

/**
 * The transitions of the form screens' destinations (scan ID, end ride, cyde zo), picked by
 * [kind]: a screen slides in from the end and out towards the start as it is opened, and back the
 * other way as it is popped.
 */
class FormLambdas(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any =
        when (kind) {
            // Enter
            17, 22, 29 -> scope.slideIntoContainer(SlideDirection.Start)
            // Exit
            18 -> scope.slideOutOfContainer(SlideDirection.Start)
            // Pop enter
            19 -> scope.slideIntoContainer(SlideDirection.End)
            // Pop exit
            20, 23 -> scope.slideOutOfContainer(SlideDirection.End)
            else -> throw IllegalArgumentException("No transition of kind $kind")
        }
}
