/*
 * Wraps one string. LiveDataObserver pushes these into the view model's events.
 */
package app.messaging;

public final class SimpleText {

	public final String text;

	public SimpleText(final String text) {
		this.text = text;
	}
}
