/*
 * Handles a place suggestions response for the query this handler was started with. The response
 * is dropped if isLoading is already false. If pendingQuery holds a newer query, the handler
 * clears that field, cancels searchJob and starts a search for it. Otherwise it records the query
 * and places as lastResult, publishes the places to suggestions and clears isLoading, in that
 * order.
 */
package app.taxi3;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import java.util.List;

import tormevan.rider.data.taxi.PlaceSuggestionsResponse;

public final class SuggestionsResponseHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object response;

    public final TaxiWhereToGoViewModel viewModel;

    public final String query;

    public SuggestionsResponseHandler(TaxiWhereToGoViewModel taxiWhereToGoViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
        this.query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SuggestionsResponseHandler suggestionsResponseHandler = new SuggestionsResponseHandler(this.viewModel, this.query, continuation);
        // The response arrives as the first argument of invoke and is kept here for invokeSuspend.
        suggestionsResponseHandler.response = obj;
        return suggestionsResponseHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuggestionsResponseHandler) create((PlaceSuggestionsResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaceSuggestionsResponse placeSuggestionsResponse = (PlaceSuggestionsResponse) this.response;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        boolean loading = ((Boolean) taxiWhereToGoViewModel.isLoading.getValue()).booleanValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A response that arrives after loading was turned off, for example by ErrorFlagReset, is
        // ignored and nothing is published.
        if (!loading) {
            return unit;
        }
        String str = taxiWhereToGoViewModel.pendingQuery;
        // A newer query is waiting: cancel the running search and start it instead
        if (str != null) {
            // Cleared before the restart, so the field holds no query once the new search begins.
            taxiWhereToGoViewModel.pendingQuery = null;
            Job searchJob = taxiWhereToGoViewModel.searchJob;
            if (searchJob != null) {
                searchJob.cancel(null);
            }
            TaxiWhereToGoViewModel.startSearch(taxiWhereToGoViewModel, str);
            // isLoading is left true on this path, and this response's places are discarded.
            return unit;
        }
        List places = placeSuggestionsResponse.getPlaces();
        String currentQuery = this.query;
        // lastResult records which query these places belong to.
        taxiWhereToGoViewModel.lastResult = new kotlin.Pair(currentQuery, places);
        taxiWhereToGoViewModel.suggestions.setValue(places);
        Boolean bool = Boolean.FALSE;
        MutableStateFlow stateFlow = taxiWhereToGoViewModel.isLoading;
        stateFlow.getClass();
        // isLoading is cleared last, after the suggestions are published.
        stateFlow.setValue(bool);
        return unit;
    }
}
