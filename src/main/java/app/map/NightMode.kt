package app.map

// ===== NightMode: 夜间模式地图事件 =====
data class NightMode(
    val text: String
) : VerificationState()
