/*
 * Getters for an in-app message action's id, URL, URL target type and closing flag.
 */
package messaging;

import com.onesignal.inAppMessages.InAppMessageActionUrlType;

public interface ActionResult {

    String getActionId();

    String getUrl();

    InAppMessageActionUrlType getUrlTarget();

    boolean getClosingMessage();
}
