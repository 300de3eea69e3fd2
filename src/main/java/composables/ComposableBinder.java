/*
 * Captures the arguments of one of five composable calls so the call can be replayed later as a
 * two-argument function of a Composer and an Integer. A constructor stores the values in shared
 * untyped slots and fixes the variant. invoke switches on that variant, casts each slot back to
 * the type its target expects and makes the call with the Composer. Which slot holds which value
 * depends on the variant, so a constructor and its switch case must agree on the layout.
 */
package composables;

import compose.ComposeUtils;
import compose.Composer;

import paymentui.PaymentFieldRow;
import app.ui.payment.PaymentTextField;
import app.ui.payment.RentalCarListViews;

import ui.compose.painter.Modifier2;

import components.EditableFields;

import lang.Unit;

import shapes.CardShape;

import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;

import text.InputOptions;

import rental.ListingState;

import functions.ComposeLambda3;
import functions.Function0;
import functions.Function2;

public final class ComposableBinder implements Function2 {
    /**
     * Selects the case in invoke. Values 0 to 3 pick their own case; 4 and every other value fall
     * to the default case.
     */
    public final int variant;
    /**
     * The slots are reused across variants with different types. For example, arg4 holds a String
     * for variant 0, a ComposableLambda for 1, a Function1 for 2 and the default case, and a
     * ComposeLambda3 for 3.
     */
    public final Object arg1;
    public final Object arg2;
    public final boolean arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Changed mask captured at construction. Most cases forward it with its lowest bit set through
     * updateChangedFlags, while case 3 forwards it unchanged together with the Integer's value.
     */
    public final int changed;
    public final int defaultsVal;
    public final Modifier2 modifier;

    /**
     * The caller supplies the variant here, and its slot order fits case 0 and the default case.
     * Nothing ties the variant to the argument types, so a mismatch shows up only as a
     * ClassCastException in invoke.
     */
    public ComposableBinder(Modifier2 modifier2, String str, String str2, Object obj, Function0 function0, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier2;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg4 = obj;
        this.arg5 = function0;
        this.arg3 = flag;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forces the lowest bit of the captured mask before
                // ComposeUtils.updateChangedFlags; for example, a captured 6 goes in as 7.
                int changed = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean flag = this.arg3;
                int defaultsVal = this.defaultsVal;
                PaymentFieldRow.PaymentFieldRow(this.modifier, (String) this.arg1, (String) this.arg2, (String) this.arg4, (Function0) this.arg5, flag, composer, changed, defaultsVal);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                InputOptions inputOptions = (InputOptions) this.arg5;
                int defaultsVal2 = this.defaultsVal;
                PaymentTextField.PaymentTextField((String) this.arg1, (String) this.arg2, this.modifier, (ComposableLambda) this.arg4, this.arg3, inputOptions, composer2, changed2, defaultsVal2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Modifier2 modifier2 = this.modifier;
                int defaultsVal3 = this.defaultsVal;
                RentalCarListViews.rentalScreen((String) this.arg1, (ListingState) this.arg2, this.arg3, (Function1) this.arg4, (List) this.arg5, modifier2, composer3, changed3, defaultsVal3);
                return Unit.INSTANCE;
            // Unlike the other cases, this one keeps the Integer's value and passes it with the
            // raw captured mask and defaults. It returns the target's own result instead of
            // Unit.INSTANCE.
            case 3:
                Composer composer4 = (Composer) obj;
                int changedValue = ((Integer) obj2).intValue();
                Function0 function0 = (Function0) this.arg5;
                ComposeLambda3 composeLambda3 = (ComposeLambda3) this.arg4;
                int changedFlags = this.changed;
                int defaults = this.defaultsVal;
                return IntercomCardKt.a(function0, this.modifier, this.arg3, (IntercomCardStyle.Style) this.arg1, (CardShape) this.arg2, composeLambda3, changedFlags, defaults, composer4, changedValue);
            // Reached for variant 4 and any other unmatched value. Here arg4 must be a Function1,
            // whereas case 0 reads the same slot as a String.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean flag2 = this.arg3;
                int defaultsVal4 = this.defaultsVal;
                EditableFields.editableField(this.modifier, (String) this.arg1, (String) this.arg2, (Function1) this.arg4, (Function0) this.arg5, flag2, composer5, changed4, defaultsVal4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 2. The Function1 goes to arg4 and the List to arg5, matching the casts in case
     * 2.
     */
    public ComposableBinder(String str, ListingState listingState, boolean flag, Function1 function1, List list, Modifier2 modifier2, int changed, int defaults) {
        this.variant = 2;
        this.arg1 = str;
        this.arg2 = listingState;
        this.arg3 = flag;
        this.arg4 = function1;
        this.arg5 = list;
        this.modifier = modifier2;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Fixes variant 1. arg4 takes the ComposableLambda and arg5 the InputOptions that case 1
     * reads.
     */
    public ComposableBinder(String str, String str2, Modifier2 modifier2, ComposableLambda composableLambda, boolean flag, InputOptions inputOptions, int changed, int defaults) {
        this.variant = 1;
        this.arg1 = str;
        this.arg2 = str2;
        this.modifier = modifier2;
        this.arg4 = composableLambda;
        this.arg3 = flag;
        this.arg5 = inputOptions;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Fixes variant 3. arg1 and arg2 carry the style and shape, and arg5 the Function0, in the
     * places case 3 expects.
     */
    public ComposableBinder(Function0 function0, Modifier2 modifier2, boolean flag, IntercomCardStyle.Style style, CardShape cardShape, ComposeLambda3 composeLambda3, int changed, int defaults) {
        this.variant = 3;
        this.arg5 = function0;
        this.modifier = modifier2;
        this.arg3 = flag;
        this.arg1 = style;
        this.arg2 = cardShape;
        this.arg4 = composeLambda3;
        this.changed = changed;
        this.defaultsVal = defaults;
    }
}
