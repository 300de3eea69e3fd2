/*
 * Abstract ChatEvent base whose constructor passes a null type and a null timestamp to ChatEvent.
 */
package app.messaging;

public abstract class BaseChatEvent extends ChatEvent {

	protected BaseChatEvent() {
		super(null, null);
	}
}
