/*
 * Immutable id and label pair, carried by ActionOptionClickedEvent.
 */
package app.messaging;

public final class ActionOption {

	public final String id;
	public final String label;

	public ActionOption(String id, String label) {
		this.id = id;
		this.label = label;
	}
}
