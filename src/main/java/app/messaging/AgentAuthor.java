/*
 * Serializable, immutable description of a message author. MessageFormatter prints its name and
 * adds a bot tag when bot is true.
 */
package app.messaging;

import java.io.Serializable;

public final class AgentAuthor implements Serializable {

	public final String name;
	public final String displayName;
	public final boolean bot;
	public final Integer avatarResId;
	public final String avatarUrl;

	public AgentAuthor(String name, String displayName) {
		// The two-argument form marks the author as not a bot and leaves both avatar fields null.
		this(name, displayName, false, null, null);
	}

	public AgentAuthor(String name, String displayName, boolean bot, Integer avatarResId, String avatarUrl) {
		this.name = name;
		this.displayName = displayName;
		this.bot = bot;
		this.avatarResId = avatarResId;
		this.avatarUrl = avatarUrl;
	}
}
