package app.invite.share;

import Zg.z_2;

import app.core.StringResolver;

import payment.ui.PaymentScreenKt;

import android.webkit.WebResourceRequest;

import java.util.Locale;

public final class PaymentCallback implements ph.d_2 {
    public final int isSubscription;
    public final Object appStateFlow;
    public final ph.a_2 selectedApp;
    public final String bookingId;
    public final ph.a_2 forceExpansionWithFullIntroText;
    public final ph.a_2 resultElement;
    public final ph.a_2 onExpire;
    public final ph.a_2 shouldShowStatsDropdown;

    /**
     * This constructor selects the screen branch and stores a StringResolver in appStateFlow,
     * which invoke casts back. The trailing int has no effect.
     */
    public PaymentCallback(StringResolver appStateFlow, ph.a_2 selectedApp, String bookingId, ph.a_2 forceExpansionWithFullIntroText, ph.a_2 resultElement, ph.a_2 onExpire, ph.a_2 shouldShowStatsDropdown, int i) {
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
        // Case 0 treats first as the composer. Any other value treats second as a
        // WebResourceRequest.
        switch (isSubscription) {
            case 0:
                {
                    D0.m_2 composer = (D0.m_2) first;
                    int changed = D0.d_2.h0(1);
                    String bookingId = this.bookingId;
                    ph.a_2 onExpire = this.onExpire;
                    ph.a_2 shouldShowStatsDropdown = this.shouldShowStatsDropdown;
                    PaymentScreenKt.paymentScreen((StringResolver) appStateFlow, this.selectedApp, bookingId, forceExpansionWithFullIntroText, resultElement, onExpire, shouldShowStatsDropdown, composer, changed);
                    return z_2.a;
                }
            default:
                {
                    // A null request is ignored and no callback fires.
                    WebResourceRequest request = (WebResourceRequest) second;
                    if (request != null) {
                        // The URL is lowercased with the default locale before matching.
                        String url = request.getUrl().toString().toLowerCase(Locale.getDefault());
                        String bookingId = this.bookingId;
                        // Branches are exclusive and tried in order, so only the first match
                        // fires. The longer success-no-dialog path is tested before success. For
                        // example, with bookingId "42", "/42/payment/error" invokes resultElement.
                        if (yh.o_2.s(false, url, "/" + bookingId + "/payment/success-no-dialog")) {
                            this.selectedApp.invoke();
                        } else if (yh.o_2.s(false, url, "/" + bookingId + "/payment/success")) {
                            forceExpansionWithFullIntroText.invoke();
                        } else if (yh.o_2.s(false, url, "/" + bookingId + "/payment/error")) {
                            resultElement.invoke();
                        } else if (yh.o_2.s(false, url, "/" + bookingId + "/payment/expire")) {
                            this.onExpire.invoke();
                        } else if (yh.o_2.s(false, url, "/" + bookingId + "/payment/close")) {
                            this.shouldShowStatsDropdown.invoke();
                        } else if (yh.o_2.s(false, url, "/" + bookingId + "/payment/save")) {
                            ((ph.a_2) appStateFlow).invoke();
                        }
                    }
                    // URLs matching none of the paths fall through without any callback.
                    return z_2.a;
                }
        }
    }

    /**
     * Selects the URL branch. Here appStateFlow must be a ph.a_2, because the save path invokes
     * it.
     */
    public PaymentCallback(String bookingId, ph.a_2 selectedApp, ph.a_2 forceExpansionWithFullIntroText, ph.a_2 resultElement, ph.a_2 onExpire, ph.a_2 shouldShowStatsDropdown, ph.a_2 appStateFlow) {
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
