/*
 * A two-argument callback whose behavior is fixed by the constructor used. The first constructor
 * sets mode 0, where invoke treats its first argument as a Composer and renders
 * PaymentScreenKt.PaymentDetailsContent with the stored resolver, booking id and five callbacks.
 * The second constructor sets mode 1, where invoke reads a WebResourceRequest from its second
 * argument and runs at most one callback, chosen by which booking-specific payment path the
 * request URL contains. appStateFlow holds a StringResolver in mode 0 and a Function0 in mode 1,
 * so it is typed Object and cast where used.
 */
package app.invite.share;

import kotlin.Unit;

import app.ui.StringResolver;

import payment.ui.PaymentScreenKt;

import android.webkit.WebResourceRequest;

import java.util.Locale;

public final class PaymentCallback implements kotlin.jvm.functions.Function2 {
    public final int isSubscription;
    /**
     * Its runtime type depends on the mode; a cast that does not fit the current mode throws
     * ClassCastException.
     */
    public final Object appStateFlow;
    public final kotlin.jvm.functions.Function0 selectedApp;
    public final String bookingId;
    public final kotlin.jvm.functions.Function0 forceExpansionWithFullIntroText;
    public final kotlin.jvm.functions.Function0 resultElement;
    public final kotlin.jvm.functions.Function0 onExpire;
    public final kotlin.jvm.functions.Function0 shouldShowStatsDropdown;

    /**
     * Always sets mode 0, whatever the trailing int holds.
     */
    public PaymentCallback(StringResolver appStateFlow, kotlin.jvm.functions.Function0 selectedApp, String bookingId, kotlin.jvm.functions.Function0 forceExpansionWithFullIntroText, kotlin.jvm.functions.Function0 resultElement, kotlin.jvm.functions.Function0 onExpire, kotlin.jvm.functions.Function0 shouldShowStatsDropdown, int i) {
        isSubscription = 0;
        this.appStateFlow = appStateFlow;
        this.selectedApp = selectedApp;
        this.bookingId = bookingId;
        this.forceExpansionWithFullIntroText = forceExpansionWithFullIntroText;
        this.resultElement = resultElement;
        this.onExpire = onExpire;
        this.shouldShowStatsDropdown = shouldShowStatsDropdown;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (isSubscription) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                    // The changed flags passed on are computed from the constant 1, not from the
                    // second argument of invoke.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    String bookingId = this.bookingId;
                    kotlin.jvm.functions.Function0 onExpire = this.onExpire;
                    kotlin.jvm.functions.Function0 shouldShowStatsDropdown = this.shouldShowStatsDropdown;
                    PaymentScreenKt.PaymentDetailsContent((StringResolver) appStateFlow, this.selectedApp, bookingId, forceExpansionWithFullIntroText, resultElement, onExpire, shouldShowStatsDropdown, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A null request runs no callback and still returns Unit.
                    WebResourceRequest request = (WebResourceRequest) second;
                    if (request != null) {
                        // The URL is lowercased before matching, while bookingId is inserted as
                        // stored.
                        String url = request.getUrl().toString().toLowerCase(Locale.getDefault());
                        String bookingId = this.bookingId;
                        // Order matters: a URL with /id/payment/success-no-dialog also contains
                        // /id/payment/success, so the longer path must be tested first. Example:
                        // bookingId 42 and a URL ending in /42/payment/success-no-dialog?x=1 runs
                        // only selectedApp; moving the success test above it would run
                        // forceExpansionWithFullIntroText instead.
                        if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/success-no-dialog", false)) {
                            this.selectedApp.invoke();
                        } else if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/success", false)) {
                            forceExpansionWithFullIntroText.invoke();
                        } else if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/error", false)) {
                            resultElement.invoke();
                        } else if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/expire", false)) {
                            this.onExpire.invoke();
                        } else if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/close", false)) {
                            this.shouldShowStatsDropdown.invoke();
                        } else if (kotlin.text.StringsKt.contains(url, "/" + bookingId + "/payment/save", false)) {
                            ((kotlin.jvm.functions.Function0) appStateFlow).invoke();
                        }
                    }
                    // The else-if chain means a URL that contains several of these paths runs only
                    // the first match, and a URL that contains none runs nothing.
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects the URL branch. Here appStateFlow must be a kotlin.jvm.functions.Function0, because the save path invokes
     * it.
     */
    public PaymentCallback(String bookingId, kotlin.jvm.functions.Function0 selectedApp, kotlin.jvm.functions.Function0 forceExpansionWithFullIntroText, kotlin.jvm.functions.Function0 resultElement, kotlin.jvm.functions.Function0 onExpire, kotlin.jvm.functions.Function0 shouldShowStatsDropdown, kotlin.jvm.functions.Function0 appStateFlow) {
        // Parameter order differs from the mode-0 constructor: bookingId comes first and
        // appStateFlow last.
        isSubscription = 1;
        this.bookingId = bookingId;
        this.selectedApp = selectedApp;
        this.forceExpansionWithFullIntroText = forceExpansionWithFullIntroText;
        this.resultElement = resultElement;
        this.onExpire = onExpire;
        this.shouldShowStatsDropdown = shouldShowStatsDropdown;
        this.appStateFlow = appStateFlow;
    }
}
