/*
 * Runs a stored boolean callback; every kind passes the flag's value as it is at invoke time.
 */
package app.payment2

import kotlin.jvm.internal.Ref

class BooleanCallback(
    @JvmField val callback: (Boolean) -> Unit,
    @JvmField val flag: Ref.BooleanRef,
    @JvmField val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(flag.element)
            else -> callback.invoke(flag.element)
        }
    }
}
