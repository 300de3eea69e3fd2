/*
 * setOf drops the repeated "card", so the set holds just two types.
 */
package link.account;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class PaymentMethodTypes {
    public static final Set supportedTypes = SetsKt.setOf(new String[]{"card", "bank_account", "card"});
}
