package app.lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.LottieTaskIdleListener

/**
 * The composition loads in flight, by cache key, so that a second request for the same animation
 * joins the running load. The idle listeners hear when the first load starts and when the last
 * one ends.
 */
object LottieCache {
    val map: MutableMap<String, LottieTask<LottieComposition>> = HashMap()

    val idleListeners: MutableList<LottieTaskIdleListener> = ArrayList()

    /** Tells the idle listeners that a load is running (the map has just got its first task). */
    fun trim() {
        notifyIdle(false)
    }

    /** Tells each idle listener whether no load is running. */
    fun notifyIdle(idle: Boolean) {
        for (listener in idleListeners.toList()) {
            listener.onIdleChanged(idle)
        }
    }
}
