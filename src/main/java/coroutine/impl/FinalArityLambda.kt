package coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

// Suspend lambda base whose arity and string form cannot be overridden
internal abstract class FinalArityLambda(final override val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {
    // Renders as a lambda while no completion is attached
    final override fun toString(): String {
        // Once a completion is attached this is a running continuation rather than a plain lambda
        // value, so the inherited continuation form is used.
        return if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
    }
}
