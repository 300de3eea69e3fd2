/*
 * Holds every argument of one LazyItemsLayout.Content call so that the same call can be made again
 * with a fresh Composer. The constructor's values are copied into private read-only fields in
 * init. invoke passes them back in their original order, with the composer and two adjusted flag
 * values placed after onItemMeasured. Nothing changes after construction, so each invocation
 * repeats the same call.
 */
package app.ui.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.payment.LazyItemsLayout
import factory.SerializerFactory
import kotlin.jvm.internal.Lambda
import lazystate.LazyItemsState
import lazystate.MeasureCache
import lazystate.ScrollState
import ui.compose.painter.Arrangement
import ui.compose.painter.HorizontalAlignment
import androidx.compose.ui.Modifier as Modifier2

/**
 * The arity of two given to Lambda matches the Function2 it implements, which takes a Composer and
 * an Int.
 */
internal class LazyItemContent(
    layoutState: Modifier2,
    itemsSource: PricingViewModel,
    lazyItems: LazyItemsState,
    reverseLayout: Boolean,
    contentPadding: SerializerFactory,
    verticalArrangement: Boolean,
    itemAlignment: Arrangement,
    scrollState: ScrollState,
    itemProvider: HorizontalAlignment,
    measureCache: MeasureCache,
    onItemMeasured: Function1<Any?, Unit>,
    firstIndex: Int,
    scrollOffset: Int,
    spacing: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    private val layoutState: Modifier2

    private val itemsSource: PricingViewModel

    private val lazyItems: LazyItemsState

    private val reverseLayout: Boolean

    private val contentPadding: SerializerFactory

    private val verticalArrangement: Boolean

    private val itemAlignment: Arrangement

    private val scrollState: ScrollState

    private val itemProvider: HorizontalAlignment

    private val measureCache: MeasureCache

    private val onItemMeasured: Function1<Any?, Unit>

    private val firstIndex: Int

    private val scrollOffset: Int

    private val spacing: Int

    // Re-runs the layout with the captured arguments when its scope recomposes.
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument received here is not forwarded; the flag values come from the
        // captured firstIndex and scrollOffset instead. firstIndex has its lowest bit forced on
        // before updateChangedFlags, so 6 becomes 7 while 7 stays 7. scrollOffset goes through
        // unchanged, and spacing is passed as is.
        LazyItemsLayout.Content(
            layoutState,
            itemsSource,
            lazyItems,
            reverseLayout,
            contentPadding,
            verticalArrangement,
            itemAlignment,
            scrollState,
            itemProvider,
            measureCache,
            onItemMeasured,
            composer,
            updateChangedFlags(firstIndex or 1),
            updateChangedFlags(scrollOffset),
            spacing
        )
    }

    /**
     * Each field is assigned exactly once here and never reassigned, so invoke always sees the
     * values given at construction.
     */
    init {
        this.layoutState = layoutState
        this.itemsSource = itemsSource
        this.lazyItems = lazyItems
        this.reverseLayout = reverseLayout
        this.contentPadding = contentPadding
        this.verticalArrangement = verticalArrangement
        this.itemAlignment = itemAlignment
        this.scrollState = scrollState
        this.itemProvider = itemProvider
        this.measureCache = measureCache
        this.onItemMeasured = onItemMeasured
        this.firstIndex = firstIndex
        this.scrollOffset = scrollOffset
        this.spacing = spacing
    }
}
