/*
 * Turns each DialogContent passed to onChanged into a newly built Android Dialog, fills its title
 * and message, and wires its buttons to listeners that report back through this observer's view
 * model, date provider and activity. The content's type ordinal decides the variant: 0 gives two
 * plain buttons, and 1 adds an email field that is checked on submit.
 */
package app.messaging;

import app.base.BaseActivity;
import app.enums.IntEnums;
import app.provider.DateProvider;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogObserver implements Observer
{
	public final BaseActivity activity;
	public final MessagingViewModel store;
	public final DateProvider dateProvider;

	public DialogObserver(BaseActivity activity, MessagingViewModel store, DateProvider dateProvider)
	{
		this.activity = activity;
		this.store = store;
		this.dateProvider = dateProvider;
	}

	@Override
	public final void onChanged(Object obj)
	{
		DialogContent chatConversationInfoAction = (DialogContent) obj;
		// A null value shows no dialog.
		if(chatConversationInfoAction == null)
		{
			return;
		}
		Dialog dialog = new Dialog(this.activity);
		dialog.setContentView(2131558748);
		TextView titleView = (TextView) dialog.findViewById(2131363025);
		TextView messageView = (TextView) dialog.findViewById(2131363022);
		Button positiveButton = (Button) dialog.findViewById(2131363024);
		Button negativeButton = (Button) dialog.findViewById(2131363023);
		TextInputEditText textInput = (TextInputEditText) dialog.findViewById(2131363020);
		TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(2131363021);
		// The negative button is wired for every type, so it always dismisses and reports a false
		// flag.
		negativeButton.setOnClickListener(new DialogButtonListener(this, dialog, chatConversationInfoAction));
		dialog.setTitle(chatConversationInfoAction.title);
		messageView.setText(chatConversationInfoAction.message);
		titleView.setText(chatConversationInfoAction.title);
		negativeButton.setText(2132018432);
		positiveButton.setText(2132018433);
		// For any ordinal other than 0 or 1 the positive button gets no listener here.
		int n = IntEnums.ordinal(chatConversationInfoAction.type);
		if(n != 0)
		{
			if(n == 1)
			{
				// Only the email variant shows the input and replaces both button labels set
				// above.
				textInputLayout.setVisibility(View.VISIBLE);
				negativeButton.setText(17039360);
				positiveButton.setText(2132018452);
				textInputLayout.setHint(this.activity.getString(2132018438));
				positiveButton.setOnClickListener(new EmailSubmitListener(this, textInput, chatConversationInfoAction, dialog, textInputLayout));
			}
		}
		else
		{
			positiveButton.setOnClickListener(new DialogButtonListener(this, chatConversationInfoAction, dialog));
		}
		dialog.show();
	}
}
