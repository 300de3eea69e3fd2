/*
 * Show, dismiss, error and click callbacks, none of which take arguments.
 */
package messaging;

public interface MessageLifecycleListener {

    void onShow();

    void onDismiss();

    void onError();

    void onClick();
}
