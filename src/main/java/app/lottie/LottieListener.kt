package app.lottie

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ends a cached load when its task reports: kind 0 on its composition, kind 1 on its failure.
 * Either way the task leaves [LottieCache.map], [resultCalled] records that the task has already
 * reported, and the idle listeners hear when no load is left.
 */
class LottieListener<T>(
    private val cacheKey: String,
    private val resultCalled: AtomicBoolean,
    private val kind: Int,
) : com.airbnb.lottie.LottieListener<T> {
    override fun onResult(result: T) {
        when (kind) {
            0, 1 -> {
                LottieCache.map.remove(cacheKey)
                resultCalled.set(true)
                if (LottieCache.map.isEmpty()) {
                    LottieCache.notifyIdle(true)
                }
            }
            else -> throw IllegalStateException("Unknown listener kind $kind")
        }
    }
}
