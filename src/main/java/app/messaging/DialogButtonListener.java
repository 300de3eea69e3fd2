/*
 * Click handler for the two plain dialog buttons: it dismisses the dialog and reports a
 * DialogItemClickedEvent to the observer's view model. The constructor's argument order picks the
 * mode. The (observer, dialog, content) form dismisses first and then posts a false flag. The
 * (observer, content, dialog) form posts a true flag and then dismisses. Neither form sends text
 * or an action id.
 */
package app.messaging;

import app.time.Dates;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements android.view.View.OnClickListener
{
	public final int kind;
	public final DialogObserver observer;
	public final Dialog dialog;
	public final DialogContent item;

	public DialogButtonListener(DialogObserver dialogObserver, Dialog dialog, DialogContent content)
	{
		this.kind = 0;
		this.observer = dialogObserver;
		this.dialog = dialog;
		this.item = content;
	}

	public DialogButtonListener(DialogObserver dialogObserver, DialogContent content, Dialog dialog)
	{
		this.kind = 1;
		this.observer = dialogObserver;
		this.item = content;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{

		switch (this.kind) {
			case 0:
				this.dialog.dismiss();
				this.observer.store.onEvent(new DialogItemClickedEvent(Dates.now(this.observer.dateProvider), this.item.type, false, null, 0));
				return;
			default:
				this.observer.store.onEvent(new DialogItemClickedEvent(Dates.now(this.observer.dateProvider), this.item.type, true, null, 0));
				this.dialog.dismiss();
				return;
		}
	}
}
