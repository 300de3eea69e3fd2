/*
 * Lazily reads one value from the Stripe PaymentConfiguration behind an injected provider, chosen
 * by kind: 0 yields whether the publishable key starts with "pk_live", 1 the Stripe account id,
 * and any other kind the publishable key itself.
 */
package app.config2;

import javax.inject.Provider;

import com.stripe.android.PaymentConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ConfigValueSupplier implements Function0 {

    public final int kind;

    public final Provider configurationProvider;

    public ConfigValueSupplier(Provider configurationProvider, int i10) {
        this.kind = i10;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        Provider provider = this.configurationProvider;
        switch (i10) {
            case 0:
                // The configuration is fetched from the provider on each invoke rather than at
                // construction, and the prefix test is case-sensitive.
                return Boolean.valueOf(StringsKt.startsWith(((PaymentConfiguration) provider.get()).getPublishableKey(), "pk_live", false));
            case 1:
                return ((PaymentConfiguration) provider.get()).getStripeAccountId();
            default:
                return ((PaymentConfiguration) provider.get()).getPublishableKey();
        }
    }
}
