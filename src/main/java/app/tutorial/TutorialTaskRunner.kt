/*
 * Runs one of seven two-argument suspend behaviours, chosen by taskType. Cases 0, 3 and 5 apply
 * the stored MapAction to the target's mapInterface. Case 1 runs a stored block, 2 logs and emits,
 * 4 swaps flow sources, and any other value launches work on a view model. Each branch casts its
 * arguments first, so a mismatched call fails before any side effect.
 */
package app.tutorial

import android.util.Log
import app.drag.DragAnchors
import app.drag.DragScope
import app.tutorial2.TutorialViewModel
import app.launch.launchInScope
import app.location2.TaxiRouteGraphLambda
import app.map.MapAnchorSet
import app.ui.components2.MapDraggableAnchors
import app.paging.FlowSource
import app.route.RouteState
import app.scope.MapAction
import app.scope.MapProvider
import app.state.MapController
import app.state.MapHolder
import app.ui.state.CheckoutState
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.tutorial.Tutorials

// Several two-argument suspend blocks share this class; taskType selects which one runs.
internal class TutorialTaskRunner private constructor(
    private val taskType: Int,
    private val target: Any?,
    private val action: Any?,
) : suspend (Any?, Any?) -> Any? {

  /**
   * Leaves target and action null, so only branches 2 and 4, which read neither, can use this
   * form.
   */
  constructor(taskType: Int) : this(taskType, null, null)

  /**
   * The provider becomes target: branches 0 and 5 cast it to MapHolder, and branch 3 casts it to
   * MapController.
   */
  constructor(provider: MapProvider, action: MapAction, taskType: Int) : this(taskType, provider, action)

  /**
   * Suits branch 1, where action is a suspend block, or the fallback branch, where it is a
   * TutorialViewModel.
   */
  constructor(action: Any?, taskType: Int) : this(taskType, null, action)

  public override suspend fun invoke(arg0: Any?, arg1: Any?): Any? {
    return when (this.taskType) {
        0 -> {
        (arg0 as ConfigState)
        (arg1 as ConnectionConfig)
        (action as MapAction).invoke((target as MapHolder).mapInterface)
        // Returns Unit whatever the action produces.
        Unit
        }
        1 -> {
        (arg0 as CheckoutState)
        (arg1 as RouteState)
        // This is the only map-free branch that returns the block's own result, here from calling
        // it with the route state.
        @Suppress("UNCHECKED_CAST")
        (action as suspend (RouteState) -> Any?)(arg1)
        }
        2 -> {
        @Suppress("UNCHECKED_CAST")
        (arg0 as FlowCollector<Any?>)
        (arg1 as Throwable)
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", arg1)
        // The error is logged and not rethrown, so the collector receives this value instead.
        arg0.emit(J2.b(true))
        Unit
        }
        3 -> {
        (arg0 as MapDraggableAnchors)
        (arg1 as MapAnchorSet)
        (action as MapAction).invoke((target as MapController).mapInterface)
        Unit
        }
        4 -> {
        (arg0 as FlowSource)
        (arg1 as FlowSource)
        // Stop the previous source's job and keep the new source.
        (arg0.owner.job as Bh.z0_2).b(null)
        // For example, sources A then B: A's job gets b(null) and B is returned.
        arg1
        }
        5 -> {
        (arg0 as DragScope)
        (arg1 as DragAnchors)
        (action as MapAction).invoke((target as MapHolder).mapInterface)
        Unit
        }
        else -> {
        (arg0 as Tutorials)
        (arg1 as Int)
        val vm = action as TutorialViewModel
        // The Int argument goes first and the Tutorials second, with the view model last.
        vm.launchInScope(TaxiRouteGraphLambda(arg1, arg0, vm))
        Unit
        }
    }
  }
}
