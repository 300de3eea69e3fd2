package app.messaging;

import android.content.Context;

/**
 * Holds the context whose locale formats the dates of the chat transcript.
 */
public final class ContextProvider {

	public final Context context;

	public ContextProvider(Context context) {
		this.context = context;
	}
}
