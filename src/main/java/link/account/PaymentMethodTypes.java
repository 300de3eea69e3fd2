package link.account;

import collections.SetUtils;

import java.util.Set;

public abstract class PaymentMethodTypes {
    /**
     * The duplicate "card" collapses in a set, leaving two types.
     */
    public static final Set supportedTypes = SetUtils.setOf(new String[]{"card", "bank_account", "card"});
}
