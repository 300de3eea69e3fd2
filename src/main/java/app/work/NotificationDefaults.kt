/*
 * Declares a suspend handler for one notification, whose attempt count defaults to 0.
 */
package app.work

import app.notification.NotificationData

interface NotificationProcessor {
  suspend fun processNotification(notification: NotificationData, attempt: Int = 0)
}
