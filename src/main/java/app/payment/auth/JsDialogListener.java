package app.payment.auth;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Button listener of the payment page's JavaScript confirm dialog: kind 0 (OK) confirms the
 * page's result, any other kind (Cancel) cancels it.
 */
public final class JsDialogListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public JsDialogListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                if (this.result != null) {
                    this.result.confirm();
                }
                return;
            default:
                if (this.result != null) {
                    this.result.cancel();
                }
                return;
        }
    }
}
