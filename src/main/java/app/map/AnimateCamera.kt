package app.map

import android.location.Location

/**
 * 【说明】
 * 作用：把地图视角移动到某个位置。
 */
data class AnimateCamera(val location: Location) : MapEvent()
