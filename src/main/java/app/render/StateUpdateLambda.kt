/*
 * Function1 callback tied to a single D0.e0_2 state, where dirty picks how p1 is used. Some
 * branches read the state: branch 0 draws a line from it, and branches 1 and 5 call a function
 * stored in it. The others write a value derived from p1 into it. Only branch 1 returns a value;
 * all other branches return Unit.
 */
package app.render

import android.content.res.Configuration
import kotlin.jvm.internal.Lambda

/**
 * Callback that reads or writes [state]; [dirty] selects the branch.
 */
class StateUpdateLambda(
    private val dirty: Int,
    private val state: D0.e0_2,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (dirty) {
            0 -> {
                val drawScope = p1 as ui.layout.F_2
                drawScope.b()
                // The width comes from the a field of the stored c0.v_2 and is converted through
                // drawScope.R before drawing.
                val strokeWidth = drawScope.R((state.value as c0.v_2).a)
                val canvas = drawScope.a
                // Line runs across the full width, centred on the bottom edge
                val centerY = V0.f_2.b(canvas.b.w()) - strokeWidth / 2
                unnamed.n.g(
                    drawScope,
                    (state.value as c0.v_2).b,
                    P7.Y2_2.a(0.0f, centerY),
                    P7.Y2_2.a(V0.f_2.d(canvas.b.w()), centerY),
                    strokeWidth,
                    0.0f,
                    496
                )
            }

            1 -> {
                val input = (p1 as Number).toFloat()
                // The stored value must be a function accepting the float and returning a Float;
                // any other result fails the cast.
                return (state.value as Function1<Any?, Any?>).invoke(input) as Float
            }

            2 -> {
                val toggle = p1 as s0.f_2
                // Stores b when the toggle's c flag is set, otherwise a.
                state.value = if (toggle.c) toggle.b else toggle.a
            }

            3 -> {
                val list = p1 as List<*>
                if (state != null) {
                    state.value = list
                }
            }

            4 -> {
                state.value = p1 as x1.I_2
            }

            5 -> {
                val packed = (p1 as V0.c_2).a
                (state.value as Function1<Any?, Any?>).invoke(V0.c_2(packed))
            }

            else -> {
                val newConfig = p1 as Configuration
                // The copy keeps the stored value independent of later changes to the incoming
                // Configuration object and gives the state a new instance on each update.
                val snapshot = Configuration(newConfig)
                state.value = snapshot
            }
        }
        return Unit
    }

}
