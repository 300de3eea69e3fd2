/*
 * Chat event of type action_option_clicked that carries the chosen ActionOption and the click
 * time.
 */
package app.messaging;

import java.util.Date;

public final class ActionOptionClickedEvent extends ChatEvent {

	public final ActionOption option;

	public ActionOptionClickedEvent(ActionOption option, Date timestamp) {
		super("action_option_clicked", timestamp);
		this.option = option;
	}
}
