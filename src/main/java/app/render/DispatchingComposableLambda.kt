/*
 * Composable callback that re-runs one of three functions with the same captured image,
 * description, modifier, tint and defaults. It passes the composer p1 and the status flags with
 * the lowest bit set, converted by D0.d_2.h0. A dirty of 0 picks h1_2.a, 1 picks u0.w0.a, and
 * every other value picks h1_2.b.
 */
package app.render

import A0.h1_2
import kotlin.jvm.internal.Lambda

/**
 * Calls one of three composables with the same captured arguments, chosen by [dirty].
 */
class DispatchingComposableLambda(
    private val image: Any?,
    private val description: String?,
    private val modifier: P0.q_2,
    private val tint: Long,
    private val status: Int,
    private val defaults: Int,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<D0.m_2, Int, Unit> {

    override fun invoke(p1: D0.m_2, p2: Int) {
        when (dirty) {
            0 -> {
                // Branches 0 and 1 need image to be a b1.b; another type fails the cast with
                // ClassCastException.
                h1_2.a(
                    image as b1.b,
                    description,
                    modifier,
                    tint,
                    p1,
                    D0.d_2.h0(status or 1),
                    defaults,
                )
            }

            1 -> {
                u0.w0.a(
                    image as b1.b,
                    description,
                    modifier,
                    tint,
                    p1,
                    D0.d_2.h0(status or 1),
                    defaults,
                )
            }

            else -> {
                // The fallback branch casts image to c1.f_2 instead, so the type of image must
                // match the dirty value chosen at construction.
                h1_2.b(
                    image as c1.f_2,
                    description,
                    modifier,
                    tint,
                    p1,
                    D0.d_2.h0(status or 1),
                    defaults,
                )
            }
        }
    }

}
