/*
 * Holds a coroutine context as a chain in which each node adds one element to the context on its
 * left. Lookups, removal and equality walk from the newest element leftward, fold visits the
 * oldest first, and serialization flattens the chain into an array.
 */
package kotlin.coroutines

import java.io.Serializable

/**
 * 组合上下文：持有 left 与 element 两段，提供 get/fold/minusKey 的实现，
 * 以及序列化时替换为 Serialized。
 */
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * Checks each node's element going left; the context at the chain's end answers last, giving
     * null if no element has the key.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds left first, so [A, B] gives operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * 作用：
     * - 统计当前上下文链中的元素个数（包含自身与嵌套的 left）。
     *
     * 特点：
     * - 用循环实现链表长度计算。
     */
    private fun size(): Int {
        var cur = this
        // 本节点的 element 与最左侧的元素共 2 个
        var result = 2
        while (true) {
            // 先取下一段，向左遍历
            cur = cur.left as? CombinedContext ?: break
            // 每向左走到一段就计数 +1
            result++
        }
        // 最终返回总的元素个数
        return result
    }

    /**
     * 作用：
     * - 判断两个上下文是否“逻辑等价”（元素集合完全一致）。
     *
     * 实现方式：
     * - 由于内部是链式结构（this.element + left），此处从 this 开始向左遍历，
     *   逐段判断另一个上下文中是否存在完全一样的元素（同 key 且同 value）。
     * - 先比较 size()，数量不一致时直接返回 false。
     */
    override fun equals(other: Any?): Boolean {
        // 同一实例直接相等
        if (this === other) return true

        // 只和同类型比较；数量不同直接不相等
        if (other !is CombinedContext || other.size() != this.size()) return false

        // 在 other 上校验：this 的某个元素是否存在于 other
        fun CombinedContext.contains(element: Element): Boolean = get(element.key) == element

        var cur = this
        while (true) {
            // 校验当前 this 的本段元素是否在 other 中（按 key 与 value 都一致）
            if (!other.contains(cur.element)) return false

            // 继续向左遍历
            val next = cur.left
            if (next !is CombinedContext) {
                // 到链头时，校验最左侧元素是否也在 other 中
                return other.contains(next as Element)
            }
            cur = next
        }
    }

    /**
     * Unrolls to the sum of every element's hash, which ignores order as equals does.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Drops this element by returning left; otherwise removes the key from left and keeps this
     * node when left comes back unchanged.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Only the element remains, so it stands alone without a wrapping node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"

    /**
     * Copies elements oldest first into an array of size() slots; check confirms that fold filled
     * every slot.
     */
    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element -> elements[index++] = element }
        check(index == n)
        @Suppress("UNCHECKED_CAST")
        return Serialized(elements as Array<CoroutineContext>)
    }
}
