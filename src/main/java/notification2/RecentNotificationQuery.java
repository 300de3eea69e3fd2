/*
 * Declares recentUninteractedWithNotificationsWhere, which returns a StringBuilder the caller can
 * keep appending to.
 */
package notification2;

public interface RecentNotificationQuery {
    StringBuilder recentUninteractedWithNotificationsWhere();
}
