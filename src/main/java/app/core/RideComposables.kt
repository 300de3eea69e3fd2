/*
 * Builds the bottom location-alert area of a scheduled ride screen and holds helpers that search a
 * layout node's chain and rewrite stored zones. ScheduledRideSheet collects flows from the view
 * model, derives whether the location service counts as on, and hands everything to
 * ScheduledRideActions. The two finders share one depth-first walk over bit-8 nodes and differ in
 * which match they accept and whether a miss may return null. The zone helpers run two callables
 * in order on the DAO's own context.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.alert.LocationAlertContent
import app.location.alert.LocationAlertViewModel
import app.zone.dao.ZoneDao
import app.zone.dao.ZoneDaoCallable
import app.zone.dao.ZoneTransactionCallable
import insets.BottomInset
import kotlinx.coroutines.withContext
import localization.StringResolver

@Composable
fun ScheduledRideSheet(
    showSettings: Boolean,
    onClick: (Boolean) -> Unit,
    bottomInset: BottomInset,
    viewModel: LocationAlertViewModel = hiltViewModel(),
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val locationAlert by viewModel.locationState.collectAsStateWithLifecycle()
    val stringResolver by viewModel.savedStateHandle.resolverFlow().collectAsStateWithLifecycle()
    val isLocationServiceOn by viewModel.lazyLocationFlow.collectAsStateWithLifecycle()

    // The service counts as on only when the flow reports true and settings are not shown; true
    // with showSettings true yields false.
    val locationServiceOn = remember(showSettings, isLocationServiceOn) { isLocationServiceOn && !showSettings }
    // The callback is rebuilt whenever the derived flag or onClick changes, so a click hands
    // onClick the flag from the latest composition.
    val enableLocationService = remember(locationServiceOn, onClick) { { onClick(locationServiceOn) } }

    ScheduledRideActions(
        resolver = stringResolver,
        activateLocationService = locationServiceOn,
        enableLocationService = enableLocationService,
        isEnabled = locationAlert,
        bottomInset = bottomInset,
        descriptionKey = viewModel.useCurrentLocationKey,
    )

    // Observation runs in a coroutine tied to this composition. It is cancelled when the sheet
    // leaves and restarted if the lifecycle or the view model instance changes.
    LaunchedEffect(lifecycle, viewModel) {
        viewModel.observeLocationService(lifecycle)
    }
}

@Composable
fun ScheduledRideActions(
    resolver: StringResolver,
    activateLocationService: Boolean,
    enableLocationService: () -> Unit,
    isEnabled: Boolean?,
    bottomInset: BottomInset,
    descriptionKey: String,
) {
    // The weighted Spacer takes all free height, which pushes the Surface to the bottom of the
    // full-size Column.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.weight(1f))
        Surface(color = W0.v_2.l) {
            LocationAlertContent(
                bottomInset = bottomInset,
                resolver = resolver,
                isEnabled = isEnabled,
                descriptionString = descriptionKey,
                enableLocationService = enableLocationService,
                activateLocationService = activateLocationService,
            )
        }
    }
}

/**
 * Returns a v1.n built from the first o1.m0_2 the walk reaches, together with the merging flag,
 * the layout node and layoutNode.o(). The walk must set found, because the non-null cast of found
 * throws otherwise.
 */
fun findSemanticsNode(layoutNode: ui.layout.D_2, mergingEnabled: Boolean): v1.n {
    val head = layoutNode.w.f as P0.p_2
    var found: P0.p_2? = null
    // Walks the node chain depth-first over nodes carrying kind bit 8, stopping at the first o1.m0_2.
    if ((head.d and 8) != 0) {
        var current: P0.p_2? = head
        search@ while (current != null) {
            if ((current.c and 8) != 0) {
                var candidate: P0.p_2? = current
                var stack: F0.d_2? = null
                while (candidate != null) {
                    if (candidate is o1.m0_2) {
                        found = candidate
                        break@search
                    }
                    if ((candidate.c and 8) != 0 && candidate is o1.n) {
                        var child: P0.p_2? = candidate.o
                        var matches = 0
                        while (child != null) {
                            if ((child.c and 8) != 0) {
                                // The first matching child simply replaces candidate, so a chain
                                // with one match per level needs no stack. For children A, B and C
                                // where A and C match: candidate becomes A; then the 16-slot stack
                                // is created, A and C are passed to stack.b, and candidate is
                                // cleared.
                                if (++matches == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = F0.d_2(arrayOfNulls<P0.p_2>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.f
                        }
                        // With exactly one match the loop goes straight into that child. With none
                        // or several, the next candidate comes from o1.f_2.e(stack), which also
                        // runs while stack is still null.
                        if (matches == 1) {
                            continue
                        }
                    }
                    candidate = o1.f_2.e(stack)
                }
            }
            // Siblings are visited only while the current node's d carries bit 8.
            if ((current.d and 8) == 0) {
                break
            }
            current = current.f
        }
    }
    val semanticsNode = (found as o1.m0_2) as P0.p_2
    val config = layoutNode.o()
    return v1.n(semanticsNode.a, mergingEnabled, layoutNode, config)
}

suspend fun replaceZones(dao: ZoneDao, zones: ArrayList<*>) {
    // The transaction callable starts only after the first call completes. This function differs
    // from replaceZoneEntries only in passing 1 instead of 0.
    withContext(dao.ioContext, ZoneDaoCallable(dao, 1))
    withContext(dao.ioContext, ZoneTransactionCallable(0, dao, zones))
}

suspend fun replaceZoneEntries(dao: ZoneDao, zones: ArrayList<*>) {
    withContext(dao.ioContext, ZoneDaoCallable(dao, 0))
    withContext(dao.ioContext, ZoneTransactionCallable(0, dao, zones))
}

// Same walk as findSemanticsNode, but only accepts an o1.m0_2 whose j0() is true.
fun findFlaggedSemanticsModifier(layoutNode: ui.layout.D_2): o1.m0_2? {
    val head = layoutNode.w.f as P0.p_2
    var found: P0.p_2? = null
    if ((head.d and 8) != 0) {
        var current: P0.p_2? = head
        search@ while (current != null) {
            if ((current.c and 8) != 0) {
                var candidate: P0.p_2? = current
                var stack: F0.d_2? = null
                while (candidate != null) {
                    if (candidate is o1.m0_2) {
                        // An o1.m0_2 whose j0() is false is neither returned nor expanded, and the
                        // walk moves on through o1.f_2.e(stack).
                        if (candidate.j0()) {
                            found = candidate
                            break@search
                        }
                    } else if ((candidate.c and 8) != 0 && candidate is o1.n) {
                        var child: P0.p_2? = candidate.o
                        var matches = 0
                        while (child != null) {
                            if ((child.c and 8) != 0) {
                                if (++matches == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = F0.d_2(arrayOfNulls<P0.p_2>(16))
                                    }
                                    if (candidate != null) {
                                        stack.b(candidate)
                                        candidate = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.f
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    candidate = o1.f_2.e(stack)
                }
            }
            if ((current.d and 8) == 0) {
                break
            }
            current = current.f
        }
    }
    // A miss leaves found null, which the nullable cast passes through.
    return found as o1.m0_2?
}
