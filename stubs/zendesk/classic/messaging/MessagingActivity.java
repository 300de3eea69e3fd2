// Stand-in for Zendesk classic messaging (zendesk.classic.messaging), which the registry does not
// serve: the chat screen that the app opens by intent.
package zendesk.classic.messaging;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The chat screen. It shows the messages of the chat log, one a line.
 */
public class MessagingActivity extends Activity {

    /** Names of the configuration extras that the screen reads. */
    public static final String[] t = {"ZENDESK_CONFIGURATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        StringBuilder text = new StringBuilder();
        for (zendesk.chat.ChatLog log : zendesk.chat.Chat.INSTANCE.providers().chatProvider().getChatState().getChatLogs()) {
            if (log instanceof zendesk.chat.ChatLog.Message) {
                text.append(((zendesk.chat.ChatLog.Message) log).getMessage()).append('\n');
            }
        }
        view.setText(text);
        setContentView(view);
    }
}
