/*
 * Records a click on a dialog item as a chat event of type dialog_item_clicked. It carries the
 * item's position, id, label and checked flag along with the click time. Note that the constructor
 * takes position before checked and itemId last.
 */
package app.messaging;

import java.util.Date;

public final class DialogItemClickedEvent extends ChatEvent {

	public final boolean checked;
	public final String label;
	public final int itemId;
	public final int position;

	public DialogItemClickedEvent(Date timestamp, int position, boolean checked, String label, int itemId) {
		super("dialog_item_clicked", timestamp);
		this.position = position;
		this.checked = checked;
		this.label = label;
		this.itemId = itemId;
	}
}
