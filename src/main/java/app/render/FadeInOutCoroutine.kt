/*
 * Suspend lambda that runs one animateTo call on the captured animatable and then calls
 * onFinished. invoke copies the captured values into a fresh instance through create and starts
 * invokeSuspend at label 0. If the animation suspends, the resume arrives at label 1. onFinished
 * runs on both the immediate path and the resumed path, but only after a successful result,
 * because throwOnFailure throws first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to 1 when [enabled] is set, else to 0, then calls [onFinished].
 */
class FadeInOutCoroutine(
    private val animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val enabled: Boolean,
    private val animationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
    private val onFinished: () -> Unit,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 before the animation starts, 1 once it has been requested; other values reach the
     * IllegalStateException branch.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The receiver scope is not kept; only the captured animation settings are copied into the
        // new instance.
        return FadeInOutCoroutine(animatable, enabled, animationSpec, onFinished,
            completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FadeInOutCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Example: enabled false gives a target of 0.0f, so the animatable runs down to
                // fully transparent.
                val targetOpacity = if (enabled) 1.0f else 0.0f
                // Set before animateTo so a resume after suspension does not start the animation a
                // second time.
                this.label = 1
                if (app.compat.calls.animateTo(animatable, targetOpacity, animationSpec, null, this, 12) === suspended) {
                    return suspended
                }
            }

            // A failed or cancelled animation is rethrown here, so onFinished is skipped in that
            // case.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when animateTo returns without suspending and after a successful resume.
        onFinished()
        return Unit
    }

}
