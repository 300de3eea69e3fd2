/*
 * Abstract authored message whose constructor passes null for the timestamp, the text and the
 * author.
 */
package app.messaging;

public abstract class EmptyAuthoredMessage extends AuthoredMessage {

	protected EmptyAuthoredMessage() {
		super(null, null, null);
	}
}
