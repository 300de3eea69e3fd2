/*
 * Tag 0 passes V_2.e a flag. Any other tag styles a PayButton: while disabled, it is dimmed to
 * half alpha and its click listener is removed.
 */
package app.ui.sheet

import W0.V_2
import com.google.android.gms.wallet.button.PayButton
import kotlin.jvm.internal.Lambda

class PayButtonStyleLambda(private val tag: Int, private val onClick: Function0<Any?>, private val enabled: Boolean) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (tag) {
            // Because && short-circuits, onClick runs here only when enabled is false, and its
            // result must be a Boolean or the cast throws.
            0 -> {
                (p1 as V_2).e(!enabled && onClick.invoke() as Boolean)
            }
            else -> {
                val payBtn = p1 as PayButton
                payBtn.alpha = if (enabled) 1.0f else 0.5f
                payBtn.isEnabled = enabled
                if (enabled) {
                    payBtn.setOnClickListener { onClick.invoke() }
                } else {
                    payBtn.setOnClickListener(null)
                }
            }
        }
        return Unit
    }
}
