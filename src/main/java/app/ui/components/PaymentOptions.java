/*
 * Immutable value object filled from the slots of a J.a_2 holder, with equals and hashCode taken
 * over its five fields.
 */
package app.ui.components;

import java.util.Arrays;

public final class PaymentOptions {
    public final ProviderConfig provider;
    public final Boolean enabled;
    public final ClientData clientData;
    public final Integer min;
    public final Integer max;
    /**
     * Each field is cast from one slot of the holder, so a slot of the wrong type fails with
     * ClassCastException here; note that min and max come from slots c and d, and clientData from
     * slot e.
     */
    public PaymentOptions(J.a_2 a) {
        this.provider  = (ProviderConfig) a.a;
        this.enabled = (Boolean) a.b;
        this.clientData = (ClientData) a.e;
        this.min = (Integer) a.c;
        this.max = (Integer) a.d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentOptions)) {
            return false;
        }
        PaymentOptions paymentOptions = (PaymentOptions) obj;
        return m7.F_2.l(this.provider, paymentOptions.provider) && m7.F_2.l(this.enabled, paymentOptions.enabled) && m7.F_2.l(null, null) && m7.F_2.l(this.clientData, paymentOptions.clientData) && m7.F_2.l(this.min, paymentOptions.min) && m7.F_2.l(this.max, paymentOptions.max);
    }

    @Override
    public final int hashCode() {
        ProviderConfig providerConfig = this.provider;
        Boolean bool = this.enabled;
        ClientData data = this.clientData;
        Integer num = this.min;
        Integer num2 = this.max;
        // A fixed null sits in the third position, which matches the order compared in equals, so
        // equal objects produce the same hash.
        return Arrays.hashCode(new Object[]{providerConfig, bool, null, data, num, num2});
    }
}
