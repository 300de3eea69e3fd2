package app.render

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

// id 0 sets up semantics for the item; any other id matches entries by key.
class ItemSelector(val item: ItemData, val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // A receiver of type v1.v_2 is expected only when id is 0.
        if (id == 0) {
            val receiver = value as v1.v_2
            v1.s_2.g(receiver, 0)
            v1.s_2.c(receiver, ItemAction(item, 0))
            return Unit
        }
        val entry = value as KeyedItem
        // Equality uses areEqual, so a null key matches only a null item.
        return Intrinsics.areEqual(entry.key, item)
    }
}
