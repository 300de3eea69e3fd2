package app.map

// ===== Reservation: 预订信息地图事件 =====
data class Reservation(
    val secondsLeftWhenCreated: Int,
    val createdElapsedRealtime: Long,
    val vehicleId: Int?
) : VerificationState()
