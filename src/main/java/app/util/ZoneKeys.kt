package app.util

/** Keys of stored zones: the zone id joined with its kind, so equal ids of two kinds stay apart. */
object ZoneKeys {
    /** For example id 5 of kind "ParkZone" gives "5ParkZone". */
    @JvmStatic
    fun of(id: Int, type: String): String = "$id$type"
}
