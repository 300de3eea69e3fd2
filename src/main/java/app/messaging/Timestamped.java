/*
 * Single-method contract for entries that report a Date; TranscriptBuilder casts every merged
 * entry to it.
 */
package app.messaging;

import java.util.Date;

public interface Timestamped
{
	Date getTimestamp();
}
