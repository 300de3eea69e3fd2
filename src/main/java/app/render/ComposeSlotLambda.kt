/*
 * Bodies 0 and 1 each emit one layout node built from P0.n.a after a sizing call, then run content
 * inside it; they differ only in that sizing call. Body 2 gets a text style from
 * TypographyResolver.resolve and hands it, with content, to TextStyleProvider.provide. Any other
 * id treats the call as a save step: content maps both arguments to a list, each non-null entry is
 * checked against the scope, and the result is either a copy or null. Bodies 0 to 2 share the same
 * bit test on the second argument before doing any work.
 */
package app.render

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

// Several small composable lambdas share this class; id selects the body that runs.
class ComposeSlotLambda(
    val content: Function2<Any?, Any?, Any?>,
    val id: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val composer = first as D0.m_2
                // Only bits 0 and 1 of the second argument are tested. With 6 (binary 110) they
                // equal 2, so C() decides whether only P() runs. With 7 they equal 3, so the full
                // body runs and C() is never called.
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val modifier = P0.n.a
                    // Body 1 differs only here: it calls d_2.q with the C0.m_2 values instead of
                    // d_2.a with the C0.j_2 values.
                    val sizedModifier = androidx.compose.foundation.layout.d_2.a(C0.j_2.c, C0.j_2.b, modifier)
                    val measurePolicy =
                        h0.r_2.e(P0.b.e, false)
                    val composerImpl = composer as D0.q_2
                    // P is read before Z() and the calls after it. That earlier value is the one
                    // compared with L() and passed to J.K_2.s below.
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, sizedModifier)
                    val nodeFactory = o1.j_2.b
                    composerImpl.Z()
                    // l(nodeFactory) runs only when O is true, and i0() runs otherwise. The same O
                    // flag also forces the J.K_2.s call below.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    // The three b0 writes pair measurePolicy, localMap and the materialized
                    // modifier with o1.j_2.f, e and d. The conditional J.K_2.s step sits between
                    // the second and third writes.
                    D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                    D0.d_2.b0(composer, localMap, o1.j_2.e)
                    val setKeyHash = o1.j_2.g
                    // Runs when O is true or when L() returns anything not equal to the earlier P
                    // value. Intrinsics.areEqual treats two nulls as equal.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                        J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.d_2.b0(composer, materialized, o1.j_2.d)
                    val slot = content
                    // content runs after every b0 write and before p(true), so anything it emits
                    // falls between them. It receives 0 as its flags.
                    slot.invoke(composer, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val modifier = P0.n.a
                    val sizedModifier = androidx.compose.foundation.layout.d_2.q(C0.m_2.b, C0.m_2.a, modifier)
                    val measurePolicy =
                        h0.r_2.e(P0.b.e, false)
                    val composerImpl = composer as D0.q_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, sizedModifier)
                    val nodeFactory = o1.j_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                    D0.d_2.b0(composer, localMap, o1.j_2.e)
                    val setKeyHash = o1.j_2.g
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                        J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.d_2.b0(composer, materialized, o1.j_2.d)
                    val slot = content
                    slot.invoke(composer, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // The style from TypographyResolver.resolve for C0.t_2.c is passed through
                    // x1.M_2.a with 3, and zero or null for most other arguments.
                    val textStyle = x1.M_2.a(
                        TypographyResolver.resolve(composer, C0.t_2.c),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        3,
                        0L,
                        null,
                        null,
                        16744447
                    )
                    // content is not invoked here; it is handed with the style to
                    // TextStyleProvider.provide, with 0 as flags.
                    TextStyleProvider.provide(textStyle, content, composer, 0)
                }
                return Unit
            }
            else -> {
                // This body has no bit test. The first argument is a M0.o_2 scope, and second goes
                // straight to content.
                val saverScope = first as M0.o_2
                val list = content.invoke(saverScope, second) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    // Null entries skip the check. A non-null entry for which a() returns false
                    // aborts the whole save with IllegalArgumentException, so no partial list is
                    // returned.
                    if (item != null && !saverScope.a(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                val collection = list as Collection<*>
                // An empty list gives null. Otherwise a new ArrayList copy comes back; for
                // example, [x, null] with a(x) true gives a two-element ArrayList that keeps the
                // null.
                return if (!collection.isEmpty()) ArrayList(collection) else null
            }
        }
    }
}
