/*
 * Concrete ChatEvent whose type string is chosen by the caller rather than fixed.
 */
package app.messaging;

import java.util.Date;

public final class GenericChatEvent extends ChatEvent {

	public GenericChatEvent(String type, Date timestamp) {
		super(type, timestamp);
	}
}
