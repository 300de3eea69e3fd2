package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The support chat's notification channel and its builder; NotificationChannel needs API level 26
 * or later.
 */
public abstract class FlowHolder {

	public static final String CHANNEL_ID = "support_chat";

	public static android.app.NotificationChannel createChannel() {
		// Creating a channel that exists already changes nothing, so this runs before every
		// notification.
		return new NotificationChannel(CHANNEL_ID,
		                               "Support",
		                               NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static android.app.Notification.Builder createBuilder(final Context context) {
		return new Notification.Builder(context, CHANNEL_ID);
	}
}
