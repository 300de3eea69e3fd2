/*
 * The arity field picks one of three behaviours: 0 calls receiver with the first two arguments; 1
 * treats receiver as a view and builds a request from its screen density and font scale; any other
 * value runs CheckoutHandler.process on a checkout state and payload.
 */
package app.flow5

import android.content.res.Resources
import android.os.Build
import android.view.View
import app.flow4.FlowPayload
import app.parcel4.CheckoutState
import checkout.CheckoutHandler
import p1.E_2
import p1.s_2
import Zg.l_2

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
class ViewFunctionAdapter(
    functionArity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val arity: Int,
) : kotlin.jvm.internal.i_2(functionArity, flags, owner, receiver, name, signature), ph.e_2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (this.arity) {
            0 -> {
                // The continuation in third is cast but not passed to receiver.
                val continuation = third as eh.d_2
                return (this.receiver as ph.d_2).invoke(first, second)
            }

            1 -> {
                // This branch accepts only null as its first argument; anything else throws
                // ClassCastException.
                if (first != null) {
                    throw ClassCastException()
                }
                val offset = (second as V0.f_2).a
                val function = third as Function1<Any?, Any?>
                val view: View = this.receiver as s_2
                val resources: Resources = view.context.resources
                val density = K1.c_2(resources.displayMetrics.density, resources.configuration.fontScale)
                val request = S0.a_2(density, offset, function)
                // Below API level 24 this branch throws NullPointerException instead of returning.
                if (Build.VERSION.SDK_INT >= 24) {
                    return E_2.a.a(view, null, request)
                }
                throw NullPointerException()
            }

            else -> {
                val state = first as CheckoutState
                val payload = second as FlowPayload
                // The continuation is passed to process, so the call may suspend.
                val continuation = third as eh.d_2
                val result = CheckoutHandler.process(this.receiver as CheckoutHandler, state, payload, continuation)
                // A finished call is wrapped in a result; a suspension marker passes through.
                return if (result != fh.a_2.COROUTINE_SUSPENDED) l_2(result) else result
            }
        }
    }
}
