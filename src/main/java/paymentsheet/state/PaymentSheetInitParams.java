/*
 * Captures the options a payment sheet was set up with and turns them into analytics data.
 * getEventName builds an init event name from the mode and from which of customer and Google Pay
 * are configured. toConfigMap flattens the stored PaymentEditParams, the appearance, the layout
 * and the flags into one nested map under the key "mpe_config". The boolean getters return the
 * constructor flags directly. They are separate from the presence checks that both methods make on
 * paymentSheetState.
 */
package paymentsheet.state;

import analytics.EventNameBuilder;

import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import app.flow4.AnyCardBrand;
import app.flow4.NamedParcelable;
import app.flow4.PaymentCustomer;
import app.flow4.PaymentMethodInfo;

import app.core.AppearanceSerializer;

import app.functions.UnexpectedBranchException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import layout.LayoutTypeHelper;

import params.PaymentEditParams;

public final class PaymentSheetInitParams extends BaseInitParams {
    public final PaymentEditParams paymentSheetState;
    public final boolean customerEnabled;
    public final boolean googlePayEnabled;
    public final boolean linkEnabled;
    public final EventReporter$Mode mode;
    public final PaymentMethodInfo appearance;
    public final Boolean hasPrimaryButtonColor;
    /**
     * A nonzero value must map to ordinal 0, 1 or 2 through LayoutTypeHelper, or toConfigMap
     * throws.
     */
    public final int layout;
    public final boolean cardScanAvailable;

    /**
     * Only stores its arguments: bool becomes hasPrimaryButtonColor and layoutType becomes the raw
     * layout code.
     */
    public PaymentSheetInitParams(EventReporter$Mode eventReporter$Mode,
                                  PaymentEditParams paymentEditParams,
                                  PaymentMethodInfo paymentMethodInfo,
                                  Boolean bool,
                                  int layoutType,
                                  boolean customerEnabled,
                                  boolean googlePayEnabled,
                                  boolean linkEnabled,
                                  boolean cardScanAvailable) {
        mode = eventReporter$Mode;
        paymentSheetState = paymentEditParams;
        appearance = paymentMethodInfo;
        hasPrimaryButtonColor = bool;
        this.layout = layoutType;
        this.customerEnabled = customerEnabled;
        this.googlePayEnabled = googlePayEnabled;
        this.linkEnabled = linkEnabled;
        this.cardScanAvailable = cardScanAvailable;
    }

    @Override
    public final String getEventName() {
        // Embedded mode ignores the configured features and builds a plain "init" event name.
        if (mode == EventReporter$Mode.Embedded) {
            return EventNameBuilder.build(mode, "init");
        }
        // Set features are joined into the suffix; "default" when none are set
        List features = ArraysKt.filterNotNull(new String[]{
            paymentSheetState.customer != null ? "customer" : null,
            paymentSheetState.googlePay != null ? "googlepay" : null
        });
        // The array order fixes the join order. With both customer and Google Pay set, the name is
        // "init_customer_googlepay"; with only Google Pay it is "init_googlepay".
        String suffix = features.isEmpty() ? "default" : CollectionsKt.joinToString(features, "_", null, null, null, 62);
        return EventNameBuilder.build(mode, "init_" + suffix);
    }

    @Override
    public final Map<String, Object> toConfigMap() {
        PaymentEditParams p = paymentSheetState;
        Boolean hasCustomer = Boolean.valueOf(p.customer != null);
        String accessProviderLabel = null;
        PaymentCustomer customer = p.customer;
        NamedParcelable provider = null;
        // The label stays null when there is no customer or when the customer has no access
        // provider.
        if (customer != null) {
            provider = customer.accessProvider;
        }
        if (provider != null) {
            accessProviderLabel = provider.getLabel();
        }
        Boolean hasGooglePay = Boolean.valueOf(p.googlePay != null);
        // False both when no default billing details exist and when they exist but are not filled
        // out.
        Boolean hasDefaultBilling = p.defaultBillingDetails != null && p.defaultBillingDetails.isFilledOut();
        Boolean hasAllowDelayed = p.allowsDelayedPaymentMethods;
        EventReporter$Mode eventReporter$Mode = mode;
        // Embedded mode changes how the appearance is serialized.
        boolean flag = eventReporter$Mode == EventReporter$Mode.Embedded;
        LinkedHashMap linkedHashMapB = AppearanceSerializer.serializeAppearance(appearance, flag);
        Boolean hasShippingValue = p.allowsPaymentMethodsRequiringShippingAddress;
        Boolean hasRemoveValue = p.allowsRemovalOfLastSavedPaymentMethod;
        Map billingDetailsValuesMap = AppearanceSerializer.serializeBillingDetailsCollection(p.billingDetailsCollectionConfiguration);
        String preferredNetworks = AppearanceSerializer.serializePreferredNetworks(p.preferredNetworks);
        List externalPaymentMethods = p.externalPaymentMethods;
        // An empty list is reported as null, not as an empty list. A non-empty list is cut to its
        // first 10 entries, so 12 methods become the first 10.
        if (externalPaymentMethods.isEmpty()) {
            externalPaymentMethods = null;
        }
        if (externalPaymentMethods != null) {
            externalPaymentMethods = CollectionsKt.take(externalPaymentMethods, 10);
        }

        String layoutTypeString = null;

        // 0 means no layout was set
        int layoutType = this.layout;
        if (layoutType != 0) {
            // Only ordinals 0, 1 and 2 have names. Any other ordinal throws
            // UnexpectedBranchException, so the whole map build fails.
            int which = LayoutTypeHelper.ordinal(layoutType);
            if (which == 0) {
                layoutTypeString = "horizontal";
            } else if (which == 1) {
                layoutTypeString = "vertical";
            } else if (which == 2) {
                layoutTypeString = "automatic";
            } else {
                throw new UnexpectedBranchException(0);
            }
        }

        // True for any acceptance other than an AnyCardBrand instance, and false for AnyCardBrand.
        Boolean hasAnyCard = !(p.cardBrandAcceptance instanceof AnyCardBrand);

        Boolean cardScanAvailable = Boolean.valueOf(this.cardScanAvailable);
        // Several values may be null: the access provider label, the primary button color, the
        // external methods and the layout. The outer map holds just the one key.
        return Collections.singletonMap(
            "mpe_config",
            MapsKt.mapOf(
                new Pair("customer", hasCustomer),
                new Pair("customer_access_provider", accessProviderLabel),
                new Pair("googlepay", hasGooglePay),
                new Pair("primary_button_color", this.hasPrimaryButtonColor),
                new Pair("default_billing_details", hasDefaultBilling),
                new Pair("allows_delayed_payment_methods", hasAllowDelayed),
                new Pair("appearance", linkedHashMapB),
                new Pair("payment_method_order", p.paymentMethodOrder),
                new Pair("allows_payment_methods_requiring_shipping_address", hasShippingValue),
                new Pair("allows_removal_of_last_saved_payment_method", hasRemoveValue),
                new Pair("billing_details_collection_configuration", billingDetailsValuesMap),
                new Pair("preferred_networks", preferredNetworks),
                new Pair("external_payment_methods", externalPaymentMethods),
                new Pair("payment_method_layout", layoutTypeString),
                new Pair("card_brand_acceptance", hasAnyCard),
                new Pair("card_scan_available", cardScanAvailable)
            )
        );
    }

    @Override
    public final boolean isGooglePayEnabled() {
        return googlePayEnabled;
    }

    @Override
    public final boolean isCustomerEnabled() {
        return customerEnabled;
    }

    @Override
    public final boolean isLinkEnabled() {
        return linkEnabled;
    }
}
