/*
 * Runs one of 29 numbered behaviours chosen by caseId, passing the single input argument together
 * with two captured values that each case casts to the types it needs. One class object therefore
 * serves as a placement block, an effect body, a draw block, a velocity or fling callback, a
 * navigation options builder, a touch handler, a completion callback or a change listener,
 * depending only on how it was built. Every case reads caseId once and the two captured fields,
 * and shares no other state. Cases that produce a value return it directly; all others fall
 * through and return Unit.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.I_2
import app.animation.AnimatedTransition
import app.animation.AnimationDefaults
import app.animation.AnimationResult
import app.animation.ChildAnimation
import app.animation.ConnectionConfig
import app.animation.ContextProvider
import app.animation.FlowHolder
import app.animation.LazyAnimation
import app.animation.ListItem
import app.animation.MutatorRecord
import app.collections.ArrayUtils
import app.composenav.ComposeNavigator
import app.core.OffsetPacking
import app.core.VelocityPacking
import app.drag.DragStateModel
import app.auth.sms.DisposableAction
import app.payment.ui.DeferredEvent
import app.functions.CoroutineLauncher
import app.functions.DeferredJob
import app.functions.UnexpectedBranchException
import app.futures.CallbackCompleter
import app.geometry.OffsetMath
import app.gestures.BoxedVelocity
import app.gestures.DragEvent
import app.gestures.DragSession
import app.gestures.DragStopped
import app.gestures.DraggableNode
import app.gestures.NestedScrollLogic
import app.gestures.ScrollAxis
import app.gestures.ScrollDeltaAccumulator
import app.gestures.ScrollHandler
import app.gestures.ScrollLogic
import app.graphics.GraphicsLayerHandle
import app.graphs.GraphLookup
import app.input.PointerChange
import app.input.TouchInteropHandler
import app.insets.InsetsHolder
import app.interaction.InteractionEvent
import app.interaction.InteractionStream
import app.itemanim.CancelAnimationBlock
import app.itemanim.ItemAnimatorRegistry
import app.lazygrid.GridItem
import app.lazylist.ListLayoutInfo
import app.lazylist.MeasuredItem
import app.navigation.BackStackEntries
import app.navigation.HierarchyLambda
import app.navigation.NavBackStackEntry
import app.navigation.NavController
import app.navigation.NavDestination
import app.navigation.NavGraph
import app.navigation.NavOptions
import app.navigation.NavOptionsBuilder
import app.navigation.NavProvider
import app.node.NodeDrawScope
import app.node.NodeLocals
import app.paging.PageFlags
import app.paging.PageKind
import app.paging.PageRecord
import app.platform.CompositionLocals
import app.platform.ViewConfigurationInfo
import app.render.DrawItem
import app.render.DrawScope
import app.runtime.ComposeSupport
import app.runtime.DerivedValue
import app.runtime.MutableFloatState
import app.runtime.State
import app.samples.VelocitySample
import app.cydezo.SwitchFunction1
import app.ui.payment.SequenceUtilsKt
import app.sheetstate.SheetStateOwner
import app.slider.ValueDragModel
import app.swipe.DragStateOwner
import app.swipe.FlingHandler
import app.core.threading.RentNavigator
import app.tracking.VelocityTrackerState
import app.ui.components.InlineChecks
import app.ui.components.ValueDispatch
import app.ui.components.VelocityTracking
import app.ui.sheet.ContentTransitionScope
import app.ui.sheet.NavEntryWrapper
import app.ui.sheet.SizeTracker
import app.ui.sheet.SizeTransformSpec
import app.units.PackedOffset
import app.units.PackedSize
import app.units.PackedVelocity
import app.viewcompat.InsetsListeners
import app.viewcompat.ViewInsetsUtils
import com.google.android.gms.internal.measurement.c_2
import com.google.android.material.datepicker.o_2
import java.util.concurrent.CancellationException
import unnamed.DrawHelpers

/**
 * Holds the case selector and two captured values fixed at construction. Each case assumes
 * capturedA and capturedB have particular types, so a mismatched caseId and captures fails with a
 * ClassCastException on the first cast.
 */
class MultiCaseLambda(
    val caseId: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Function1<Any?, Any?> {

    /**
     * Branches only on caseId; any caseId outside 0 to 28, including a negative one, reaches the
     * final else branch rather than failing.
     */
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                val placementScope = input as DrawScope
                val layerBlock = (capturedB as Ping).layerBlock
                // Places the captured item at the origin, handing over the layer block read from
                // capturedB.
                DrawScope.placeWithLayer(placementScope, capturedA as DrawItem, 0, 0, layerBlock, 4)
            }
            1 -> {
                val placementScope = input as DrawScope
                val zIndex = (capturedB as NavEntryWrapper).zIndex.floatValue()
                val placeable = capturedA as DrawItem
                // Starts from a packed (0, 0) origin, so the final position is just the item's own
                // offsetCorrection; prepareForPlacement runs on the item before placeAt uses it.
                val origin = OffsetPacking.pack(0, 0)
                DrawScope.prepareForPlacement(placementScope, placeable)
                placeable.placeAt(PackedOffset.add(origin, placeable.offsetCorrection), zIndex, null)
            }
            2 -> {
                val segment = input as MutatorRecord
                val tracker = capturedA as SizeTracker
                // Looks up the recorded sizes of the segment's initial and target states; a state
                // with no recorded size counts as a packed size of 0L.
                val initialState = segment.initialState()
                val sizeByState = tracker.sizeByState
                val initialSizeState = sizeByState.get(initialState) as State?
                val initialSize = if (initialSizeState != null) (initialSizeState.getValue() as PackedSize).packed else 0L
                val targetSizeState = sizeByState.get(segment.targetState()) as State?
                val targetSize = if (targetSizeState != null) (targetSizeState.getValue() as PackedSize).packed else 0L
                val value = (capturedB as ContentTransitionScope).sizeTransformState.getValue() as SizeTransformSpec?
                val spec: AnimationResult = if (value != null) {
                    val from = PackedSize(initialSize)
                    val to = PackedSize(targetSize)
                    value.sizeAnimation.invoke(from, to) as AnimationResult? ?: AnimationDefaults.springDefault(0.0f, 7, null)
                } else {
                    AnimationDefaults.springDefault(0.0f, 7, null)
                }
                return spec
            }
            3 -> {
                // Registers the provider in the holder's items and marks the holder active before
                // the effect returns.
                val effectScope = input as ComposeSupport
                val holder = capturedA as FlowHolder
                val items = holder.items
                val provider = capturedB as ContextProvider
                items.add(provider)
                val active = java.lang.Boolean.TRUE
                holder.activeState.setValue(active)
                // The returned DisposableAction is built from the same holder and provider that
                // were just registered.
                return DisposableAction(6, holder, provider)
            }
            4 -> {
                val effectScope = input as ComposeSupport
                val transition = capturedB as AnimatedTransition
                val block = ListItem(transition, null)
                // Launches the block for the transition in the captured RentNavigator scope and
                // returns a ConnectionConfig without waiting for the launch.
                CoroutineLauncher.launch(capturedA as RentNavigator, null, 4, block, 1)
                return ConnectionConfig(0)
            }
            5 -> {
                val effectScope = input as ComposeSupport
                val transition = capturedA as AnimatedTransition
                // Adds the child transition to the parent's childTransitions when the effect runs,
                // then returns a DisposableAction built from that same parent and child.
                val childTransitions = transition.childTransitions
                val child = capturedB as AnimatedTransition
                childTransitions.add(child)
                return DisposableAction(7, transition, child)
            }
            6 -> {
                val effectScope = input as ComposeSupport
                val transition = capturedA as AnimatedTransition
                val animation = capturedB as LazyAnimation
                // Unlike cases 5 and 7, adds nothing when the effect runs; it only wraps the
                // transition and animation in a DisposableAction.
                return DisposableAction(8, transition, animation)
            }
            7 -> {
                val effectScope = input as ComposeSupport
                val transition = capturedA as AnimatedTransition
                val animations = transition.animations
                val animation = capturedB as ChildAnimation
                // Adds the animation to the transition's animations and returns a DisposableAction
                // built from the same pair.
                animations.add(animation)
                return DisposableAction(9, transition, animation)
            }
            8 -> {
                val drawScope = input as NodeDrawScope
                // Draws the node's content first, so the shape from capturedA filled with the
                // brush from capturedB appears on top of it.
                drawScope.drawContent()
                DrawHelpers.drawShape(drawScope, (capturedA as ShapePathHolder).path, capturedB as ShapeBrush, 0.0f, null, 60)
            }
            9 -> {
                val drawScope = input as NodeDrawScope
                drawScope.drawContent()
                // Same as case 8, except capturedA is already the shape path itself rather than a
                // holder of one.
                DrawHelpers.drawShape(drawScope, capturedA as ShapePath, capturedB as ShapeBrush, 0.0f, null, 60)
            }
            // Emits the captured event into the captured stream with tryEmit, so nothing waits if
            // the stream cannot take it at once; case 11 likewise offers a drag event to a
            // session's queue.
            10 -> {
                (capturedA as InteractionStream).tryEmit(capturedB as InteractionEvent)
            }
            11 -> {
                (capturedA as DragSession).events.offer(capturedB as DragEvent)
            }
            12 -> {
                val change = input as PointerChange
                val tracker = capturedA as VelocityTrackerState
                // Records the pointer change in the tracker before any velocity is read, so the
                // latest sample always counts.
                VelocityTracking.addChange(tracker, change)
                val local = CompositionLocals.viewConfigurationLocal
                val node = capturedB as DraggableNode
                // The fling limit comes from the node's current view configuration and is packed
                // with the same value on both axes.
                val maxFlingVelocity = (NodeLocals.currentValueOf(node, local) as ViewConfigurationInfo).maximumFlingVelocity()
                val maximumVelocity = VelocityPacking.pack(maxFlingVelocity, maxFlingVelocity)
                // Both axes must be strictly positive; zero, a negative value or NaN fails this
                // check.
                if (!(PackedVelocity.x(maximumVelocity) > 0.0f) || !(PackedVelocity.y(maximumVelocity) > 0.0f)) {
                    InlineChecks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.asString(maximumVelocity))
                    throw NullPointerException()
                }
                val maxX = PackedVelocity.x(maximumVelocity)
                val xTracker = tracker.xTracker as o_2
                // Each axis velocity is computed by its own tracker, with that axis's maximum
                // passed in.
                val velocityX = xTracker.c(maxX)
                val maxY = PackedVelocity.y(maximumVelocity)
                val yTracker = tracker.yTracker as o_2
                val velocity = VelocityPacking.pack(velocityX, yTracker.c(maxY))
                // Reset both axis trackers after the velocity has been read.
                ArrayUtils.fill(xTracker.c as Array<VelocitySample?>, null)
                xTracker.b = 0
                ArrayUtils.fill(yTracker.c as Array<VelocitySample?>, null)
                yTracker.b = 0
                tracker.lastTimestamp = 0L
                val channel = node.velocityChannel
                if (channel != null) {
                    // A NaN component becomes 0, so a stop event never carries NaN; for example
                    // (NaN, 120) is sent as (0, 120).
                    val settled = VelocityPacking.pack(
                        if (PackedVelocity.x(velocity).isNaN()) 0.0f else PackedVelocity.x(velocity),
                        if (!PackedVelocity.y(velocity).isNaN()) PackedVelocity.y(velocity) else 0.0f
                    )
                    channel.trySend(DragStopped(settled))
                }
            }
            13 -> {
                // Flips the velocity when scrolling is reversed; for example (0, 300) with
                // reverseDirection set becomes (0, -300).
                val velocity = (input as BoxedVelocity).packed
                val scrollLogic = capturedB as ScrollLogic
                val adjusted = OffsetMath.times(velocity, if (scrollLogic.reverseDirection) -1.0f else 1.0f)
                val orientation = scrollLogic.orientation
                // Only the component on the scroll axis goes on, so a vertical scroll with
                // velocity (40, -300) passes -300.
                val axisVelocity = if (orientation == ScrollAxis.Vertical) OffsetMath.y(adjusted) else OffsetMath.x(adjusted)
                val handler = capturedA as FlingHandler
                // The handler's kind chooses how the velocity turns into state: kind 0 and every
                // kind other than 1 set an offset and clear the velocity, while kind 1 sends a new
                // value through onValueChange.
                when (handler.kind) {
                    0 -> {
                        val model = handler.target as DragStateModel
                        val owner = model.owner as DragStateOwner
                        // After the offset is derived from the velocity, the owner's velocity
                        // state is set to 0, leaving the offset as the only result of the fling.
                        val offset = model.offsetForVelocity(axisVelocity)
                        val ownerModel = owner.model
                        (ownerModel.offsetState as MutableFloatState).setFloatValue(offset)
                        (ownerModel.velocityState as MutableFloatState).setFloatValue(0.0f)
                    }
                    1 -> {
                        val model = handler.target as ValueDragModel
                        ValueDispatch.send(model.onValueChange, model.valueForVelocity(axisVelocity))
                    }
                    else -> {
                        val model = handler.target as DragStateModel
                        val owner = model.owner as SheetStateOwner
                        // Same as kind 0, but the target's owner must be a SheetStateOwner and the
                        // offset comes from reversedOffsetForVelocity.
                        val offset = model.reversedOffsetForVelocity(axisVelocity)
                        val ownerModel = owner.model
                        (ownerModel.offsetState as MutableFloatState).setFloatValue(offset)
                        (ownerModel.velocityState as MutableFloatState).setFloatValue(0.0f)
                    }
                }
            }
            14 -> {
                val velocity = (input as BoxedVelocity).packed
                // Builds the available velocity from a copy of the incoming one, chosen by the
                // orientation of the nested scroll logic.
                val available = if ((capturedB as NestedScrollLogic).orientation == ScrollAxis.Horizontal) {
                    OffsetMath.copy(velocity, 0.0f, 0.0f, 1)
                } else {
                    OffsetMath.copy(velocity, 0.0f, 0.0f, 2)
                }
                val logic = (capturedA as ScrollHandler).logic
                // The source is set before either branch, so both the overscroll path and the
                // plain dispatch use the same source value.
                logic.source = 1
                val overscroll = logic.overscroll
                // Overscroll takes the scroll only if it exists and the scrollable can move in at
                // least one direction; otherwise the scroll is dispatched directly.
                if (overscroll != null && (logic.scrollable.canScrollForward() || logic.scrollable.canScrollBackward())) {
                    overscroll.applyToScroll(available, logic.source, logic.performScroll)
                } else {
                    NestedScrollLogic.dispatchScroll(logic, logic.scrollScope, available, 1)
                }
            }
            15 -> {
                (input as Number).toLong()
                // Reads the pending delta and sets it to 0 before calling the callback, so a delta
                // is delivered at most once even if the callback adds more.
                val accumulator = capturedA as ScrollDeltaAccumulator
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (capturedB as Function1<Float?, Unit?>).invoke(pending)
            }
            16 -> {
                // Treats the input as an index into the captured list; an index outside the list
                // fails in get, and the looked-up item goes to the captured function. Case 22 does
                // the same with a DeferredEvent.
                val item = (capturedB as List<*>).get((input as Number).toInt())
                return (capturedA as SwitchFunction1).invoke(item)
            }
            17 -> {
                val builder = input as NavOptionsBuilder
                val draft = builder.draft
                // Both animation fields are zeroed on every call, even when no popUpTo is set
                // below.
                draft.enterAnim = 0
                draft.exitAnim = 0
                val destination = capturedA as NavDestination
                // Non-graph destinations get only the animation reset.
                if (destination is NavGraph) {
                    val idSeed = NavDestination.idSeed
                    val iterator = SequenceUtilsKt.generate(HierarchyLambda.parentStep, destination).iterator()
                    // popUpTo is applied only when no destination in the hierarchy is the current parent.
                    while (true) {
                        val hasNext = iterator.hasNext()
                        val controller = capturedB as NavController
                        if (!hasNext) {
                            val startIdSeed = NavGraph.startIdSeed
                            // Pops back to the start destination of the controller's graph,
                            // keeping that destination and saving the state of the popped entries.
                            builder.popUpTo(GraphLookup.findStartDestination(controller.graph()).id)
                            builder.inclusive = false
                            builder.saveState = true
                            return unit
                        }
                        val candidate = iterator.next() as NavDestination
                        val current = controller.currentDestination()
                        if (candidate == current?.parent) {
                            break
                        }
                    }
                }
            }
            18 -> {
                // An entry with no destination yields null.
                val entry = input as NavBackStackEntry
                val destination = entry.destination
                if (destination != null) {
                    val bundle = entry.arguments()
                    val options = capturedB as NavOptions
                    val navigator = capturedA as NavProvider
                    // A null result from navigate also yields null, dropping the entry.
                    val target = navigator.navigate(destination, bundle, options)
                    if (target != null) {
                        // If navigate returns the same destination, the existing entry is reused
                        // unchanged.
                        if (target == destination) {
                            return entry
                        }
                        val state = navigator.state()
                        // A different destination gets a new entry whose arguments are the old
                        // ones merged with that destination's defaults, using the controller's
                        // context, host lifecycle state and view model store.
                        val newArguments = target.addInDefaultArgs(entry.arguments())
                        val controller = state.controller
                        return BackStackEntries.create(controller.context, target, newArguments, controller.hostLifecycleState(), controller.viewModelStore)
                    }
                }
                return null
            }
            19 -> {
                val effectScope = input as ComposeSupport
                val holder = capturedA as InsetsHolder
                // attachCount works as a reference count across every effect sharing the holder.
                val attachCount = holder.attachCount
                val view = capturedB as View
                // The listener is installed on the view only for the first user (count 0); later
                // users just raise the count.
                if (attachCount == 0) {
                    val tagMap = ViewInsetsUtils.tagMap
                    val listener = holder.insetsListener
                    InsetsListeners.setApplyListener(view, listener)
                    // Insets are requested at once only when the view is already attached to a
                    // window.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsUtils.setAnimationCallback(view, listener)
                }
                holder.attachCount++
                return DisposableAction(11, holder, view)
            }
            // Hands the captured lifecycle owner, which may be null, to the NavController, then
            // returns a ConnectionConfig.
            20 -> {
                val effectScope = input as ComposeSupport
                (capturedA as NavController).setLifecycleOwner(capturedB as I_2?)
                return ConnectionConfig(1)
            }
            21 -> {
                val effectScope = input as ComposeSupport
                // Only wraps the state and navigator in a DisposableAction; nothing changes when
                // the effect runs.
                val state = capturedA as State
                val navigator = capturedB as ComposeNavigator
                return DisposableAction(13, state, navigator)
            }
            22 -> {
                val item = (capturedB as List<*>).get((input as Number).toInt())
                return (capturedA as DeferredEvent).invoke(item)
            }
            23 -> {
                val event = input as MotionEvent
                // actionMasked 0 is MotionEvent.ACTION_DOWN; onTouchEvent must be non-null here,
                // or the !! throws.
                val actionMasked = event.actionMasked
                val handler = capturedB as TouchInteropHandler
                // On down, the handler's Boolean result sets dispatch mode 2 when true and 3 when
                // false.
                if (actionMasked == 0) {
                    // The result for ACTION_DOWN decides the dispatch mode.
                    val onTouchEvent = handler.onTouchEvent
                    val mode = if (onTouchEvent!!.invoke(event) as Boolean) 2 else 3
                    (capturedA as TouchState).dispatchMode = mode
                } else {
                    // For every other action the handler is called but its result is ignored, so
                    // the mode set on down stays in force.
                    val onTouchEvent = handler.onTouchEvent
                    onTouchEvent!!.invoke(event)
                }
            }
            24 -> {
                val effectScope = input as ComposeSupport
                val registry = capturedA as ItemAnimatorRegistry
                val entries = registry.entries
                // Removes the captured entry from the registry when the effect runs, then returns
                // a DisposableAction built from the same registry and entry.
                entries.remove(capturedB)
                return DisposableAction(14, registry, capturedB)
            }
            25 -> {
                // A null record is allowed: current falls back to PageFlags.DEFAULT and previous
                // to null.
                val record = input as PageRecord?
                val current = record?.current ?: PageFlags.DEFAULT
                val previous = record?.previous
                val kind = capturedA as PageKind
                val ordinal = kind.ordinal
                // The PageKind ordinal picks the value combined into the current flags; any
                // ordinal past 2 throws UnexpectedBranchException.
                val flags: PageFlags = when (ordinal) {
                    0 -> PageFlags.combine(current, 6)
                    1 -> PageFlags.combine(current, 5)
                    2 -> PageFlags.combine(current, 3)
                    else -> throw UnexpectedBranchException(0)
                }
                // The combined flags go to c_2.u together with the original record and its
                // previous value.
                return c_2.u(capturedB as c_2, record, flags, previous)
            }
            26 -> {
                val placementScope = input as DrawScope
                // Places every measured item's placeables in list order, then reads the layout
                // state's measure trigger.
                val list = capturedA as ArrayList<*>
                val size = list.size
                var index = 0
                val layoutInfo = capturedB as ListLayoutInfo
                while (true) {
                    if (index < size) {
                        val item = list.get(index) as MeasuredItem
                        // A mainAxisLayoutSize of -1 means the item was never positioned, so
                        // placing it is refused.
                        if (item.mainAxisLayoutSize == -1) {
                            throw IllegalArgumentException("position() should be called first")
                        }
                        val placeables = item.placeables
                        val count = placeables.size
                        for (i in 0 until count) {
                            val placeable = placeables.get(i) as DrawItem
                            // The lower bound lies one placeable length before the item's min
                            // offset; for example a min offset of 0 and a height of 50 give -50.
                            val minOffset = item.minMainAxisOffset - (if (item.isVertical) placeable.height else placeable.width)
                            val maxOffset = item.maxMainAxisOffset
                            var offset = item.offset
                            val key = item.key
                            val animation = item.animator.getAnimation(i, key)
                            var layer: GraphicsLayerHandle? = null
                            if (animation != null) {
                                val animatedOffset = PackedOffset.add(offset, (animation.placementDelta.getValue() as PackedOffset).packed)
                                // If the static and animated offsets both lie past the same bound
                                // while the animation is running, the animation is cancelled in
                                // its own scope; with a bound of -50, offsets of -60 and -80
                                // qualify. The animated offset is still used for this frame.
                                if ((item.mainAxis(offset) <= minOffset && item.mainAxis(animatedOffset) <= minOffset || item.mainAxis(offset) >= maxOffset && item.mainAxis(animatedOffset) >= maxOffset) && animation.inProgress.getValue() as Boolean) {
                                    CoroutineLauncher.launch(animation.coroutineScope, null, 0, CancelAnimationBlock(animation, null), 3)
                                }
                                layer = animation.layer
                                offset = animatedOffset
                            }
                            // The visual offset is added last, and the final position is stored on
                            // the animation before placing.
                            val position = PackedOffset.add(offset, layoutInfo.visualOffset)
                            if (animation != null) {
                                animation.finalOffset = position
                            }
                            if (layer != null) {
                                DrawScope.placeWithGraphicsLayer(placementScope, placeable, position, layer)
                            } else {
                                DrawScope.place(placementScope, placeable, position)
                            }
                        }
                        index++
                        continue
                    }
                    break
                }
                // Reading measureTrigger after placement makes this block depend on that state.
                layoutInfo.state.measureTrigger.getValue()
            }
            27 -> {
                val placementScope = input as DrawScope
                // Places each grid item's placeables, then reads the captured derived value.
                val list = capturedA as ArrayList<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list.get(index) as GridItem
                    // Int.MIN_VALUE marks an unpositioned item, and placing it is refused.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val count = placeables.size
                    for (i in 0 until count) {
                        val placeable = placeables.get(i) as DrawItem
                        // Offsets are stored as flat x, y pairs, so placeable i uses entries 2i
                        // and 2i+1.
                        val offsetIndex = i * 2
                        val offsets = item.placeableOffsets
                        val packed = OffsetPacking.pack(offsets.get(offsetIndex), offsets.get(offsetIndex + 1))
                        val reverse = item.reverseLayout
                        val vertical = item.isVertical
                        // Reversed layouts mirror only the main-axis coordinate; vertically, with
                        // a size of 100, y 10 and height 20, y becomes 70, and horizontally x
                        // becomes size minus x minus width.
                        val adjusted: Long = if (reverse) {
                            val x = if (vertical) {
                                (packed shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (packed shr 32).toInt() - (if (vertical) placeable.height else placeable.width)
                            }
                            val y = if (vertical) {
                                item.mainAxisLayoutSize - (packed and 0xffffffffL).toInt() - (if (vertical) placeable.height else placeable.width)
                            } else {
                                (packed and 0xffffffffL).toInt()
                            }
                            OffsetPacking.pack(x, y)
                        } else {
                            packed
                        }
                        // The visual offset is added after mirroring.
                        val position = PackedOffset.add(adjusted, item.visualOffset)
                        // Vertical items are placed relative to layout direction; horizontal ones
                        // use absolute place.
                        if (vertical) {
                            DrawScope.placeRelative(placementScope, placeable, position)
                        } else {
                            DrawScope.place(placementScope, placeable, position)
                        }
                    }
                }
                (capturedB as DerivedValue).getValue()
            }
            28 -> {
                val error = input as Throwable?
                val completer = capturedA as CallbackCompleter
                // A null error means success, and the completed value of the captured job is
                // passed on.
                if (error != null) {
                    // Cancellation is reported as cancelled rather than as a failure.
                    if (error is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((capturedB as DeferredJob).getCompleted())
                }
            }
            else -> {
                // Calls the captured callback only when the new value differs from capturedA, so
                // repeating the same value triggers nothing.
                val value = input as EditorValue?
                if (capturedA as EditorValue? != value) {
                    (capturedB as Function1<Any?, Any?>).invoke(value)
                }
            }
        }
        // The shared Unit result for every case that does not return early.
        return unit
    }
}
