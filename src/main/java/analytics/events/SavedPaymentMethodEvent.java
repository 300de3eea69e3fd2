/*
 * Analytics event for confirming a saved payment method and for customer initialisation. The first
 * constructor builds a params map straight away and names the event success or failure, while the
 * second stores the SessionConfig and picks a name from the init source. eventName() returns the
 * stored name whatever the variant, and params() uses variant to decide whether params is a ready
 * map or a config to serialise on each call.
 */
package analytics.events;

import app.core.AnalyticsEvent;
import app.core.ConfigSerializer;
import app.flow4.AnyCardBrand;
import app.functions.UnexpectedBranchException;
import collections.MapFactory;
import kotlin.Pair;
import builders.ParamsBuilder;
import customer.SessionConfig;
import customer.InitSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedPaymentMethodEvent extends AnalyticsEvent {
    public final String eventName;
    public final int variant;
    /**
     * Holds a built ParamsBuilder for variants 0 and 1 and a SessionConfig for variant 2; params()
     * casts by variant, so the variant and the stored type must agree.
     */
    public final Object params;

    /**
     * variant 1 gives the success name and any other value the failure name; both branches build
     * the same keys.
     */
    public SavedPaymentMethodEvent(String paymentMethodType, Boolean syncDefaultEnabled, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                ParamsBuilder builder = new ParamsBuilder();
                builder.put("payment_method_type", paymentMethodType);
                // sync_default_enabled is added only when a value is given, so a null leaves the
                // key out instead of storing null.
                if (syncDefaultEnabled != null) {
                    Boolean b = syncDefaultEnabled.booleanValue();
                    builder.put("sync_default_enabled", b);
                }
                this.params = builder.build();
                this.eventName = "cs_select_payment_method_screen_confirmed_savedpm_success";
                break;
            }
            default: {
                ParamsBuilder builder = new ParamsBuilder();
                builder.put("payment_method_type", paymentMethodType);
                if (syncDefaultEnabled != null) {
                    Boolean b = syncDefaultEnabled.booleanValue();
                    builder.put("sync_default_enabled", b);
                }
                this.params = builder.build();
                this.eventName = "cs_select_payment_method_screen_confirmed_savedpm_failure";
                break;
            }
        }
    }

    public SavedPaymentMethodEvent(SessionConfig config, InitSource initSource) {
        this.variant = 2;
        this.params = config;
        // Ordinal 0 names the customer adapter init event and ordinal 1 the customer session one;
        // any later constant throws UnexpectedBranchException.
        int ordinal = initSource.ordinal();
        String name;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnexpectedBranchException(0);
            }
            name = "cs_init_with_customer_session";
        } else {
            name = "cs_init_with_customer_adapter";
        }
        this.eventName = name;
    }

    @Override
    public final String eventName() {
        switch (this.variant) {
            case 0:
                return this.eventName;
            case 1:
                return this.eventName;
            default:
                return this.eventName;
        }
    }

    @Override
    public final Map params() {
        // Variants 0 and 1 return the map built in the constructor; any other variant rebuilds the
        // cs_config map from the stored config on every call.
        Object params = this.params;
        switch (this.variant) {
            case 0:
                return (ParamsBuilder) params;
            case 1:
                return (ParamsBuilder) params;
            default:
                SessionConfig config = (SessionConfig)params;
                Boolean googlePayEnabled = config.googlePayEnabled;
                Pair googlePayPair = new Pair("google_pay_enabled", googlePayEnabled);
                Boolean defaultBillingEnabled = config.defaultBillingDetails.isEnabled();
                Pair defaultBillingPair = new Pair("default_billing_details", defaultBillingEnabled);
                LinkedHashMap serializedAppearance = ConfigSerializer.serializeAppearance(config.appearance, false);
                Pair appearancePair = new Pair("appearance", serializedAppearance);
                Boolean allowsRemoval = config.allowsRemovalOfLastSavedPaymentMethod;
                Pair allowsRemovalPair = new Pair("allows_removal_of_last_saved_payment_method", allowsRemoval);
                Object order = config.paymentMethodOrder;
                Pair orderPair = new Pair("payment_method_order", order);
                Map serializedBillingCollection = ConfigSerializer.serializeBillingCollection(config.billingDetailsCollection);
                Pair billingCollectionPair = new Pair("billing_details_collection_configuration", serializedBillingCollection);
                String serializedPreferredNetworks = ConfigSerializer.serializePreferredNetworks(config.preferredNetworks);
                Pair networksPair = new Pair("preferred_networks", serializedPreferredNetworks);
                // True for any filter other than AnyCardBrand; a config holding AnyCardBrand
                // reports false.
                Boolean cardBrandAcceptance = !(config.cardBrandFilter instanceof AnyCardBrand);
                Pair cardBrandPair = new Pair("card_brand_acceptance", cardBrandAcceptance);
                // All eight config entries are nested under the single cs_config key rather than
                // merged into the top-level params.
                Pair[] pairs = new Pair[]{googlePayPair, defaultBillingPair, appearancePair, allowsRemovalPair, orderPair, billingCollectionPair, networksPair, cardBrandPair};
                return Collections.singletonMap("cs_config", MapFactory.mapOf(pairs));
        }
    }
}
