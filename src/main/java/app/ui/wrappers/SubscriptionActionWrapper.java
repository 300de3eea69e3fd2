/*
 * Stores the arguments of one of four subscription or form composables, chosen by which
 * constructor runs, and renders that composable when invoked with p0 cast to D0.m_2. The second
 * argument o is not read. The four Object fields subscription, text, action and label hold
 * different types under each tag, so invoke casts them back to the types the matching constructor
 * took. Every case gives its target D0.d_2.h0(1) rather than a stored value, and every case
 * returns Zg.z_2.a.
 */
package app.ui.wrappers;

import app.core.RegistrationComposablesKt;
import core.SubscriptionSelectors;

import app.ui.components.RideScreensKt;

import app.ui.payment.SubscriptionComponents;

import selector.SubscriptionSelectorState;

import strings.StringResolver;

import tormevan.rider.data.subscription.Subscription;

import kotlin.jvm.functions.Function1;

public final class SubscriptionActionWrapper implements ph.d_2 {
    // selects the composable that invoke() forwards to
    public final int tag;
    public final Object subscription;
    public final Object text;
    public final Object action;
    public final boolean enabled;
    public final Object label;
    
    /**
     * Sets tag 3. text holds a P0.n, and action and label both hold Function1 callbacks, passed to
     * SubscriptionSelector in that order.
     */
    public SubscriptionActionWrapper(final SubscriptionSelectorState subscription, final boolean enabled, final P0.n text, final Function1 action, final Function1 label, final int n) {
        this.tag = 3;
        this.subscription = subscription;
        this.enabled = enabled;
        this.text = text;
        this.action = action;
        this.label = label;
    }
    
    /**
     * Sets tag 1. subscription holds a StringResolver rather than a Subscription, and label holds
     * a String passed after enabled.
     */
    public SubscriptionActionWrapper(final StringResolver subscription, final String text, final ph.a_2 action, final boolean enabled, final String label, final int n) {
        this.tag = 1;
        this.subscription = subscription;
        this.text = text;
        this.action = action;
        this.enabled = enabled;
        this.label = label;
    }
    
    /**
     * Tag 2 swaps roles: label holds the ph.a_2 callback and action holds the StringResolver, so
     * the casts in case 2 differ from case 1.
     */
    public SubscriptionActionWrapper(final Subscription subscription, final boolean enabled, final ph.a_2 label, final String text, final StringResolver action, final int n) {
        this.tag = 2;
        this.subscription = subscription;
        this.enabled = enabled;
        this.label = label;
        this.text = text;
        this.action = action;
    }
    
    /**
     * Sets tag 0, which is served by the default branch. subscription holds a U0.q_2 and action a
     * Function1.
     */
    public SubscriptionActionWrapper(final U0.q_2 subscription, final String text, final String label, final boolean enabled, final Function1 action, final int n) {
        this.tag = 0;
        this.subscription = subscription;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object o) {
        final int tag = this.tag;
        switch (tag) {
            case 3: {
                final D0.m_2 composer = (D0.m_2) p0;
                SubscriptionSelectors.SubscriptionSelector((SubscriptionSelectorState)this.subscription, this.enabled, (P0.n)this.text, (Function1)this.action, (Function1)this.label, composer, D0.d_2.h0(1));
                return Zg.z_2.a;
            }
            case 2: {
                final D0.m_2 composer = (D0.m_2) p0;
                SubscriptionComponents.SubscriptionItem((Subscription)this.subscription, this.enabled, (ph.a_2)this.label, (String)this.text, (StringResolver)this.action, composer, D0.d_2.h0(1));
                return Zg.z_2.a;
            }
            case 1: {
                final D0.m_2 composer = (D0.m_2) p0;
                RideScreensKt.ActionButton((StringResolver)this.subscription, (String)this.text, (ph.a_2)this.action, this.enabled, (String)this.label, composer, D0.d_2.h0(1));
                return Zg.z_2.a;
            }
            default: {
                final D0.m_2 composer = (D0.m_2) p0;
                final Object value = this.subscription;
                final String s = (String)this.text;
                final Function1 function1 = (Function1)this.action;
                // NameField takes the D0.d_2.h0 result first and enabled last, an argument order
                // unlike the other three targets.
                final int changed = D0.d_2.h0(1);
                RegistrationComposablesKt.NameField(changed, composer, (U0.q_2)value, s, (String)this.label, function1, this.enabled);
                return Zg.z_2.a;
            }
        }
    }
}
