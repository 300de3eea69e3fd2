/*
 * Immutable Configuration that copies a MessagingConfig's counter fields plus a registry key;
 * items takes the config's prefix, which createIntent has just set to the configuration list.
 */
package app.messaging;

import zendesk.configurations.Configuration;

import java.util.List;

public final class ConfigSnapshot implements Configuration
{
	public final List items;

	public AgentAuthor content;
	public final int start;
	public final int step;
	public final int current;
	public final String sessionId;

	public ConfigSnapshot(MessagingConfig config, String str)
	{
		this.items = (List) config.prefix;
		this.sessionId = str;
		this.start = config.start;
		this.step = config.step;
		this.current = config.current;
	}
}
