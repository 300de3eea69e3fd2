package app.util

import app.ui.payment.cameraChanges
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A signal now and one each time this map's camera moves (the taxi map's vehicles check the
 * visible span on it, app.taxi.VehicleCollectionStarter). The move listener is removed when the
 * collector stops.
 */
fun GoogleMap.vehicleFlow(): Flow<Unit> = cameraChanges(this).map { }
