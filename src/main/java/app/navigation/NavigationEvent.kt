package app.navigation

/**
 * An action that a screen sends to its view model, which answers it, often by navigating (the
 * rental booking screen's NavigateAction opens the vehicle's coordinates in a maps app).
 */
interface NavigationEvent
