package coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

// Base for suspend lambdas with a fixed arity
internal abstract class ArityLambda(override val arity: Int, completion: Continuation<Any?>?) : ContinuationImplBase(completion), FunctionBase<Any?> {
    // Renders as a lambda while no completion is attached
    override fun toString(): String {
        // With no completion this object is still the lambda value itself, so it prints like a
        // lambda; once bound, the continuation form applies.
        return if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
    }
}
