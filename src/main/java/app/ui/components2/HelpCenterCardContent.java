/*
 * A two-argument function object that replays one of two composable calls, chosen by which
 * constructor set kind. Kind 0 forwards to ToggleFactory.drawToggle with its flags passed through
 * D0.d_2.h0. Kind 1 forwards to SearchBrowseCardKt.b with the flags as given and the second
 * argument unboxed as an Integer. The fields are shared and loosely typed, so each cast in invoke
 * depends on the matching constructor.
 */
package app.ui.components2;

import components.ToggleFactory;

import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HelpCenterCardContent implements ph.d_2 {
    public final Object data;
    public final int flags;
    public final int kind;
    public final Object items;
    public final boolean isLoading;
    public final Object tracker;
    public final boolean showAll;

    /**
     * Sets kind 0. In this form data holds a Function1, items holds a P0.q_2 and tracker holds an
     * A0.W_2.
     */
    public HelpCenterCardContent(final boolean showAll, final Function1 data, final P0.q_2 items, final boolean isLoading, final A0.W_2 tracker, final int flags) {
        super();
        this.kind = 0;
        this.showAll = showAll;
        this.data = data;
        this.items = items;
        this.isLoading = isLoading;
        this.tracker = tracker;
        this.flags = flags;
    }

    /**
     * Sets kind 1. In this form data, items and tracker keep the help-center types that the
     * default branch casts back.
     */
    public HelpCenterCardContent(final HomeCards.HomeHelpCenterData data, final boolean showAll, final List items, final boolean isLoading, final MetricTracker tracker, final int flags) {
        super();
        this.kind = 1;
        this.data = data;
        this.showAll = showAll;
        this.items = items;
        this.isLoading = isLoading;
        this.tracker = tracker;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Every kind other than 0 comes here. The second argument must be an Integer, or the
            // unboxing cast fails.
            default: {
                final D0.m_2 composer = (D0.m_2) o;
                final int intValue = (Integer) o2;
                return SearchBrowseCardKt.b((HomeCards.HomeHelpCenterData) this.data, this.showAll, (List) this.items, this.isLoading, (MetricTracker) this.tracker, this.flags, composer, intValue);
            }
            case 0: {
                final D0.m_2 composer2 = (D0.m_2) o;
                // The lowest bit of flags is forced on, so 4 becomes 5. The second invoke argument
                // is not used on this path.
                final int h0 = D0.d_2.h0(this.flags | 0x1);
                final boolean isLoading = this.isLoading;
                final A0.W_2 a2 = (A0.W_2) this.tracker;
                ToggleFactory.drawToggle(this.showAll, (Function1) this.data, (P0.q_2) this.items, isLoading, a2, composer2, h0);
                return Zg.z_2.a;
            }
        }
    }
}
