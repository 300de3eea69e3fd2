/*
 * Parameterless analytics event whose integer variant selects one of five fixed event names;
 * params() returns the shared empty map for every variant.
 */
package analytics.events;

import app.core.AnalyticsEvent;
import collections.EmptyMap;

import java.util.Map;

public final class PaymentScreenEvent extends AnalyticsEvent {
    public final int variant;

    /**
     * 0 is card number completed, 1 done tapped, 2 edit tapped and 3 remove failure; any other
     * value, including negatives, reports remove success.
     */
    public PaymentScreenEvent(int i) {
        this.variant = i;
    }

    @Override
    public final String eventName() {
        switch (this.variant) {
            case 0:
                return "cs_card_number_completed";
            case 1:
                return "cs_select_payment_method_screen_done_tapped";
            case 2:
                return "cs_select_payment_method_screen_edit_tapped";
            case 3:
                return "cs_select_payment_method_screen_removepm_failure";
            default:
                return "cs_select_payment_method_screen_removepm_success";
        }
    }

    @Override
    public final Map params() {
        switch (this.variant) {
            case 0:
                // No variant carries parameters, so each case returns EmptyMap.INSTANCE and
                // callers always get a map with no entries.
                return EmptyMap.INSTANCE;
            case 1:
                return EmptyMap.INSTANCE;
            case 2:
                return EmptyMap.INSTANCE;
            case 3:
                return EmptyMap.INSTANCE;
            default:
                return EmptyMap.INSTANCE;
        }
    }
}
