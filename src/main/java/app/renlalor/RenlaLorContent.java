/*
 * Composable content lambda that captures the corporate-payment screen's state and callbacks at
 * construction. When it is invoked with a composer, it forwards all of them to
 * corporatePaymentScreen. The fields are final and set only in the constructor, so every
 * invocation of one instance renders the values captured when it was built.
 */
package app.renlalor;

import app.ui.components.CorporatePaymentScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.StringResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import tormevan.rider.data.payment.RenlaLorResponse;
import tormevan.rider.data.payment.CorporatePaymentMethod;

public final class RenlaLorContent implements Function2 {
    public final RenlaLorResponse renlaLor;
    public final Function2 content;
    public final StringResolver coroutineScope;
    public final boolean enabled;
    public final Function0 onAddClick;
    public final Function0 onRemove;
    public final Function0 onSave;
    public final Function0 onSelect;
    public final CorporatePaymentMethod paymentMethod;
    public final Integer selectedId;
    public final boolean visible;

    /**
     * The parameter order differs from the field declaration order; each argument goes to the
     * field assigned from it below, and corporatePaymentScreen receives them back in this same
     * parameter order.
     */
    public RenlaLorContent(StringResolver stringResolver, Function0 function0, Integer num, RenlaLorResponse renlaLorResponse, Function2 function2, Function0 function02, boolean z, boolean z2, Function0 function03, CorporatePaymentMethod corporatePaymentMethod, Function0 function04, int i) {
        this.coroutineScope = stringResolver;
        this.onAddClick = function0;
        this.selectedId = num;
        this.renlaLor = renlaLorResponse;
        this.content = function2;
        this.onSave = function02;
        this.enabled = z;
        this.visible = z2;
        this.onSelect = function03;
        this.paymentMethod = corporatePaymentMethod;
        this.onRemove = function04;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // The flags are computed by updateChangedFlags(1) instead of coming from the incoming
        // $changed, and the final argument is 0.
        CorporatePaymentScreensKt.corporatePaymentScreen(this.coroutineScope, this.onAddClick, this.selectedId, this.renlaLor, this.content, this.onSave, this.enabled, this.visible, this.onSelect, this.paymentMethod, this.onRemove, $composer2, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
