/*
 * Carries one lazy item declaration: an optional key function, a type function and the item's
 * content. The LazyKeyedItem getters return the two functions unchanged.
 */
package app.ui.lazy

import composables.ComposableLambda
import lazylayout.LazyKeyedItem

internal class LazyItemSpec(
    val keyFunction: Function1<Int, Any>?,
    val typeFunction: Function1<Int, Any?>,
    val itemContent: ComposableLambda
) : LazyKeyedItem {

    override fun getKey(): Function1<Int, Any>? {
        return keyFunction
    }

    override fun getType(): Function1<Int, Any?> {
        return typeFunction
    }
}
