package app.startup3

/**
 * The flows that the home screen offers, by the type that the server's control flows and current
 * flow name them with: shared vehicles, rentals and taxi rides.
 */
enum class StartupFlow(val type: String) {
    SHARING("SHARING"),
    RENTAL("RENTAL"),
    TAXI("TAXI"),
}
