package app.common

/**
 * The operational parameters of an app event, by group: values kept apart from the event's
 * bundle.
 */
class ParameterStore {
    /** The values by key, per group. */
    val parameters: MutableMap<ParameterGroup, MutableMap<String, Any>> = mutableMapOf()

    /** Keeps [value] under [key] in [group]. */
    fun addParameter(group: ParameterGroup, key: String, value: Any) {
        parameters.getOrPut(group) { mutableMapOf() }[key] = value
    }

    companion object {
        /**
         * Per group, the keys kept in the store only (first) and the keys kept in both the store
         * and the bundle (second); any other key goes to the bundle only. No in-app purchase key
         * is kept in the store, so they all go to the bundle.
         */
        val classifications: Map<ParameterGroup, Pair<Set<String>, Set<String>>> =
            mapOf(ParameterGroup.IAPParameters to Pair(emptySet(), emptySet()))
    }
}
