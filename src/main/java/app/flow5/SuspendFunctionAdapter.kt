/*
 * Exposes receiver, cast to ph.f_2, as a five-argument function: the first four arguments are
 * passed on, and the fifth, cast to eh.d_2, is not.
 */
package app.flow5

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SuspendFunctionAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), ph.g_2 {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Any?
    ): Any? {
        val continuation = completion as eh.d_2
        return (this.receiver as ph.f_2).invoke(first, second, third, fourth)
    }
}
