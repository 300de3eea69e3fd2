package app.map2

import java.io.Serializable

/**
 * Navigation result that carries no data; only its arrival matters, as when a reservation was
 * cancelled.
 */
data object EmptyValue : Serializable
