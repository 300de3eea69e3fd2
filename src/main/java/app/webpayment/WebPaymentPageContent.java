/*
 * Keeps one set of WebPaymentPage arguments for the surface to draw as its content. On each
 * composition it either draws the page with those arguments or, when allowed, skips and keeps what
 * it drew before. The fields are fixed at construction.
 */
package app.webpayment;

import androidx.compose.runtime.Composer;
import app.ui.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The web payment screen's surface content (the web payment kind of app.booking.ui.PaymentScreen,
 * which the tree holds only as other screens): WebPaymentPage with the captured texts, address and
 * callbacks, skipped when nothing changed.
 */
public final class WebPaymentPageContent implements Function2 {
    public final StringResolver strings;
    public final Function0 onBack;
    public final String url;
    public final String paymentProvider;
    public final Function0 onPaymentSuccessNoDialog;
    public final Function0 onPaymentSuccess;
    public final Function0 onPaymentError;
    public final Function0 onPaymentExpired;
    public final Function0 onPaymentClose;
    public final Function0 onCardSaved;

    /**
     * The parameter order matches WebPaymentPage's, so each field passes through in place.
     */
    public WebPaymentPageContent(StringResolver strings, Function0 onBack, String url, String paymentProvider, Function0 onPaymentSuccessNoDialog, Function0 onPaymentSuccess, Function0 onPaymentError, Function0 onPaymentExpired, Function0 onPaymentClose, Function0 onCardSaved) {
        this.strings = strings;
        this.onBack = onBack;
        this.url = url;
        this.paymentProvider = paymentProvider;
        this.onPaymentSuccessNoDialog = onPaymentSuccessNoDialog;
        this.onPaymentSuccess = onPaymentSuccess;
        this.onPaymentError = onPaymentError;
        this.onPaymentExpired = onPaymentExpired;
        this.onPaymentClose = onPaymentClose;
        this.onCardSaved = onCardSaved;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The page is skipped only when the low two bits equal 2, meaning the caller saw no
        // change, and the composer is skipping. For example, flags 6 (6 & 3 = 2) skip while
        // skipping is on, and flags 0 or 3 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The page gets changed flags 0, so it compares its own arguments.
            WebPaymentPageKt.WebPaymentPage(this.strings, this.onBack, this.url, this.paymentProvider, this.onPaymentSuccessNoDialog, this.onPaymentSuccess, this.onPaymentError, this.onPaymentExpired, this.onPaymentClose, this.onCardSaved, composer, 0);
        } else {
            // Skipping jumps to the end of the page's group and keeps its earlier output,
            // including the interceptor it remembered.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
