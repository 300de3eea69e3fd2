/*
 * Analytics event with three shapes picked by constructor: a co-branded card selection (variant
 * 0), a disallowed card brand (variant 1) and a failed card update (variant 2). Each constructor
 * fixes variant and fills params once, and eventName() and params() then switch on variant to
 * return the matching name and that stored map.
 */
package analytics.events;

import app.core.AnalyticsEvent;
import collections.MapFactory;
import kotlin.Pair;
import cards.CardBrand;
import builders.ParamsBuilder;

import java.util.Collections;
import java.util.Map;

public final class CardBrandEvent extends AnalyticsEvent {
    public final Object params;
    public final int variant;

    /**
     * mode 1 tags the source as edit and mode 2 as add; any other mode reaches throw null, which
     * throws NullPointerException.
     */
    public CardBrandEvent(int mode, CardBrand code) {
        this.variant = 0;
        String sourceStr;
        if (mode != 1) {
            if (mode != 2) {
                throw null;
            }
            sourceStr = "add";
        } else {
            sourceStr = "edit";
        }
        this.params = MapFactory.mapOf(new Pair("cbc_event_source", sourceStr),
                new Pair("selected_card_brand", code.code));
    }

    public CardBrandEvent(CardBrand code) {
        this.variant = 1;
        this.params = Collections.singletonMap("brand", code.code);
    }

    public CardBrandEvent(CardBrand brand, Throwable error) {
        this.variant = 2;
        ParamsBuilder builder = new ParamsBuilder();
        // With no brand the key is left out of the map entirely, so readers see it absent rather
        // than null.
        if (brand != null) {
            builder.put("selected_card_brand", brand.code);
        }
        builder.put("error_message", error.getMessage());
        this.params = builder.build();
    }

    private final Map paramsMap() {
        return (Map) params;
    }

    @Override
    public final String eventName() {
        switch (this.variant) {
            case 0:
                return "cs_cbc_selected";
            case 1:
                return "cs_disallowed_card_brand";
            default:
                return "cs_update_card_failed";
        }
    }

    @Override
    public final Map params() {
        switch (this.variant) {
            case 0:
                return paramsMap();
            case 1:
                return (Map) params;
            default:
                return (ParamsBuilder) params;
        }
    }
}
