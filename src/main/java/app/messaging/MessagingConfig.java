/*
 * Generates prefixed sequential ids and builds the intent that opens MessagingActivity with a
 * configuration snapshot. Integer.MIN_VALUE in current marks that no id has been made yet, so
 * nextId must run before ensureIdGenerated passes.
 */
package app.messaging;

import zendesk.configurations.Configuration;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import zendesk.classic.messaging.MessagingActivity;

public final class MessagingConfig
{
	public Object prefix;
	public int start;
	public int step;
	public int current;
	public Object payload;

	public MessagingConfig(int i, int i2) {
		this(Integer.MIN_VALUE, i, i2);
	}

	public MessagingConfig(int i, int start, int step)
	{
		if(i != Integer.MIN_VALUE)
			this.prefix = i + "/";
		else
			this.prefix = "";
		this.start = start;
		this.step = step;
		current = Integer.MIN_VALUE;
		payload = "";
	}

	public MessagingConfig()
	{
	}

	/**
	 * Advances the counter and rebuilds the prefixed id.
	 */
	public void nextId()
	{
		// With (7, 10, 5) the first call yields current 10 and payload "7/10", and the next call
		// yields 15 and "7/15".
		current = current == Integer.MIN_VALUE ? this.start : current + this.step;
		payload = (String) this.prefix + current;
	}

	public Intent createIntent(Context context, Configuration... configurations) {
		// prefix is replaced by the configuration list here, and ConfigSnapshot then reads it as
		// items.
		prefix = Arrays.asList(configurations);
		ConversationRegistry store = ConversationRegistry.INSTANCE;
		List list = (List) this.payload;
		store.getClass();
		// Each intent gets a fresh random key; the payload is stored under it in the shared
		// registry, and the snapshot carries the key as its sessionId.
		String str = UUID.randomUUID().toString();
		store.entries.put(str, list);

		ConfigSnapshot configSnapshot = new ConfigSnapshot(this, str);
		Intent intent = new Intent(context, MessagingActivity.class);
		intent.putExtra("ZENDESK_CONFIGURATION", configSnapshot);
		return intent;
	}

	public void ensureIdGenerated()
	{
		if(this.current == Integer.MIN_VALUE)
		{
			throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
		}
	}
}
