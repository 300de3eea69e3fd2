/*
 * Emits one Compose column layout node that holds a progress indicator, as a three-argument
 * composable callback whose branch is chosen by kind. Kind 0 reads a lazy item scope, the composer
 * and the changed flags, and builds a top-start column around LoadingIndicator. Any other kind
 * ignores the first argument and builds a centred column around ProgressSpinner. Both branches
 * follow the same order: decide whether to skip, build the measure policy and modifier, start or
 * reuse a node, set its properties, compose the child, then end the node.
 */
package app.ui.callbacks

import base.prependList
import app.ui.components.LoadingIndicator
import components.ProgressSpinner
import functions.ComposeLambda3
import ui.compose.painter.Arrangement
import layout.ColumnKt
import layout.MeasurePolicy
import lazy.LazyItemScope
import node.ComposeUiNodeSetters
import ui.layout.NodeFactory
import ui.layout.NodeSetter
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer

/** Column content that shows a loading indicator; [kind] selects the layout. */
class ContentLambda(@JvmField val kind: Int) : ComposeLambda3 {
    /**
     * An argument of the wrong type throws ClassCastException here. The result is
     * prependList.INSTANCE whichever branch runs, and also when the group is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mark whether the item scope changed unless the caller already did.
                val dirty = if ((changed and 6) == 0) {
                    // Example: flags of 0 with an unchanged scope give dirty 2, and with a changed
                    // scope give dirty 4.
                    changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping happens only when the masked bits equal 18 and the composer allows
                // skipping. Example: caller flags of 16 with an unchanged scope give dirty 18, and
                // 18 and 0x13 is 18, so the group is skipped. A changed scope gives 20, which
                // masks to 16, so the column is composed again.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The modifier is derived from the item scope, so it follows that scope.
                    val modifier: Modifier = androidx.compose.foundation.lazy.a_2.b(itemScope)
                    val measurePolicy: MeasurePolicy =
                        ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory: NodeFactory = ComposeUiNodeSetters.Constructor
                    // Opens a reusable node group. When inserting, a new node is built from the
                    // factory; otherwise the node already at this position is reused. The node
                    // must exist before the setNodeProperty calls below.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeProperty(composer, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    Composables.setNodeProperty(composer, localMap, ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setKeyHash: NodeSetter = ComposeUiNodeSetters.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeSupport.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Composables.setNodeProperty(composer, materialized, ComposeUiNodeSetters.SetModifier)
                    // The loading indicator is composed as the column's only child, inside the
                    // open node group.
                    LoadingIndicator.Content(0L, composer, 6, 1)
                    // Must pair with startReusableNode above, closing the node group that it
                    // opened.
                    composerImpl.end(true)
                }
            }
            else -> {
                val composer = p2 as Composer
                // Only the composer and the flags are used here. Example: flags of 16 mask to 16,
                // so the group may skip; flags of 17 mask to 17, so it is always composed.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.e(EmptyModifier.INSTANCE, 1.0f), 16
                    )
                    val horizontalAlignment: HorizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy: MeasurePolicy =
                        ColumnKt.columnMeasurePolicy(Arrangement.center, horizontalAlignment, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory: NodeFactory = ComposeUiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeProperty(composer, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    Composables.setNodeProperty(composer, localMap, ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setKeyHash: NodeSetter = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeSupport.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Composables.setNodeProperty(composer, materialized, ComposeUiNodeSetters.SetModifier)
                    // The spinner is the column's only child, composed while the node group is
                    // open.
                    ProgressSpinner.Content(0.0f, 0, 7, 0L, composer, null)
                    composerImpl.end(true)
                }
            }
        }
        return prependList.INSTANCE
    }

    /**
     * These are shared instances: ItemContent runs the lazy-item branch and ColumnContent runs the
     * centred-column branch. Any kind other than 0 behaves like ColumnContent.
     */
    companion object {
        @JvmField
        val ItemContent = ContentLambda(0)

        @JvmField
        val ColumnContent = ContentLambda(1)
    }
}
