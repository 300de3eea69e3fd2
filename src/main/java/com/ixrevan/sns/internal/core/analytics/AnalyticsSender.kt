package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.log.Log

/**
 * Reports analytics events to the log: an urgent event at info level, any other at debug level.
 */
object AnalyticsSender {

    @JvmStatic
    fun send(event: AnalyticsEvent, urgent: Boolean) {
        val message = "${event.action.code} ${event.params}"
        if (urgent) {
            Log.i("Analytics", message)
        } else {
            Log.d("Analytics", message)
        }
    }

    /**
     * The Kotlin default-argument form: bit 1 of mask means urgent was left out, which makes it
     * false.
     */
    @JvmStatic
    fun send(event: AnalyticsEvent, urgent: Boolean, mask: Int, marker: Any?) {
        send(event, if (mask and 1 != 0) false else urgent)
    }
}
