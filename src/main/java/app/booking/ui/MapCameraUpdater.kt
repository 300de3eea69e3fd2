/*
 * Adjusts Google Map padding so overlaid UI does not hide map content, reading top, sheet and
 * bottom sizes from shared Compose int state. update suspends briefly, applies the padding, then
 * moves the camera back to its previous target if the padding shifted it.
 */
package app.booking.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.ui.payment.AndroidUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class MapCameraUpdater(
        private val context: Context,
        private val googleMap: GoogleMap,
        private val topInset: MutableIntState,
        private val sheetHeight: MutableIntState,
        private val bottomInset: MutableIntState
    ) {
        suspend fun update() {
            // Waits 100 ms so the state values read below reflect sizes reported during that
            // window.
            kotlinx.coroutines.delay(100)

            val currentTopInset = topInset.value
            val currentSheetHeight = sheetHeight.value
            val currentBottomInset = bottomInset.value

            // Top padding stacks the measured top row on the sheet height, for example 120 + 300
            // gives 420 px; the bottom inset is used unchanged.
            val topPadding = currentTopInset + currentSheetHeight
            val sidePadding = AndroidUtils.dpToPx(8f, context).toInt()
            // The target is captured before padding so it can be compared with the one after.
            val beforeLatLng = googleMap.cameraPosition.target
            googleMap.setPadding(
                sidePadding,
                topPadding,
                sidePadding,
                currentBottomInset
            )
            val afterLatLng = googleMap.cameraPosition.target
            // Padding moved the visible center; keep the previous target in view
            if (!beforeLatLng.equals(afterLatLng)) {
                val cameraUpdate = CameraUpdateFactory.newLatLng(beforeLatLng)
                googleMap.moveCamera(cameraUpdate)
            }
        }
    }
