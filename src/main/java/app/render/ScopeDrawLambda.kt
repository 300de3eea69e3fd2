/*
 * Function1 callback whose variant decides how target and packedValue are used. Variants 0 and 1
 * draw into the Y0.e_2 scope through unnamed.n.l, using packedValue and an alpha read from a
 * D0.c1_2 holder. The drag variant adds packedValue to the position from p1 and passes the sum to
 * the j0.C_2 manager.
 */
package app.render

import kotlin.jvm.internal.Lambda

/**
 * Draw and drag callback; [variant] selects which of the captured values is used.
 */
class ScopeDrawLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * 0 and 1 are the drawing variants, set by the caller; the manager constructor fixes it at 2.
     */
    private val variant: Int
    /**
     * Value passed straight to unnamed.n.l in the drawing variants; the offset added to the drag
     * position in variant 2.
     */
    private val packedValue: Long
    /**
     * Either the alpha holder or the manager, matching the constructor used.
     */
    private val target: Any?

    constructor(packedValue: Long, alpha: D0.c1_2, variant: Int) : super(1) {
        this.variant = variant
        this.packedValue = packedValue
        this.target = alpha
    }

    constructor(manager: j0.C_2, offset: Long) : super(1) {
        this.variant = 2
        this.target = manager
        this.packedValue = offset
    }

    override fun invoke(p1: Any?): Any? {
        val target = this.target
        when (variant) {
            0 -> {
                val drawScope = p1 as Y0.e_2
                // Alpha is clamped to 0..1 before drawing
                val alpha = N7.B6_2.b(((target as D0.c1_2).value as Number).toFloat(), 0.0f, 1.0f)
                unnamed.n.l(drawScope, packedValue, 0L, 0L, alpha, 118)
            }

            1 -> {
                // Unlike variant 0, the alpha is not clamped, so a stored 1.3 is passed on as 1.3.
                val drawScope = p1 as Y0.e_2
                val alpha = ((target as D0.c1_2).value as Number).toFloat()
                unnamed.n.l(drawScope, packedValue, 0L, 0L, alpha, 118)
            }

            else -> {
                // The position from p1.d() is combined with the captured offset through K1.h_2.c
                // before reaching the manager.
                val position = K1.h_2.c(((p1 as b0.d_2).d() as K1.h_2).a, packedValue)
                val manager = target as j0.C_2
                // The manager is updated with the new position before its c callback runs, so the
                // callback sees the updated state.
                manager.g(position)
                manager.c.invoke()
            }
        }
        return Unit
    }

}
