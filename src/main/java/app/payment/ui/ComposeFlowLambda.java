/*
 * Restart lambda that re-runs one of two payment composables with the arguments captured at
 * construction. Kind 0 comes from the constructor taking SavedOptionData and redraws
 * PaymentOptionUi.show. Kind 1 comes from the constructor taking a PaymentMethodChange and redraws
 * PaymentMethodChangeContent.content. The fields item, detail, extra and content are typed Object
 * because each kind stores different types in them, and invoke casts them back by kind. Both
 * branches add bit 0 to the stored changed bits before updateChangedFlags and return Unit.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.flow4.PaymentChangeState;
import app.flow4.PaymentMethodChange;
import app.parcel.SavedOptionData;
import app.payments.session.PaymentCardBrandFilter;
import app.ui.components.PaymentMethodChangeContent;
import app.ui.payment.PaymentOptionUi;

import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.lambda.LambdaBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFlowLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean enabled;
    public final boolean selected;
    /**
     * detail holds the Modifier for kind 1 and the SavedOptionData for kind 0. extra holds the
     * PaymentChangeState for kind 1 and the Modifier.Companion for kind 0.
     */
    public final Object detail;
    public final Object extra;
    public final Function0 onClick;
    /**
     * content holds the composable LambdaBlock for kind 1 and the PaymentCardBrandFilter for kind
     * 0.
     */
    public final Object content;
    public final int changed;

    public ComposeFlowLambda(PaymentMethodChange paymentMethodChange, boolean enabled, boolean selected, Modifier modifier,
            PaymentChangeState changeState, Function0 onClick, LambdaBlock composableLambda, int changed) {
        this.kind = 1;
        this.item = paymentMethodChange;
        this.enabled = enabled;
        this.selected = selected;
        this.detail = modifier;
        this.extra = changeState;
        this.onClick = onClick;
        this.content = composableLambda;
        this.changed = changed;
    }

    /**
     * This constructor accepts only the Modifier.Companion singleton, not an arbitrary modifier
     * chain, and invoke casts extra back to that exact type.
     */
    public ComposeFlowLambda(boolean enabled, com.stripe.android.paymentsheet.model.b selection, SavedOptionData optionData,
            boolean selected, Function0 onClick, Modifier.Companion modifier, PaymentCardBrandFilter paymentCardBrandFilter,
            int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.item = selection;
        this.detail = optionData;
        this.selected = selected;
        this.onClick = onClick;
        this.extra = modifier;
        this.content = paymentCardBrandFilter;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) (Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                PaymentCardBrandFilter paymentCardBrandFilter = (PaymentCardBrandFilter) this.content;
                PaymentOptionUi.show(this.enabled, (com.stripe.android.paymentsheet.model.b) this.item,
                        (SavedOptionData) this.detail, this.selected, onClick, (Modifier.Companion) this.extra,
                        paymentCardBrandFilter, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) (Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                LambdaBlock composableLambda = (LambdaBlock) this.content;
                PaymentMethodChangeContent.content((PaymentMethodChange) this.item, this.enabled, this.selected,
                        (Modifier) this.detail, (PaymentChangeState) this.extra, onClick, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
