package messaging;

/**
 * Action data with id, URL, URL target, and whether it closes the message.
 */
public interface ActionResult {

    String getActionId();

    String getUrl();

    UrlTarget getUrlTarget();

    boolean getClosingMessage();
}
