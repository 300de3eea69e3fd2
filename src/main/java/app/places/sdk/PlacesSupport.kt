package app.places.sdk

/**
 * The Places search that a [app.places.PlaceFilter] is checked for; the check itself looks up
 * the Places SDK on the class path.
 */
class PlacesSupport
