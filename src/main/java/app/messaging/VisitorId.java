/*
 * Immutable holder for a single visitor id string.
 */
package app.messaging;

public final class VisitorId {

	public final String visitorId;

	public VisitorId(final String visitorId) {
		this.visitorId = visitorId;
	}
}
