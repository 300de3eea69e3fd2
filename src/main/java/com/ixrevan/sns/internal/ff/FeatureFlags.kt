package com.ixrevan.sns.internal.ff

import java.util.concurrent.ConcurrentHashMap

/**
 * Feature flags of the identity verification screens. A flag is off until the flags loaded from
 * the server turn it on.
 */
object FeatureFlags {

    private val states = ConcurrentHashMap<String, Boolean>()

    /**
     * One named flag; it reads the current state each time.
     */
    class Flag(val key: String) {
        val isEnabled: Boolean
            get() = states[key] ?: false
    }

    /** On: the face detector keeps its current implementation instead of falling back to the next one. */
    fun detectorFlags(): Flag = Flag("disable_face_detector_switch")

    /** Sets the state of each flag named in the map. */
    fun update(flags: Map<String, Boolean>) {
        states.putAll(flags)
    }
}
