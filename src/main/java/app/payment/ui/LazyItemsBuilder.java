/*
 * Builds the items of a lazy payment-method list. When invoked with an ItemsScope, it registers
 * one entry per element of items, with keys from a ListLambda over the same list and a content
 * block that draws each entry. Every captured setting is handed to one PaymentMethodItemContent,
 * so all rows see the same values: the selection, the width, the image fetcher, the enabled flag
 * and the selection callback.
 */
package app.payment.ui;

import java.util.ArrayList;

import app.bridge.ImageFetcher;

import compose.lambda.LambdaBlock;
import compose.lazy.ItemsScope;
import compose.lazy.ItemsScopeImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lists.ListLambda;

public final class LazyItemsBuilder implements Function1 {

    public final ArrayList items;
    public final int selectedIndex;
    public final com.stripe.android.paymentsheet.model.e_2 paymentMethod;
    public final float width;
    /**
     * Holds the ImageFetcher handed to every item's content.
     */
    public final ImageFetcher item;
    public final boolean isEnabled;
    public final Function1 onSelect;

    public LazyItemsBuilder(ArrayList arrayList, int i, com.stripe.android.paymentsheet.model.e_2 paymentMethod, float f,
            ImageFetcher imageFetcher, boolean z, Function1 function1) {
        this.items = arrayList;
        this.selectedIndex = i;
        this.paymentMethod = paymentMethod;
        this.width = f;
        this.item = imageFetcher;
        this.isEnabled = z;
        this.onSelect = function1;
    }

    @Override
    public Object invoke(Object p1) {
        ItemsScope scope = (ItemsScope) p1;
        int size = items.size();
        ListLambda keys = new ListLambda(3, items);
        boolean enabled = isEnabled;
        Function1 onSelectFn = onSelect;
        int selected = selectedIndex;
        com.stripe.android.paymentsheet.model.e_2 selectedMethod = paymentMethod;
        float itemWidth = width;
        ImageFetcher imageFetcher = item;
        PaymentMethodItemContent content = new PaymentMethodItemContent(items, selected, selectedMethod, itemWidth,
                imageFetcher, enabled, onSelectFn, items);
        LambdaBlock composableLambda = new LambdaBlock(true, -1091073711, content);
        ((ItemsScopeImpl) scope).items(size, null, keys, composableLambda);
        return Unit.INSTANCE;
    }
}
