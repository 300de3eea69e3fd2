/*
 * Restartable composable call for PaymentMethodsContent: the constructor captures the arguments of
 * one call, and each invoke repeats that call with the Composer it receives.
 */
package app.payment;

import app.core.PaymentMethodsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.core2.PaymentMethodsHolder;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.StringResolver;
import tormevan.rider.data.payment.PaymentMethodsResponse;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PaymentSheetContent implements Function2 {
    public final Function1 $addPaymentMethodLabel;
    /**
     * Passed as the seventeenth argument, after onEditPaymentMethod, even though it is declared
     * near the top of the field list.
     */
    public final boolean enabled;
    public final boolean $isVisible;
    public final Function0 $modifyOptions;
    public final Function0 $title;
    public final boolean addPaymentMethod;
    public final StringResolver colors;
    public final Function1 editPaymentMethod;
    public final String label;
    public final Function1 onCanDeleteChange;
    public final PaymentMethodsHolder onCanDeleteChanged;
    public final Function1 onDeletePaymentMethod;
    public final Function1 onEditPaymentMethod;
    public final Function1 onPageChanged;
    public final Function0 paymentMethod;
    public final List paymentMethods;
    public final PaymentMethodsResponse selectedPaymentMethod;
    public final SelectedPaymentMethod2 state;

    /**
     * Each stored parameter maps to the argument in the same position of the PaymentMethodsContent
     * call, so a change to either order must be mirrored in the other.
     */
    public PaymentSheetContent(StringResolver goalsTitleResId, Function0 function0, PaymentMethodsResponse paymentMethodsResponse, Function1 function1, Function1 function12, List list, Function1 function13, PaymentMethodsHolder paymentMethodsHolder, Function1 function14, Function1 function15, Function0 function02, Function0 function03, String str, boolean z, boolean z2, Function1 function16, boolean z3, SelectedPaymentMethod2 selectedPaymentMethod2, int i) {
        this.colors = goalsTitleResId;
        this.paymentMethod = function0;
        this.selectedPaymentMethod = paymentMethodsResponse;
        this.onCanDeleteChange = function1;
        this.onPageChanged = function12;
        this.paymentMethods = list;
        this.editPaymentMethod = function13;
        this.onCanDeleteChanged = paymentMethodsHolder;
        this.$addPaymentMethodLabel = function14;
        this.onDeletePaymentMethod = function15;
        this.$title = function02;
        this.$modifyOptions = function03;
        this.label = str;
        this.$isVisible = z;
        this.addPaymentMethod = z2;
        this.onEditPaymentMethod = function16;
        this.enabled = z3;
        this.state = selectedPaymentMethod2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is never read.
        Composer composer = (Composer) obj;
        // No captured field feeds this value, so every replay passes the same changed flags,
        // derived from the constant 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Example of the positional mapping: the third argument, a PaymentMethodsResponse, comes
        // from selectedPaymentMethod, and the eighth, a PaymentMethodsHolder, from
        // onCanDeleteChanged.
        PaymentMethodsScreenKt.PaymentMethodsContent(this.colors, this.paymentMethod, this.selectedPaymentMethod, this.onCanDeleteChange, this.onPageChanged, this.paymentMethods, this.editPaymentMethod, this.onCanDeleteChanged, this.$addPaymentMethodLabel, this.onDeletePaymentMethod, this.$title, this.$modifyOptions, this.label, this.$isVisible, this.addPaymentMethod, this.onEditPaymentMethod, this.enabled, this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
