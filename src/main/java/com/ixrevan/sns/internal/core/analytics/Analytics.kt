package com.ixrevan.sns.internal.core.analytics

/**
 * Builds analytics events: forAction(action).build() gives an event, and withParams adds its
 * parameters.
 */
class Analytics private constructor() {

    fun forAction(action: PrimaryAction): Builder = Builder(action)

    class Builder(private val action: PrimaryAction) {
        fun build(): AnalyticsEvent = AnalyticsEvent(action, emptyMap())
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}

/**
 * One analytics event: its action and its parameters by name.
 */
data class AnalyticsEvent(val action: PrimaryAction, val params: Map<String, Any?>) {

    fun withParams(vararg pairs: Pair<String, Any?>): AnalyticsEvent = copy(params = params + pairs)
}
