package app.common

/** The groups of operational parameters that an app event carries beside its bundle. */
enum class ParameterGroup {
    /** The parameters of an in-app purchase event. */
    IAPParameters,
}
