/*
 * Holds the arguments of one of two composable calls so Compose can call invoke with a composer
 * and re-run that call later. The int kind, fixed by which constructor ran, picks the branch: kind
 * 0 redraws the payment-method list through PaymentMethodsUi.content, and kind 1 calls
 * AttributeCollectorCardKt.c. The Object fields are shared by both shapes, so each branch casts
 * them back to the types its own constructor stored.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bridge.ImageFetcher;
import app.ui.payment.PaymentMethodsUi;

import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.lazy.ListState;

import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttributeCollectorLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    /**
     * In kind 0 this holds the selected payment model and in kind 1 a second List; source and
     * label are reused the same way, holding the image fetcher or a third list, and the list state
     * or a String.
     */
    public final Object selection;
    public final Object source;
    public final Object label;
    public final boolean enabled;
    public final Function1 onChange;
    public final int position;
    public final int changed;

    public AttributeCollectorLambda(ArrayList arrayList, int position, boolean enabled,
            com.stripe.android.paymentsheet.model.e_2 selection, Function1 onChange, ImageFetcher imageFetcher,
            Modifier modifier, ListState listState, int changed) {
        this.kind = 0;
        this.items = arrayList;
        this.position = position;
        this.enabled = enabled;
        this.selection = selection;
        this.onChange = onChange;
        this.source = imageFetcher;
        this.modifier = modifier;
        this.label = listState;
        this.changed = changed;
    }

    public AttributeCollectorLambda(Modifier modifier, List list, List list2, List list3, String str, boolean enabled,
            Function1 onChange, int position, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = list;
        this.selection = list2;
        this.source = list3;
        this.label = str;
        this.enabled = enabled;
        this.onChange = onChange;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is added to the captured changed bits before updateChangedFlags, so the
                // re-run counts as forced. The int Compose passes in is cast to Number, which
                // throws for any other type, and its value is not used.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodsUi.content((ArrayList) this.items, this.position, this.enabled,
                        (com.stripe.android.paymentsheet.model.e_2) this.selection, this.onChange,
                        (ImageFetcher) this.source, this.modifier, (ListState) this.label, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                // Unlike kind 0, this branch passes the caller's int and the stored changed value
                // through untouched, and it returns whatever c returns instead of Unit.
                int i2 = (Integer) obj2;
                return AttributeCollectorCardKt.c(this.modifier, this.items, (List) this.selection, (List) this.source,
                        (String) this.label, this.enabled, this.onChange, this.position, this.changed, composer2, i2);
            }
        }
    }
}
