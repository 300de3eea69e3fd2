package app.notification

/**
 * One stored notification as the processor gets it: the Android notification id, the push id,
 * the whole payload as JSON, when it arrived, and its title and message when it had them.
 */
data class NotificationData(
  val androidId: Int,
  val id: String,
  val fullData: String,
  val createdAt: Long,
  val title: String?,
  val message: String?,
)
