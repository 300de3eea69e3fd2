/*
 * Builds the contents of a lazy list from the held item list when invoked with the list scope. It
 * reads the item count once and pairs it with a key function, an index lookup and a composable row
 * built from SuggestionItemContent. All four go to the scope's n call. The other constructor
 * arguments are only passed through to SuggestionItemContent.
 */
package app.taxi3;

import flows.FlowHolder;

import keys.ItemKeyFunction;

import kotlin.jvm.functions.Function1;

import app.velnolia.IndexLookupFunction;

import strings.StringResolver;

public final class LazyListBuilder implements Function1 {

    public final N0.s_2 lazyItems;

    public final StringResolver contentBuilder;

    public final FlowHolder listState;

    public final kotlin.jvm.functions.Function2 itemContent;

    public final int spacing;

    public final kotlin.jvm.functions.Function0 placeholder;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final boolean showDivider;

    public LazyListBuilder(N0.s_2 itemList, StringResolver stringResolver, FlowHolder flowHolder, kotlin.jvm.functions.Function2 function2, int i, kotlin.jvm.functions.Function0 function0, Function1 function1, Function1 function12, boolean z) {
        this.lazyItems = itemList;
        this.contentBuilder = stringResolver;
        this.listState = flowHolder;
        this.itemContent = function2;
        this.spacing = i;
        this.placeholder = function0;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.showDivider = z;
    }

    @Override
    public final Object invoke(Object obj) {
        i0.p_2 listScope = (i0.p_2) obj;
        eh.g_2 keySelector = new eh.g_2(29);
        N0.s_2 itemList = this.lazyItems;
        // The count is taken once per invocation; the key function, lookup and row content hold
        // the same list reference.
        int size = itemList.size();
        ItemKeyFunction itemKeyFunction = new ItemKeyFunction(17, keySelector, itemList);
        IndexLookupFunction indexLookupFunction = new IndexLookupFunction(itemList, 8);
        Function1 function1 = this.onDismiss;
        boolean z = this.showDivider;
        // itemList is passed twice, as the first and the eighth arguments.
        SuggestionItemContent suggestionItemContent = new SuggestionItemContent(itemList, this.contentBuilder, this.listState, this.itemContent, this.spacing, this.placeholder, this.onSelect, itemList, function1, z);
        // The key -1091073711 identifies this composable lambda to the Compose runtime, and true
        // marks it as tracked, so changes to captured values trigger recomposition.
        androidx.compose.runtime.internal.ComposableLambda composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, suggestionItemContent);
        ((i0.g_2) listScope).n(size, itemKeyFunction, indexLookupFunction, composableLambda);
        return kotlin.Unit.INSTANCE;
    }
}
