/*
 * Holds every argument of one WebPaymentContent call, so the call can run again with the same
 * values when its scope is invalidated. The fields are set once in the constructor and read only
 * by invoke. invoke ignores the flags passed to it and builds its own from changed.
 */
package app.webpayment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.WebPaymentUtils;
import app.ui.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of WebPaymentUtils.WebPaymentContent (the web payment kind of the merged
 * app.settings.ParamContent): it draws the content again with the captured arguments, bit 1 of
 * the changed flags forced on.
 */
public final class WebPaymentContentRestart implements Function2 {
    public final StringResolver strings;
    public final String url;
    public final Function0 onBackButtonClick;
    public final Function0 onPaymentClose;
    public final String paymentProvider;
    public final Function0 onPaymentSuccess;
    public final Function0 onPaymentSuccessNoDialog;
    public final Function0 onPaymentError;
    public final Function0 onPaymentExpired;
    public final Function0 onCardSaved;
    /**
     * The flags of the first call, kept so that invoke can reuse them with the force bit added.
     */
    public final int changed;

    /**
     * The fields follow the parameter order of WebPaymentContent, so invoke passes them straight
     * through.
     */
    public WebPaymentContentRestart(StringResolver strings, String url, Function0 onBackButtonClick, Function0 onPaymentClose, String paymentProvider, Function0 onPaymentSuccess, Function0 onPaymentSuccessNoDialog, Function0 onPaymentError, Function0 onPaymentExpired, Function0 onCardSaved, int changed) {
        this.strings = strings;
        this.url = url;
        this.onBackButtonClick = onBackButtonClick;
        this.onPaymentClose = onPaymentClose;
        this.paymentProvider = paymentProvider;
        this.onPaymentSuccess = onPaymentSuccess;
        this.onPaymentSuccessNoDialog = onPaymentSuccessNoDialog;
        this.onPaymentError = onPaymentError;
        this.onPaymentExpired = onPaymentExpired;
        this.onCardSaved = onCardSaved;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding the force bit turns, for example, changed 4 into 5, so the content is not skipped
        // on this rerun; updateChangedFlags then adapts the saved bits for reuse.
        WebPaymentUtils.WebPaymentContent(this.strings, this.url, this.onBackButtonClick, this.onPaymentClose, this.paymentProvider, this.onPaymentSuccess, this.onPaymentSuccessNoDialog, this.onPaymentError, this.onPaymentExpired, this.onCardSaved, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
