/*
 * Static helpers that build Android NotificationChannel and NotificationChannelGroup objects and
 * set their vibration, lights and sound, plus one setter for Configuration.colorMode. None of them
 * registers anything with NotificationManager. A channel's settings count only if they are made
 * before it is passed to createNotificationChannel, since after that the system keeps the user's
 * choices.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

public abstract class NotificationChannels {
	
	public static void enableVibration(final android.app.NotificationChannel notificationChannel) {
		notificationChannel.enableVibration(true);
	}
	
	public static android.app.NotificationChannel createFallbackChannel() {
		// A fixed id and name with IMPORTANCE_DEFAULT.
		return new NotificationChannel("fcm_fallback_notification_channel",
		                               "Miscellaneous",
		                               NotificationManager.IMPORTANCE_DEFAULT);
	}
	
	public static android.app.NotificationChannelGroup createChannelGroup(
			final String channelGroupId,
			final String channelGroupName) {
		return new NotificationChannelGroup(channelGroupId,
		                                    channelGroupName);
	}
	
	public static android.app.NotificationChannel createChannel(final int importance,
	                                                            final String channelId,
	                                                            final String channelName) {
		return new NotificationChannel(channelId,
		                               channelName,
		                               importance);
	}
	
	public static android.app.NotificationChannel createRestoredChannel() {
		// IMPORTANCE_LOW channels show their notifications without sound.
		return new NotificationChannel("restored_OS_notifications",
		                               "Restored",
		                               NotificationManager.IMPORTANCE_LOW);
	}
	
	public static void enableLights(final android.app.NotificationChannel notificationChannel) {
		notificationChannel.enableLights(true);
	}
	
	public static void setSoundUri(final android.app.NotificationChannel notificationChannel,
	                               final android.net.Uri soundUri) {
		// A null AudioAttributes is passed, so only the sound URI is specified.
		notificationChannel.setSound(soundUri, null);
	}
	
	public static void disableSound(final android.app.NotificationChannel notificationChannel) {
		// A null sound URI makes the channel silent.
		notificationChannel.setSound(null, null);
	}
	
	public static void setColorMode(final android.content.res.Configuration configuration,
	                                final int mode) {
		// colorMode is a bit field built from Configuration.COLOR_MODE_* flags.
		configuration.colorMode = mode;
	}
	
	// Intentionally does nothing.
	public static void placeholder() {
	}
}
