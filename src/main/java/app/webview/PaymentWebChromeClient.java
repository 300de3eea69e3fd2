/*
 * Provides a WebChromeClient with two behaviours, chosen by the constructor. Mode 0, built from a
 * callback state and an activity launcher, logs console messages through Timber and serves
 * file-chooser requests by storing the WebView's callback and launching the chooser intent. Mode
 * 1, built from the payment authentication activity and a Logger, sends console messages to the
 * Logger and shows JavaScript confirm dialogs as native alerts. Any method without a branch for
 * the current mode falls back to the WebChromeClient default.
 */
package app.webview;

import androidx.compose.runtime.MutableState;

import app.payment.auth.JsDialogListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.stripe.android.view.PaymentAuthWebViewActivity;

import androidx.activity.result.ActivityResultLauncher;

import com.stripe.android.core.Logger;

import androidx.appcompat.app.AlertDialog;

import timber.log.Timber.Forest;

import app.compat.calls.Timber;

public final class PaymentWebChromeClient extends WebChromeClient {
    /**
     * 0 for the file-chooser client and 1 for the payment authentication client; owner and handler
     * hold different types in each mode.
     */
    public final int mode;
    public final Object owner;
    public final Object handler;

    public PaymentWebChromeClient(PaymentAuthWebViewActivity paymentAuthWebViewActivity, Logger paymentConfig) {
        this.mode = 1;
        this.owner = paymentAuthWebViewActivity;
        this.handler = paymentConfig;
    }

    public PaymentWebChromeClient(MutableState callbackState, ActivityResultLauncher activityLauncher) {
        this.mode = 0;
        this.owner = callbackState;
        this.handler = activityLauncher;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Forest reporter;
        switch (this.mode) {
            case 0:
                if (consoleMessage != null) {
                    reporter = timber.log.Timber.Forest;
                    consoleMessage.message();
                    Object[] objArr = new Object[0];
                    reporter.getClass();
                    Timber.d(objArr);
                    break;
                }
                break;
            default:
                if (consoleMessage != null) {
                    String strMessage = consoleMessage.message();
                    // Only non-null message text is forwarded to the Logger.
                    if (strMessage != null) {
                        ((Logger) this.handler).debug(strMessage);
                    }
                }
                break;
        }
        // Both modes still return the default result after logging.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView webView, String str, String message, JsResult jsResult) {
        switch (this.mode) {
            case 1:
                // The positive button gets the listener built with 0 and the negative button the
                // one built with 1, both wrapping the same JsResult. Returning true tells the
                // WebView the dialog is handled here.
                JsDialogListener jsDialogListener = new JsDialogListener(jsResult, 0);
                JsDialogListener cancelListener = new JsDialogListener(jsResult, 1);
                new AlertDialog.Builder((PaymentAuthWebViewActivity) this.owner, 2132083198).setMessage(message).setPositiveButton(android.R.string.ok, jsDialogListener).setNegativeButton(android.R.string.cancel, cancelListener).create().show();
                return true;
            default:
                return super.onJsConfirm(webView, str, message, jsResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 0:
                MutableState callbackState = (MutableState) this.owner;
                ValueCallback previousCallback = (ValueCallback) callbackState.getValue();
                // A pending callback from an earlier request is completed with null before it is
                // replaced, so that request is not left waiting.
                if (previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }
                try {
                    callbackState.setValue(valueCallback);
                    // The chooser intent comes from the WebView's parameters; with no parameters
                    // nothing is launched, but true is still returned.
                    Intent intentCreateIntent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
                    if (intentCreateIntent != null) {
                        ((ActivityResultLauncher) this.handler).launch(intentCreateIntent, null);
                    }
                    return true;
                } catch (ActivityNotFoundException e) {
                    callbackState.setValue(null);
                    return false;
                }
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }
}
