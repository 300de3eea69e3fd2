/*
 * Fills a lazy list scope with one item per entry of state.items. invoke reads the list once and
 * counts it. It then passes that count to LazyListScope.items, together with three lambdas built
 * over the same list object: a MultiCaseLambda, an IndexLookupFunction and a ComposableLambdaImpl
 * wrapping ListItemContent, which also gets the enabled flag, the state and both click callbacks.
 */
package app.startup2;

import composition.ComposableLambdaImpl;

import app.ui.MultiCaseLambda;

import app.velnolia.IndexLookupFunction;

import app.cydezo.SwitchFunction1;

import lazy.LazyScope;

import lazy.LazyListScope;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function1
{
    public final PaymentFormUiState state;

    public final boolean enabled;

    public final Function1 onClick;
    public final Function1 onLongClick;

    public ListContentLambda( PaymentFormUiState state, boolean enabled,
            Function1 onClick, Function1 onLongClick )
        {
            this.state        = state;
            this.enabled        = enabled;
            this.onClick    = onClick;
            this.onLongClick    = onLongClick;
        }

    @Override
    public final Object invoke( Object receiver )
        {
            // The receiver must be a LazyScope that is also a LazyListScope, since it is cast to
            // both.
            LazyScope lazyGen = ( (LazyScope) receiver );

            PaymentFormUiState stateGen = this.state;

            List list = stateGen.items;

            SwitchFunction1 switchFunction = new SwitchFunction1( 12 );

            // An empty list gives a count of 0, so items is still called but adds no entries.
            int listSize = list.size();

            MultiCaseLambda contentType = new MultiCaseLambda( 16, switchFunction, list );

            IndexLookupFunction indexLookup = new IndexLookupFunction( list, 5 );

            boolean enabledGen = this.enabled;

            ListItemContent content = new ListItemContent( list, enabledGen, stateGen, this.onClick, this.onLongClick );

            ComposableLambdaImpl lambda = new ComposableLambdaImpl( true, -632812321, content );

            ( (LazyListScope) lazyGen ).items( listSize, contentType, indexLookup, lambda );

            return Unit.INSTANCE;
        }
}
