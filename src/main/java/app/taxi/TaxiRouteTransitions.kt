package app.taxi

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The transitions of the taxi flow's graph (app.location2.TaxiRouteGraphLambda kind 0), under the
 * kinds that the graph gives them; [kind] selects the transition. Opening the where-to-go
 * placeholder from the taxi main screen is not animated: the main screen leaves without an exit
 * animation (14) and the placeholder, which hands over to the where-to-go screen at once, comes
 * in without an enter animation (23).
 */
class TaxiRouteTransitions(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        14 -> ExitTransition.None
        23 -> EnterTransition.None
        else -> null
    }
}
