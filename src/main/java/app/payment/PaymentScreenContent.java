/*
 * Restartable composable call for PaymentMethodsList: the constructor captures every argument of
 * one call, and each invoke repeats that call with the Composer it is given.
 */
package app.payment;

import app.core.PaymentMethodsScreenKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.StringResolver;
import tormevan.rider.data.payment.CorporateMethod;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PaymentScreenContent implements Function2 {
    /**
     * Defaults mask for PaymentMethodsList, forwarded untouched.
     */
    public final int $$default;
    public final boolean $showDivider;
    public final Function1 $this_PaymentMethodsList;
    public final String $title;
    public final CorporateMethod accountCorporate;
    public final Function1 addPaymentMethod;
    public final boolean allowClose;
    public final int changed;
    public final int changed1;
    public final StringResolver colors;
    public final List externalPaymentMethods;
    public final boolean isLoading;
    public final List nativePaymentMethods;
    public final Function1 onAccountCorporateChange;
    public final Function1 onCloseImp;
    public final List paymentMethod;
    public final SelectedPaymentMethod2 selectedPaymentMethod;

    /**
     * Each parameter maps to the argument in the same position of the PaymentMethodsList call, so
     * a change to either order must be mirrored in the other.
     */
    public PaymentScreenContent(List list, SelectedPaymentMethod2 selectedPaymentMethod2, List list2, Function1 function1, StringResolver colors2, Function1 function12, List list3, Function1 function13, String str, boolean z, boolean z2, CorporateMethod corporateMethod, Function1 function14, boolean z3, int i, int i2, int i3) {
        this.nativePaymentMethods = list;
        this.selectedPaymentMethod = selectedPaymentMethod2;
        this.externalPaymentMethods = list2;
        this.$this_PaymentMethodsList = function1;
        this.colors = colors2;
        this.onCloseImp = function12;
        this.paymentMethod = list3;
        this.addPaymentMethod = function13;
        this.$title = str;
        this.isLoading = z;
        this.allowClose = z2;
        this.accountCorporate = corporateMethod;
        this.onAccountCorporateChange = function14;
        this.$showDivider = z3;
        this.changed = i;
        this.changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is taken from the call; the second argument is never read.
        Composer composer = (Composer) obj;
        // The lowest bit is set on the first flag word before updateChangedFlags; for example a
        // captured 4 goes in as 5, while 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second flag word goes through updateChangedFlags without that bit, and the defaults
        // mask is passed on as captured.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        PaymentMethodsScreenKt.PaymentMethodsList(this.nativePaymentMethods, this.selectedPaymentMethod, this.externalPaymentMethods, this.$this_PaymentMethodsList, this.colors, this.onCloseImp, this.paymentMethod, this.addPaymentMethod, this.$title, this.isLoading, this.allowClose, this.accountCorporate, this.onAccountCorporateChange, this.$showDivider, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
