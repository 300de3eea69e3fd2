/*
 * Immutable pair of a last-seen time as a long and a read flag.
 */
package app.messaging;

public final class LastSeenInfo {

	public final long timestamp;
	public final boolean read;

	public LastSeenInfo(final long timestamp, final boolean read) {
		this.timestamp = timestamp;
		this.read = read;
	}
}
