package vehicle

import tormevan.core.data.map.Coordinates

/**
 * A vehicle on the map as the server describes it: its id, its plate or frame number, where it
 * stands and what its battery reads.
 */
interface Vehicle {
    val id: Int
    val batteryLevel: Int?
    val batteryInfo: String?
    val batteryMode: String
    val coordinates: Coordinates
    val nr: String?
}
