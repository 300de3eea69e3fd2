/*
 * Exposes a lazy list's items to lazylayout through LazyListItems. Item counts, content types and
 * default keys come from itemsSource, while explicit keys and key lookups come from keyMapping.
 * Each item is drawn through ItemHost.
 */
package app.ui.lazy

import androidx.compose.runtime.Composable
import app.dispatch4.KeyMapping
import app.render.RenderItemLambda
import lazylayout.ItemHost
import lazylayout.LazyListItems

internal class LazyItemProvider(
    val state: PricingViewModel,
    val itemsSource: ItemsSource,
    val intervals: IntervalList,
    val keyMapping: KeyMapping
) : LazyListItems {
    override fun getItemCount(): Int {
        return itemsSource.size().count
    }

    /**
     * An index that has no key in keyMapping falls back to itemsSource.defaultKey.
     */
    override fun getKey(index: Int): Any? {
        return keyMapping.keyAt(index) ?: itemsSource.defaultKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemsSource.typeAt(index)
    }

    public override fun indexOf(key: Any): Int {
        return keyMapping.indexOf(key)
    }

    @Composable
    override fun Item(index: Int, key: Any?) {
        ItemHost.render(key, index, state.contentType, RenderItemLambda(index, 1, this))
    }

    /**
     * Equality and the hash depend on itemsSource alone, so providers that differ only in state,
     * intervals or keyMapping compare equal.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return this.itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
