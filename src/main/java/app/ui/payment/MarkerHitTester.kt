/*
 * Marker helpers for a map: a small themed badge, removal of a marker, and tap hit testing against
 * the icon size kept in each marker's MarkerBounds tag. setIconSize writes the icon's width and
 * height into that tag, and hitTestMarker reads them back with the anchor to build the marker's
 * screen box. Both cast the tag to MarkerBounds, so every marker they receive must carry one.
 */
@file:JvmName("MarkerHitTester")

package app.ui.payment

import android.graphics.Point
import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tormevan.app.R
import app.theme2.ThemeProvider
import app.theme2.badgeBackground
import app.map.MarkerBounds
import app.theme.isLight
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Marker
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

@Composable
fun IconBanner(modifier: Modifier) {
    val modifier2 = modifier
    // Because the box is clipped to a circle first, the rectangular background is drawn as a 24dp
    // circle, with the 12dp icon centred inside it.
    Box(
        modifier2
            .clip(CircleShape)
            .size(24.dp)
            .background(
                color = ThemeProvider.ThemeLocal.current.badgeBackground(),
                shape = RectangleShape),
        contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.bankjobs), contentDescription = null, modifier = Modifier.size(12.dp),
            tint = if (isLight(ThemeProvider.ThemeLocal.current.badgeBackground())) Color.Black else Color.White)
    }
}

fun clearMarker(marker: Marker) {
    // The tag is cleared first, so the removed marker no longer holds its MarkerBounds.
    marker.tag = null
    marker.remove()
}

/**
 * Keeps the size of the marker's loaded icon in its MarkerBounds tag, so that taps are tested
 * against the icon drawn.
 */
fun Marker.setIconSize(size: Size) {
    tag = (tag as MarkerBounds).copy(width = size.width, height = size.height)
}

// Tests whether the point lies inside the marker's on-screen box, placed around its anchor.
fun hitTestMarker(marker: Marker, point: Point, projection: Projection): Boolean {
    val latLng = marker.position
    val targetPoint = projection.toScreenLocation(latLng)
    // This cast sits outside the try, so a marker whose tag is not a MarkerBounds makes this call
    // throw instead of returning false.
    val state = marker.tag as MarkerBounds
    val anchor = state.anchor
    // Worked example with anchor (0.5, 1.0), size 40x60 and the marker at screen point (100, 200):
    // x must lie in [80, 120] and y in [140, 200], with the edges counting as hits. Any exception
    // is reported to Crashlytics and treated as a miss.
    return try {
        (point.x >= targetPoint.x - anchor.first * state.width &&
                point.x <= (1 - anchor.first) * state.width + targetPoint.x &&
                point.y >= targetPoint.y - anchor.second * state.height &&
                point.y <= (1 - anchor.second) * state.height + targetPoint.y)
    } catch (ex: Exception) {
        Firebase.crashlytics.recordException(ex)
        false
    }
}
