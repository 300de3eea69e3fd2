/*
 * Contract for controlling in-app messages: registering and removing click and lifecycle
 * listeners, setting and reading a paused flag, and adding, removing or clearing string triggers
 * keyed by name. Every method except addTrigger declares throws Exception, so callers of the
 * others must catch or propagate checked exceptions, while addTrigger can be called without any
 * handling.
 */
package messaging;

import com.onesignal.inAppMessages.IInAppMessageClickListener;

import java.util.Collection;
import java.util.Map;

public interface InAppMessagingController {

    void addClickListener(IInAppMessageClickListener listener) throws Exception;

    void removeClickListener(IInAppMessageClickListener listener) throws Exception;

    void addLifecycleListener(MessageLifecycleListener listener) throws Exception;

    void removeLifecycleListener(MessageLifecycleListener listener) throws Exception;

    void setPaused(boolean paused) throws Exception;

    boolean getPaused() throws Exception;

    void addTriggers(Map<String, String> triggers) throws Exception;

    void addTrigger(String name, String value);

    void removeTriggers(Collection<String> names) throws Exception;

    void removeTrigger(String name) throws Exception;

    void clearTriggers() throws Exception;
}
