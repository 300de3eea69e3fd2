/*
 * Submit handler for the email dialog variant. The dialog closes only once the entered text
 * matches Android's EMAIL_ADDRESS pattern, posting the address and the content's action id with a
 * true flag. Otherwise the layout shows an error and the dialog stays open for another try.
 */
package app.messaging;

import app.time.Dates;

import android.app.Dialog;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailSubmitListener implements View.OnClickListener
{
	public final DialogObserver owner;
	public final TextInputEditText emailField;
	public final DialogContent item;
	public final Dialog dialog;
	public final TextInputLayout inputLayout;

	public EmailSubmitListener(DialogObserver dialogObserver, TextInputEditText textInput, DialogContent content, Dialog dialog, TextInputLayout textInputLayout)
	{
		this.owner = dialogObserver;
		this.emailField = textInput;
		this.item = content;
		this.dialog = dialog;
		this.inputLayout = textInputLayout;
	}

	@Override
	public final void onClick(View view)
	{
		Editable text = this.emailField.getText();
		// Null text counts as invalid, and matches() requires the whole string to fit the pattern,
		// so text with anything around the address fails.
		if(text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches())
		{
			this.owner.store.onEvent(new DialogItemClickedEvent(Dates.now(this.owner.dateProvider), this.item.type, true, this.emailField.getText().toString(), this.item.actionId));
			this.dialog.dismiss();
		}
		else
		{
			this.inputLayout.setError(this.owner.activity.getString(2132018437));
		}
	}
}
