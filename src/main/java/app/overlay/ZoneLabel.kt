package app.overlay

import tormevan.core.data.map.Coordinates

/** A zone's badge as the map draws it: the zone's id, the badge's text and where it stands. */
data class ZoneLabel(val id: Int?, val text: String, val coordinates: Coordinates)
