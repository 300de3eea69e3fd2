/*
 * Holds static support-chat settings and builds the MessagingConfig used with Zendesk classic
 * messaging. The built config has an empty prefix list, three fixed int settings and a payload
 * list holding only ChatEngine.engine().
 */
package app.support;

import app.messaging.ChatConnection;
import app.messaging.MessagingConfig;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;

import zendesk.chat.ChatEngine;
import zendesk.classic.messaging.MessagingActivity;

public final class ChatUiConfig {
    public static boolean initialized;
    public static final boolean available = !StringsKt.isBlank("");
    public static String token = "";

    public static MessagingConfig buildConfig() {
        String[] strings = MessagingActivity.t;
        MessagingConfig messagingConfig = new MessagingConfig();
        messagingConfig.prefix = new ArrayList<>();
        // This empty payload list is replaced below by a one-element list.
        messagingConfig.payload = new ArrayList<>();
        messagingConfig.start = 2132018465;
        messagingConfig.step = 2132018436;
        messagingConfig.current = 2131232134;
        messagingConfig.payload = Arrays.asList(new ChatConnection[]{ChatEngine.engine()});
        return messagingConfig;
    }
}
