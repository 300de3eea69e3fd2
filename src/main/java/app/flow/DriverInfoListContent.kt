/*
 * Emits the driver-details screen straight through the composer. An outer column node holds the
 * top bar and then either the loading indicator or an inner scrolling column node filled from the
 * item list. Each node goes through the same steps in the same order: start, create or reuse, set
 * the measure policy, locals, key hash and modifier, then end. The start and end calls must stay
 * paired for the slot table to line up. The captured values are untyped and cast where they are
 * used, so a wrong type fails only during composition.
 */
package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compat.bridge.Column
import app.compat.bridge.ComposeUiNode
import app.compat.bridge.Composables
import app.compat.bridge.ComposedModifier
import app.compat.bridge.LoadingIndicator
import app.compat.bridge.ScreenTopBar
import app.compat.bridge.Scroll
import app.compat.bridge.Text
import app.compat.bridge.TextUnit
import app.compat.bridge.Updater
import app.compat.bridge.WindowInsetsPadding
import app.compat.calls.Divider
import app.theme2.Palette
import tormevan.rider.data.taxi.InfoItem

/**
 * The taxi driver's details, kind 12 of the merged content holder app.flow.ContentLambda: a top
 * bar with the title [receiver] and the back action [captured], then the scrolling list of
 * [extra]'s InfoItems (each a centred title over its value, a divider between two items), or the
 * loading indicator while the list is null.
 */
class DriverInfoListContent(
    val receiver: Any?,
    val captured: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean the caller reports nothing changed; only
        // then, and only if the composer allows skipping, does the else branch skip the whole
        // group.
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnPolicy = Column.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = Composables.getCurrentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifier.materializeModifier(composer, Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused, so both paths are needed.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written on first insertion or when it differs from the remembered
            // value, which spares a write on ordinary recompositions.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater.set(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.SetModifier)
            // The title and back action are cast here; a title that is not a String, or a callback
            // of another shape, throws a ClassCastException during composition.
            @Suppress("UNCHECKED_CAST")
            ScreenTopBar.ScreenTopBar(
                null,
                this.receiver as String,
                this.captured as () -> Unit,
                false,
                null,
                composer,
                0,
                53,
            )
            // A null list stands for data still loading; an empty list takes the other branch and
            // shows the padded scroll area with no items.
            val list = this.extra as List<*>?
            if (list == null) {
                // Each branch opens its own replace group under a distinct fixed key, so going
                // from loading to loaded replaces the indicator instead of reusing its slots.
                composer.startReplaceGroup(-1380420599)
                LoadingIndicator.LoadingIndicator(0L, composer, 6, 1)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1380317958)
                val scrollModifier = Scroll.verticalScroll(
                    Modifier.fillMaxSize(),
                    Scroll.rememberScrollState(0, composer, 1),
                    false,
                    14,
                )
                // The 24 dp padding and the navigation-bar inset both come after the scroll
                // modifier, so they pad the scrolled content and the last item can scroll clear of
                // the navigation bar.
                val listModifier = WindowInsetsPadding.navigationBarsPadding(scrollModifier.padding(24.dp, 24.dp, 24.dp, 24.dp))
                val listPolicy = Column.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val listKeyHash = Composables.getCurrentCompositeKeyHash(composer)
                val listLocalMap = composer.currentCompositionLocalMap
                val materializedList = ComposedModifier.materializeModifier(composer, listModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, listPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(composer, listLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    Updater.set(listKeyHash, composer, listKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater.set(composer, materializedList, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1255490497)
                list.forEachIndexed { index, element ->
                    val infoItem = element as InfoItem
                    // The divider has its own group, so whether it appears does not shift the
                    // slots of the two texts after it; dividers go only before items after the
                    // first, so three items give two dividers and one item gives none.
                    composer.startReplaceGroup(1255491519)
                    if (index > 0) {
                        val dividerModifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)
                        Divider(dividerModifier, 0f, Palette.divider.value.toLong(), composer, 6, 2)
                    }
                    composer.endReplaceGroup()
                    // Title and value share normal weight and centred alignment; the title is a
                    // smaller 12 sp label-coloured line over the 15 sp text-coloured value.
                    val title = infoItem.title
                    val weight = FontWeight.Normal
                    val titleSize = TextUnit.getSp(12)
                    val titleColor = Palette.label
                    val titleLineHeight = TextUnit.getSp(16)
                    Text.Text(
                        title,
                        null,
                        titleColor,
                        titleSize,
                        weight,
                        0L,
                        null,
                        TextAlign.Center,
                        titleLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        55762,
                    )
                    val valueSize = TextUnit.getSp(15)
                    val valueColor = Palette.text
                    val valueLineHeight = TextUnit.getSp(20)
                    val align = TextAlign.Center
                    Text.Text(
                        infoItem.text,
                        null,
                        valueColor,
                        valueSize,
                        weight,
                        0L,
                        null,
                        align,
                        valueLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        55762,
                    )
                }
                // Closes, in reverse order of opening, the item loop's group, the inner column
                // node and the loaded branch's group.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Ends the outer column node begun before the top bar, whichever branch ran.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
