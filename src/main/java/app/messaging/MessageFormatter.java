/*
 * Renders chat messages as single lines of plain text. Each line starts with a numeric date and
 * time, followed by the sender label and the given text.
 */
package app.messaging;

import tormevan.app.R;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

public final class MessageFormatter {

	public final Context context;
	public final ContextProvider contextHolder;

	public MessageFormatter(Context context, ContextProvider contextHolder) {
		this.context = context;
		this.contextHolder = contextHolder;
	}

	public final String formatStatusMessage(StatusMessage message, String text) {
		Date timestamp = message.timestamp;
		String you = context.getString(R.string.chat_visitor);
		// Only FAILED adds the failed label. PENDING, DELIVERED and FAILED_NO_RETRY give an empty
		// prefix.
		String failed = message.status == MessageStatus.FAILED ? context.getString(R.string._chat_failed) + ' ' : "";
		return formatTimestamp(timestamp.getTime()) + ' ' + failed + you + ": " + text;
	}

	public final String formatAuthorMessage(AuthoredMessage message, String text) {
		Date timestamp = message.timestamp;
		AgentAuthor author = message.author;
		// StringBuilder throws NullPointerException on a null author name. Example: the name Agent
		// with bot true and the text Hi gives the time followed by "Agent [bot]: Hi".
		StringBuilder builder = new StringBuilder(author.name);
		if (author.bot) {
			builder.append(" [bot]");
		}
		String name = builder.toString();
		return formatTimestamp(timestamp.getTime()) + ' ' + name + ": " + text;
	}

	private String formatTimestamp(final long timestamp) {
		// The getClass call only dereferences contextHolder, so a null holder fails here.
		// Formatting uses the holder's context, not the context field.
		contextHolder.getClass();
		return DateUtils.formatDateTime(contextHolder.context, timestamp,
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
	}
}
