/*
 * Fills a lazy list scope with up to two sections from captured lists. When items is empty, a
 * single SectionContent entry takes the place of its rows; otherwise one row is added per item. A
 * second section, with its own SectionContent header, follows only when bookingItems is non-empty.
 * Row content for both sections wraps the shared dispatch Function4; item rows also get pricing,
 * while booking rows get onSelect and args.
 */
package app.carlist.flow;

import app.render.ItemKeyLambda;

import app.flow4.IntArgHolder;

import kotlin.Unit;

import app.strings.StringResolver;

import app.velnolia.IndexLookupFunction;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.rentalcarlist.CarListArgs;

public final class CarListBuilder implements Function1 {
    public final CarListArgs args;
    public final List bookingItems;
    public final StringResolver contentState;
    public final kotlin.jvm.functions.Function4 dispatch;
    public final List items;
    public final Function1 onSelect;
    public final kotlin.Pair pricing;

    public CarListBuilder(List list, List list2, StringResolver stringResolver, kotlin.jvm.functions.Function4 contentLambda, kotlin.Pair pricing, Function1 function1, CarListArgs carListArgs) {
        this.items = list;
        this.bookingItems = list2;
        this.contentState = stringResolver;
        this.dispatch = contentLambda;
        this.pricing = pricing;
        this.onSelect = function1;
        this.args = carListArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        i0.p_2 lazyListScope = (i0.p_2) obj;
        List list = this.items;
        boolean isEmpty = list.isEmpty();
        StringResolver stringResolver = this.contentState;
        kotlin.jvm.functions.Function4 contentLambda = this.dispatch;
        // Empty items produce one entry built from SectionContent variant 0 instead of any rows.
        if (isEmpty) {
            g.b.q(lazyListScope, (Object) null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-16184758, true, new SectionContent(stringResolver, 0)), 3);
        } else {
            int size = list.size();
            // n gets the row count, a key lambda and an index lookup over the same list, then the
            // row content, so keys and content are read from matching positions.
            ItemKeyLambda itemKeyLambda = new ItemKeyLambda(25, new IntArgHolder(7), list);
            List list2 = list;
            ((i0.g_2) lazyListScope).n(size, itemKeyLambda, new IndexLookupFunction(list2, 1), new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, new MapBackingStore(list2, contentLambda, this.pricing, 0)));
        }
        List list3 = this.bookingItems;
        // An empty bookingItems adds nothing at all, not even the header built from SectionContent
        // variant 1.
        if (!((Collection) list3).isEmpty()) {
            g.b.q(lazyListScope, (Object) null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1901049087, true, new SectionContent(stringResolver, 1)), 3);
            int size2 = list3.size();
            ItemKeyLambda itemKeyLambda2 = new ItemKeyLambda(26, new IntArgHolder(8), list3);
            List list4 = list3;
            ((i0.g_2) lazyListScope).n(size2, itemKeyLambda2, new IndexLookupFunction(list4, 2), new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, new ComposeSupport(list3, contentLambda, this.onSelect, this.args)));
        }
        return Unit.INSTANCE;
    }
}
