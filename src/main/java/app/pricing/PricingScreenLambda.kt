/*
 * Holds three composable bodies behind one Function3 type, chosen by kind. The receiver, the
 * Composer and the changed flags arrive untyped and are cast in each branch, and every branch
 * returns Unit. Kind 0 shows the vehicle pricing screen for a navigation entry. Kind 1 lays out a
 * full-size column holding the loading indicator. Every other kind lays out a full-width column
 * 100 dp tall holding the same indicator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope as SheetScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compat.bridge.Column
import app.compat.bridge.LoadingIndicator as ScreenLoader
import app.compat.bridge.ScreenComposablesKt.VehiclePricingScreen

/**
 * kind is fixed per instance; only 0 and 1 have branches of their own, and every other value falls
 * to the last branch.
 */
class PricingScreenLambda(private val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val entry = receiver as androidx.navigation.NavBackStackEntry
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                VehiclePricingScreen(null, composer, 0)
                return Unit
            }
            1 -> {
                val scope = receiver as SheetScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val modifier = Modifier.fillMaxSize()
                // The column places its children from the top and aligns them to the start; the
                // last branch uses the same policy.
                val measurePolicy = Column.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the layout node that holds the loader
                composer.startReusableNode()
                // On first composition a new layout node is built from the factory; on
                // recomposition the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a value only when inserting or when it differs from the
                // remembered one, so repeating these calls on every pass is cheap.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash gets the same compare-then-apply step by hand: it is remembered in
                // the slot table and passed to the node only when inserting or when it has
                // changed.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The loader is emitted while the node is open, so it becomes the column's only
                // child.
                ScreenLoader.LoadingIndicator(0L, composer, 6, 1)
                // Closes the node opened by startReusableNode; the two calls must pair on every
                // pass or the composition's groups fall out of step.
                composer.endNode()
                return Unit
            }
            else -> {
                val scope = receiver as SheetScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Only the modifier differs from branch 1: a fixed 100 dp height across the full
                // width instead of filling the whole space.
                val modifier = Modifier.height(100.dp).fillMaxWidth(1.0f)
                val measurePolicy = Column.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // This follows the same order as branch 1: open or reuse the node, set the policy,
                // locals, key hash and modifier, emit the loader, then close.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                ScreenLoader.LoadingIndicator(0L, composer, 6, 1)
                composer.endNode()
                return Unit
            }
        }
    }

    /**
     * One shared instance per kind; BoxLambda runs the last branch through kind 2.
     */
    companion object {
        val EmptyLambda = PricingScreenLambda(0)
        val ColumnLambda = PricingScreenLambda(1)
        val BoxLambda = PricingScreenLambda(2)
    }
}
