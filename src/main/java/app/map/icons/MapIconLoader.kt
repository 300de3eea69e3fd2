/*
 * Chooses a map marker's icon for a vehicle and applies it. With no MapIcons, it stacks a tinted
 * background and a battery logo from local resources, caches the result with its size in
 * iconCache, and sets it on the marker at once. With MapIcons, it picks a remote URL by battery
 * mode and centring, loads it through Coil via loadIcon, and leaves the marker update to
 * SizeCallback.
 */
package app.map.icons

import coil3.request.ImageRequest
import coil3.SingletonImageLoader
import graphics.DrawableConverter
import com.google.android.gms.maps.model.Marker as MapController
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import vehicle.Vehicle as RideInfo
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Size
import tormevan.app.R
import tormevan.rider.data.vehicle.MapIcons

object MapIconLoader {
    /**
     * Keyed by logo resource id and tint colour. Entries are only added, never removed, so each
     * combination is drawn and converted once for the life of the object.
     */
    @JvmField
    val iconCache = mutableMapOf<String, Pair<MarkerIcon, Size>>()

    /**
     * Enqueues an asynchronous Coil request and returns before the image arrives. The result
     * reaches IconLoadTarget, which holds the callback.
     */
    @JvmStatic
    fun loadIcon(context: Context, url: String?, callback: (Any?, Any?) -> Any?) {
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(IconLoadTarget(context, callback))
        val request = builder.build()
        SingletonImageLoader.get(context).enqueue(request)
    }

    @JvmStatic
    fun setMarkerIcon(
        pinController: MapController,
        context: Context,
        ride: RideInfo,
        mapIcons: MapIcons?,
        onSizeReceived: (Size) -> Unit,
        colorHex: String?,
        isCentered: Boolean
    ) {
        if (mapIcons == null) {
            // A known battery category wins; otherwise the logo follows the battery level
            val categoryLogoRes = when {
                // A non-empty mode that is neither FULL nor MEDIUM gets logo 3 without looking at
                // the level. With an empty mode, level 50 gives logo 6, and a null level counts as
                // 0 and gives logo 3.
                ride.batteryMode.length > 0 -> when (ride.batteryMode) {
                    "FULL" -> R.drawable.map_logo_10
                    "MEDIUM" -> R.drawable.map_logo_6
                    else -> R.drawable.map_logo_3
                }

                (ride.batteryLevel ?: 0) >= 70 -> R.drawable.map_logo_10

                (ride.batteryLevel ?: 0) >= 25 -> R.drawable.map_logo_6

                else -> R.drawable.map_logo_3
            }

            // Cache key combines the logo resource and the tint colour
            val cacheKey = categoryLogoRes.toString() + " " + colorHex
            
            val drawableData = iconCache[cacheKey] ?: run {
                val drawables = mutableListOf<Drawable>()
                
                // The background is added first, so LayerDrawable draws the logo over it.
                context.resources.getDrawable(R.drawable.group_4592, null)?.let { bg ->
                    bg.setTint(Color.parseColor("#$colorHex"))
                    drawables.add(bg)
                }
                
                context.resources.getDrawable(categoryLogoRes, null)?.let { icon ->
                    drawables.add(icon)
                }

                // If neither drawable resolves, nothing is cached and the marker keeps its current
                // icon.
                if (drawables.isNotEmpty()) {
                    val combined = LayerDrawable(drawables.toTypedArray())
                    val size = Size(combined.intrinsicWidth, combined.intrinsicHeight)
                    val markerIcon = DrawableConverter.toMarkerIcon(combined)
                    val result = markerIcon to size
                    iconCache[cacheKey] = result
                    result
                } else null
            }

            drawableData?.let { (markerIcon, size) ->
                if (pinController.id != null) {
                    pinController.setIcon(markerIcon)
                    pinController.isVisible = true
                    onSizeReceived(size)
                }
            }
        } else if (mapIcons.centeredSingle == null) {
            // Centred and plain markers use separate URL sets, each picked by battery mode. The
            // chosen URL goes to loadIcon unchanged.
            val url = if (isCentered) {
                when {
                    ride.batteryMode == "FULL" -> mapIcons.centeredFull
                    ride.batteryMode == "MEDIUM" -> mapIcons.centeredMedium
                    else -> mapIcons.centeredOther
                }
            } else {
                when {
                    ride.batteryMode == "FULL" -> mapIcons.full
                    ride.batteryMode == "MEDIUM" -> mapIcons.medium
                    else -> mapIcons.other
                }
            }
            
            // SizeCallback receives 0 here and 1 in the single-URL branch below.
            loadIcon(context, url, SizeCallback(pinController, onSizeReceived, 0))
        } else {
            val cachedUri = mapIcons.centeredSingle
            // Here one URL per centring state is used, whatever the battery mode.
            val finalUri = if (isCentered) cachedUri else mapIcons.single
            loadIcon(context, finalUri, SizeCallback(pinController, onSizeReceived, 1))
        }
    }
}
