/*
 * Renders one SegmentItem per string, marks the item at selectedIndex as selected and gives each
 * item a click lambda remembered per index. The same heightSum counter goes to every item's
 * ArgsLambda and to pendingDelayCoroutine. The selected item passes that coroutine to D0.d_2.g
 * together with expandedState's value, so the scroll target is whatever heightSum holds when the
 * block runs.
 */
package app.intercom.ui

import androidx.compose.runtime.MutableState
import app.conversation.ui.ArgsLambda
import kotlin.jvm.internal.Ref

class SegmentedListContent(
    @JvmField val items: List<String>,
    @JvmField val textColor: Long,
    @JvmField val colors: SegmentedListActions,
    @JvmField val selectedIndex: MutableState<Int>,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val scrollState: c0.E0_2
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        receiver: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val columnScope = receiver as h0.z_2?
        val composer = p2 as androidx.compose.runtime.ComposerImpl
        val flags = (p3 as Number).toInt()
        // The content is skipped with P() only when flags and 17 equal 16 and C() is true.
        if (flags and 17 != 16 || !composer.C()) {
            val heightSum = Ref.IntRef()
            items.forEachIndexed { index, item ->
                val isActive = Ref.BooleanRef()

                // With selectedIndex 3, items 2 onward are marked active, and items 0 and 1 are
                // not.
                isActive.element = index >= selectedIndex.value - 1

                composer.W(646390119)
                if (index == selectedIndex.value) {

                    val expanded = expandedState.value
                    D0.d_2.g(composer, expanded) {
                        pendingDelayCoroutine(
                            scrollState,
                            heightSum
                        )
                    }
                }
                composer.p(false)

                val isSelected = index == selectedIndex.value

                composer.W(255104981)

                // The bitwise or evaluates both h(colors) and d(index). A new ConnectionConfig is
                // stored with f0 when either is true or when L() returns D0.l_2.a; otherwise the
                // stored lambda is reused.
                val dyn1 =
                    composer.h(colors) or composer.d(
                        index
                    )

                var rememberedLambda = composer.L()
                if (dyn1 || rememberedLambda == D0.l_2.a) {
                    rememberedLambda = ConnectionConfig(
                        colors,
                        index,
                        expandedState,
                        0
                    )
                    composer.f0(rememberedLambda)
                }

                val lambdaFn = rememberedLambda as Function0<Any?>
                composer.p(false)

                SegmentedList.SegmentItem(
                    item,
                    isSelected,
                    textColor,
                    androidx.compose.ui.layout.a_2.d(
                        P0.n.a,
                        ArgsLambda(
                            11,
                            isActive,
                            heightSum
                        )
                    ),
                    lambdaFn,
                    composer,
                    0
                )
            }
        } else {
            composer.P()
        }
    }
}
