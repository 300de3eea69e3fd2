/*
 * Runnable that carries a help-center web view interface and an argument map. On run it passes
 * both to one of two static methods of HelpCenterWebViewInterface, chosen by kind.
 */
package help.webview;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class WebViewCallbackRunnable implements Runnable {
    public final Map arguments;
    public final HelpCenterWebViewInterface webView;

    public WebViewCallbackRunnable(HelpCenterWebViewInterface helpCenterWebViewInterface, Map arguments, int kind) {
        this.kind = kind;
        this.webView = helpCenterWebViewInterface;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        // Only kind 0 selects b; every other value, negatives included, falls through to a.
        switch (kind) {
            case 0:
                HelpCenterWebViewInterface.b(webView, arguments);
                return;

            default:
                HelpCenterWebViewInterface.a(webView, arguments);
                return;
        }
    }

    public final int kind;
}
