/*
 * Packs many small two-argument callbacks into one class: the primary constructor stores a kind
 * number and two captured values, and invoke switches on kind to cast those values and the two
 * call arguments to the types that branch expects. Most branches are composable bodies that take a
 * Composer and an integer of flags. They skip their group when the flags and composer allow it,
 * and otherwise emit nodes or call nested content. The other branches set drag offsets, forward
 * pointer changes, store paging hints, or compute measure results and grid slots. Kind 13 builds a
 * kind 12 instance to run inside a subcomposition, so those two branches must agree on argument
 * order. If first and second do not match the casts of their kind, invoke throws
 * ClassCastException.
 */
package app.render

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedScope
import app.core.ObserveResumeEffect
import changes.DeactivateGroupOperation
import composelambda.ComposableLambda
import composelambda.ComposableLambdas
import dragging.DragTarget
import gestures.DragDelta
import gestures.DraggableNode
import gestures.EffectLambda
import geometry.Offset
import keyhash.CompositeKeys
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemHost
import lazylayout.ItemProvider
import lazylayout.LazyLayoutScope
import lazylayout.SaveableHolderBox
import material.MaterialLocals
import material.ScopeHolder
import material.SwipeTarget
import material.TextProviders
import material.TextStyles
import menu.MenuHost
import menu.MenuRenderer
import menu.MenuState
import menucontent.MenuContentLambda
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import navgraph.ComposableDestination
import navgraph.DialogDestination
import navstate.BackStackEntry
import nodes.NodeContent
import paging.HintHolder
import paging.LoadType
import paging.ViewportHint
import platformview.AndroidComposeView
import pointer.PointerInputChange
import popup.PopupLambda
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupSemanticsLambda
import rowlayout.Arrangements
import rowlayout.PaddingValues
import rowlayout.RowMeasure
import rowlayout.RowScopeInstance
import rowlayout.SpacedArrangement
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.FloatStateImpl
import runtime.RuntimeFunctions
import runtime.SnapshotState
import saveable.SaveableStateHolder
import screen.ScreenModel
import screens.Holders
import screens.ItemSection
import screens.ListSection
import selectionhost.SelectionHost
import snapshot.StateList
import staggered.GridCells
import staggered.GridSlots
import sublayout.MeasurePolicy
import sublayout.MeasureResult
import sublayout.SubcomposeMeasureScope
import sublayout.SubcompositionNode
import tooling.ComposableInvoker
import uiext.AlphaModifiers
import uiext.VelocityTracking
import uinode.NodeUpdaters
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import velocity.VelocityTracker

// Two-argument lambdas (mostly composable content) selected by [kind].
class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each branch reads p1 and p2 as its own types and returns Unit, except kinds 13 and 19, which
     * return a measure result, and kind 22, which returns GridSlots. Any kind outside 0 to 27,
     * negative ones included, falls into the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
      when (this.kind) {
        
            // Kind 0 emits a row-measured layout node with a default minimum size and the padding
            // in first. Its children come from the three-argument lambda in second, called with
            // the row scope as receiver.
            0 -> {
                val composer = p1 as Composer
                // This is the skip test shared by the composable branches. When the low two bits
                // of the flags equal 2 and the composer reports it can skip, the whole group is
                // skipped and nothing below runs. For example, flags 6 give 6 and 3 = 2, so the
                // group may skip, while flags 7 give 3 and the group is always composed.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding is chained after the default minimum size on the base modifier.
                    val modifier = PaddingKt.padding(
                        SizeKt.defaultMinSize(Dimens.minWidth, Dimens.minHeight, BaseModifier),
                        first as PaddingValues
                    )
                    val measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and the current locals are read before the node group opens;
                    // both are written to the node further down.
                    val keyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeUpdaters.create
                    // startReusableNode must come before createNode or useNode, and the end(true)
                    // after the content closes this node group. A node is created only while
                    // inserting; otherwise the existing node is reused and updated.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.applyUpdate(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeFunctions.applyUpdate(composer, localMap, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.applyUpdate(composer, materialized, NodeUpdaters.setModifier)
                    val rowScope = RowScopeInstance
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                    // This runs after the content call so the children are emitted inside this
                    // node before its group closes.
                    composerImpl.end(true)
                }
                return Unit
            }

            // Kind 1 applies the style held by first to the content lambda in second through
            // TextField.withStyle.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    TextField.withStyle((first as StyleSet).style, second as Function2<Any?, Any?, Any?>, composer, 0)
                }
                return Unit
            }

            // Kind 2 calls the content in second with the slot scope in first as receiver. The
            // SlotScope constructor at the bottom builds this kind with the arguments in that
            // order.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(first as SlotScope, composer, 0)
                }
                return Unit
            }

            // Kind 3 calls the composable lambda in first with the list in second. A second that
            // is not an ArrayList throws ClassCastException.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val list = second as ArrayList<*>
                    (first as ComposableLambda).invoke(list, composer, 0)
                }
                return Unit
            }

            // Kind 4 is not composable. p1 and p2 are the new x and y, written into the drag
            // target's two float states. The x value is also stored in the FloatRef in second, so
            // whoever shares that ref can read the last x after the call.
            4 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue1 = (p2 as Number).toFloat()
                val offsets = (first as DragTarget).offsets
                (offsets.xState as FloatStateImpl).setFloatValue(floatValue)
                (offsets.yState as FloatStateImpl).setFloatValue(floatValue1)
                (second as Ref.FloatRef).element = floatValue
                return Unit
            }

            // Kind 5 composes ObserveResumeEffect on every call, with no skip test. The flags
            // passed on come from updateChangedFlags(1), not from p2.
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = RuntimeFunctions.updateChangedFlags(1)
                ObserveResumeEffect(first as ScreenModel, second as LifecycleOwner, composer, changedFlags)
                return Unit
            }

            // Kind 6 invokes the composable named by the two strings in first and second, with an
            // empty argument array.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableInvoker.invokeComposable(first as String, second as String, composer, *arrayOfNulls<Any>(0))
                }
                return Unit
            }

            // Kind 7 emits a popup layout node. Its content is a remembered composable lambda
            // wrapping the snapshot state in second.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val semantics = PopupSemanticsLambda
                    val element = AppendedSemanticsElement(semantics, false)
                    val composerImpl = composer as ComposerImpl
                    val popupLayout = first as PopupLayout
                    // The position callback is remembered. It is rebuilt only when the popup
                    // layout changed or nothing was remembered yet, so the same callback object is
                    // reused across recompositions with the same layout.
                    val changed = composerImpl.changed(popupLayout)
                    var positionCallback: Any? = composerImpl.rememberedValue()
                    if (changed || positionCallback == ComposerDefaults.Empty) {
                        positionCallback = PopupLambda(popupLayout, 1)
                        composerImpl.updateRememberedValue(positionCallback)
                    }
                    // Alpha is 1 when the popup can calculate its position and 0 otherwise, so the
                    // popup is drawn fully transparent until its position is known.
                    val modifier = AlphaModifiers.alpha(
                        OnGloballyPositionedModifierKt.onGloballyPositioned(element, positionCallback as Function1<Any?, Any?>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    val state = second as SnapshotState
                    val content = ComposableLambdas.rememberComposableLambda(606497925, composerImpl, StateContentLambda(5, state))
                    val measurePolicy = PopupMeasurePolicy
                    val keyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeUpdaters.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // This follows the same node setup order as kind 0: start or reuse the node,
                    // then set the measure policy, locals, key hash and modifier. Here the measure
                    // policy is the popup one.
                    RuntimeFunctions.applyUpdate(composerImpl, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeFunctions.applyUpdate(composerImpl, localMap, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.applyUpdate(composerImpl, materialized, NodeUpdaters.setModifier)
                    // Runs the content and ends the node group opened above, in place of the
                    // separate content call and end(true) used by kind 0.
                    NodeContent.invokeAndEnd(6, content, composerImpl, true)
                }
                return Unit
            }

            // Kind 8 renders the menu state in second with the renderer in first, with no skip
            // test.
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = RuntimeFunctions.updateChangedFlags(1)
                (first as MenuRenderer).render(second as MenuState, composer, changedFlags)
                return Unit
            }

            // Kind 9 shows the menu state in first with second as its content. Its flags come from
            // updateChangedFlags(385) rather than from p2.
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = RuntimeFunctions.updateChangedFlags(385)
                val content = second as ComposableLambda
                MenuHost.show(first as MenuState, content, composer, changedFlags)
                return Unit
            }

            // Kind 10 shows the menu in first. Its content is a remembered lambda that captures
            // both the selection host and the menu state.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val host = second as SelectionHost
                    val menuState = first as MenuState
                    MenuHost.show(
                        menuState,
                        ComposableLambdas.rememberComposableLambda(1156688164, composer, MenuContentLambda(3, host, menuState)),
                        composer,
                        384
                    )
                }
                return Unit
            }

            // Kind 11 is a drag callback: p1 is the pointer change and p2 the drag offset. Every
            // change is added to the velocity tracker. The offset is sent as a DragDelta only when
            // the node has a channel, and because trySend does not suspend, a full or closed
            // channel drops the delta instead of blocking.
            11 -> {
                val change = p1 as PointerInputChange
                val position = (p2 as Offset).packedValue
                VelocityTracking.addPointerInputChange(first as VelocityTracker, change)
                val channel = (second as DraggableNode).channel
                if (channel != null) {
                    channel.trySend(DragDelta(position))
                }
                return Unit
            }

            // Kind 12 is the slot content built by kind 13. first is the content lambda and second
            // the BoxWithConstraints scope that content receives.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as ComposableLambda).invoke(second as BoxWithConstraintsScopeImpl, composer, 0)
                }
                return Unit
            }

            // Kind 13 is a subcompose measure step. It wraps the measure scope and the incoming
            // constraints in a scope object, subcomposes the content, then hands the resulting
            // measurables and the same constraints to the measure policy in first.
            13 -> {
                val measureScope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                val scope = BoxWithConstraintsScopeImpl(measureScope, constraints)
                val content = second as ComposableLambda
                // The order is swapped here because kind 12 expects the content first and the
                // scope second.
                val slotContent = ContentLambda(12, content, scope)
                // Using Unit as the slot id means every measure pass subcomposes into the same
                // slot.
                val measurables = measureScope.subcompose(Unit, ComposableLambda(true, -1945019079, slotContent))
                return (first as MeasurePolicy).measure(measureScope, measurables, constraints)
            }

            // Kind 14 composes a dialog destination's content for the back stack entry in second.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = (first as DialogDestination).content
                    content.invoke(second as BackStackEntry, composer, 0)
                }
                return Unit
            }

            // Kind 15 renders the list section from the state list and collection, with no skip
            // test.
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = RuntimeFunctions.updateChangedFlags(1)
                ListSection.render(first as StateList, second as Collection<*>, composer, changedFlags)
                return Unit
            }

            // Kind 16 renders an item section, using the saveable state holder in first and the
            // content in second.
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = second as ComposableLambda
                    ItemSection.render(first as SaveableStateHolder, content, composer, 0)
                }
                return Unit
            }

            // Kind 17 composes the destination attached to the entry in first, with the animated
            // scope in second. The cast throws if the entry's destination is not a
            // ComposableDestination.
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as BackStackEntry
                    val destination = entry.destination as ComposableDestination
                    destination.content.invoke(second as AnimatedScope, entry, composer, 0)
                }
                return Unit
            }

            // Kind 18 composes one lazy item from its cached content. When the list has changed,
            // it first finds the item's index again by key.
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val factory = first as ItemContentFactory
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    val cached = second as CachedItemContent
                    var index = cached.lastKnownIndex
                    val itemCount = provider.getItemCount()
                    val key = cached.key
                    // The cached index is stale: look the key up again.
                    if (index >= itemCount || provider.getKey(index) != key) {
                        // Suppose the cached index is 5. A lookup runs if only 4 items remain, or
                        // if index 5 now holds another key. A found index such as 2 replaces the
                        // cached one, while -1 leaves the old cached index unchanged.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    val composerImpl = composer as ComposerImpl
                    // The found and missing cases use replace groups with different keys, so they
                    // occupy separate groups. A missing key composes an empty group.
                    if (index != -1) {
                        composerImpl.startReplaceGroup(-660479623)
                        ItemHost.renderItem(provider, factory.saveableStateHolder, index, cached.key, composerImpl, 0)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-660272047)
                        composerImpl.end(false)
                    }
                    // The dispose callback is remembered per cached object and rebuilt only when
                    // that object changes.
                    val changed = composerImpl.changed(cached)
                    var onDispose: Any? = composerImpl.rememberedValue()
                    if (changed || onDispose == ComposerDefaults.Empty) {
                        onDispose = EffectLambda(5, cached)
                        composerImpl.updateRememberedValue(onDispose)
                    }
                    // The effect is keyed by the item key, so it is disposed and started again
                    // when the key changes.
                    RuntimeFunctions.disposableEffect(key, onDispose as Function1<Any?, Any?>, composerImpl)
                }
                return Unit
            }

            // Kind 19 runs the measure lambda in second inside a LazyLayoutScope built from the
            // factory and measure scope. The raw constraints value is wrapped back into
            // Constraints, and the result must be a MeasureResult.
            19 -> {
                val measureScope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                val factory = first as ItemContentFactory
                val layoutScope = LazyLayoutScope(factory, measureScope)
                return (second as Function2<Any?, Any?, Any?>).invoke(layoutScope, Constraints(constraints)) as MeasureResult
            }

            // Kind 20 stores a freshly remembered holder in the box's wrapped holder before
            // calling the content with the box, so the content sees the holder from this
            // composition.
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = Holders.remember(composer)
                    val box = first as SaveableHolderBox
                    box.wrappedHolder.setValue(holder)
                    (second as ComposableLambda).invoke(box, composer, 0)
                }
                return Unit
            }

            // Kind 21 stores the hint in second in the prepend holder when first is PREPEND. Any
            // other load type stores it in the append holder p2.
            21 -> {
                val prependHolder = p1 as HintHolder
                val appendHolder = p2 as HintHolder
                val prepend = LoadType.PREPEND
                val loadType = first as LoadType
                val hint = second as ViewportHint?
                if (loadType == prepend) {
                    prependHolder.hint = hint
                    // Only a non-null hint is published. A null hint clears the stored field
                    // without any publish.
                    if (hint != null) {
                        prependHolder.updates.publish(hint)
                    }
                } else {
                    appendHolder.hint = hint
                    if (hint != null) {
                        appendHolder.updates.publish(hint)
                    }
                }
                return Unit
            }

            // Kind 22 computes slots for a three-column staggered grid from the width left after
            // horizontal padding and the spacing between columns.
            22 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // Column sizes cannot be derived from an unbounded width, so such constraints are
                // rejected.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException(
                        "LazyVerticalStaggeredGrid's width should be bound by parent."
                    )
                }
                // Start and end padding are both resolved with a fixed left-to-right direction.
                val direction = LayoutDirection.Ltr
                val padding = first as PaddingValues
                val startPadding = PaddingKt.calculateStartPadding(padding, direction)
                val horizontalPadding = PaddingKt.calculateEndPadding(padding, direction) + startPadding
                val available = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = second as SpacedArrangement
                // Three columns have two gaps between them, which is why the spacing is counted
                // twice.
                val usable = available - density.roundToPx(arrangement.spacing) * 2
                // With available 322 and spacing 10, usable is 302, base is 100 and remainder is
                // 2, so the sizes are 101, 101 and 100. With available 320, usable is 300 and
                // every column is 100.
                val base = usable / 3
                val remainder = usable % 3
                val sizes = IntArray(3)
                // Three columns; the first columns take the remainder pixels.
                for (index in 0..2) {
                    // A negative base, which happens when padding and spacing exceed the width,
                    // makes every column zero wide.
                    sizes[index] = if (base < 0) 0 else (if (index < remainder) 1 else 0) + base
                }
                val positions = IntArray(3)
                // The arrangement fills positions from the sizes across the full available width,
                // not the usable width.
                arrangement.arrange(density, available, sizes, direction, positions)
                return GridSlots(positions, sizes)
            }

            // Kind 23 composes the content in second only while the node's active state is true.
            // While inactive, it deactivates the existing group instead of composing into it.
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val active = (first as SubcompositionNode).activeState.value as Boolean
                    val composerImpl = composer as ComposerImpl
                    // The reusable group is keyed by the active flag, so switching between true
                    // and false changes the group key.
                    composerImpl.startReusableGroup(active)
                    // Records whether the active flag differs from the value seen in the previous
                    // composition.
                    val activeChanged = composerImpl.changedFlag(active)
                    composerImpl.startReplaceGroup(-869707859)
                    if (active) {
                        (second as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else if (composerImpl.groupNodeCount != 0) {
                        // Deactivation has to happen before this group emits any node, so emitted
                        // nodes at this point stop composition with an error.
                        RuntimeFunctions.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                    } else {
                        // Inactive content: deactivate the rest of the group instead of composing it.
                        if (!composerImpl.inserting) {
                            // While inserting there is no existing group to deactivate. If the
                            // flag was already false last time, the group was deactivated earlier
                            // and is only skipped.
                            if (!activeChanged) {
                                composerImpl.skipReaderToGroupEnd()
                            } else {
                                // On a change from active to inactive, a deactivate operation is
                                // queued for the group. Its pending invalidations between start
                                // and end are removed, and the reader moves past the group.
                                val reader = composerImpl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composerImpl.changeListWriter
                                // The operation location is realized before the push, so the
                                // deactivate applies at the reader's current group.
                                writer.realizeOperationLocation(false)
                                val changeList = writer.changeList
                                changeList.operations.push(DeactivateGroupOperation)
                                RuntimeFunctions.removeRange(composerImpl.invalidations, start, end)
                                reader.skipToGroupEnd()
                            }
                        }
                    }
                    composerImpl.end(false)
                    // Once the reader's parent is the group where reuse started, reuse mode is
                    // cleared.
                    if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                        composerImpl.reusingGroup = -1
                        composerImpl.reusing = false
                    }
                    // Closes the reusable group opened by startReusableGroup.
                    composerImpl.end(false)
                }
                return Unit
            }

            // Kind 24 provides the Android composition locals for the view in first around the
            // content in second, with no skip test.
            24 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = RuntimeFunctions.updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(first as AndroidComposeView, second as ComposableLambda, composer, changedFlags)
                return Unit
            }

            // Kind 25 mirrors kind 4 for a swipe target: x and y go to its offset states, and x
            // also goes to the shared FloatRef.
            25 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue1 = (p2 as Number).toFloat()
                val offsets = (first as SwipeTarget).offsetState
                (offsets.xState as FloatStateImpl).setFloatValue(floatValue)
                (offsets.yState as FloatStateImpl).setFloatValue(floatValue1)
                (second as Ref.FloatRef).element = floatValue
                return Unit
            }

            // Kind 26 provides the style in first to a remembered lambda that wraps the content in
            // second.
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val style = (first as TextStyles).style
                    val content = second as ComposableLambda
                    TextProviders.provide(
                        style,
                        ComposableLambdas.rememberComposableLambda(181426554, composer, WrappedContent(content, 15, 0x00.toByte())),
                        composer,
                        48
                    )
                }
                return Unit
            }

            // Kind 27 calls the content in first with the scope held by second. The scope is read
            // from the holder on each composition.
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = (second as ScopeHolder).scope
                    (first as ComposableLambda).invoke(scope, composer, 0)
                }
                return Unit
            }

            else -> {
                // Every kind without its own branch provides the theme values in first to the
                // content in second through the material locals.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    RuntimeFunctions.provideLocal(MaterialLocals.localValues.provides(first as ThemeValues), second as ComposableLambda, composer, 8)
                }
                return Unit
            }
        }
    }

    /**
     * Builds kind 22 from the padding values and the spaced arrangement.
     */
    constructor(
        paddingValues: PaddingValues,
        gridCells: GridCells,
        arrangement: SpacedArrangement
    ) : this(22, paddingValues, arrangement)

    /**
     * Takes the kind last and passes first and second through in the same order.
     */
    constructor(first: Any?, second: Any?, flags: Int, kind: Int) : this(kind, first, second)

    /**
     * Builds kind 2, storing the scope as first and the content as second, as that branch expects.
     */
    constructor(content: Function3<Any?, Any?, Any?, Any?>, scope: SlotScope) : this(2, scope, content)
}
