/*
 * Fleet id and app language code read by the zones fetch.
 */
package app.zones

data class ZonesFetcherArgs(val userFleetId: Int, val appLanguageCode: String)
