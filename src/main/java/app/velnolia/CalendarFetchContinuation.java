/*
 * Post-processes a freshly fetched CalendarResponse as a suspend lambda. It first resets the view
 * model's hasEndDate flag to false. If the screen already has UI state and the fetcher's cache
 * holds a response, it returns a copy of the fresh response that keeps the fresh time ranges but
 * takes the booked dates from the cache. Otherwise it returns the fresh response unchanged.
 */
package app.velnolia;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.fetch.CachedFetcher;
import app.fetch.TimedCache;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import tormevan.rider.data.rent.CalendarResponse;

public final class CalendarFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the fetched CalendarResponse before invokeSuspend reads it.
     */
    public Object response;
    public final VelnoLiaViewModel screen;
    public final CachedFetcher source;

    public CalendarFetchContinuation(VelnoLiaViewModel screen, CachedFetcher source, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.source = source;
    }

    @Override
    public final Continuation create(Object response, Continuation continuation) {
        CalendarFetchContinuation fetch = new CalendarFetchContinuation(this.screen, this.source, continuation);
        fetch.response = response;
        return fetch;
    }

    @Override
    public final Object invoke(Object fetchedArg, Object completion) {
        // Each call builds a new instance holding the argument and runs it at once; the body has
        // no suspension point.
        return ((CalendarFetchContinuation) create((CalendarResponse) fetchedArg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CalendarResponse fetched = (CalendarResponse) this.response;
        VelnoLiaViewModel vm = this.screen;
        MutableStateFlow hasEndDate = vm.getHasEndDate();
        Boolean disabled = Boolean.FALSE;
        // getClass() throws NullPointerException if the view model returned no flow, before the
        // flag is set.
        hasEndDate.getClass();
        CalendarResponse cachedResponse = null;
        hasEndDate.setValue(disabled);
        // The cache flow can hold null, in which case cachedResponse stays null and the merge
        // below is skipped.
        TimedCache value = (TimedCache) ((StateFlow) this.source.getCacheFlow()).getValue();
        if (value != null) {
            cachedResponse = (CalendarResponse) value.getData();
        }
        // With existing UI state, the booked dates come from the cached response.
        if (((StateFlow) vm.getUiState()).getValue() != null && cachedResponse != null) {
            List availableTimeRanges = fetched.getAvailableTimeRanges();
            fetched = fetched.copy(cachedResponse.getFullyBookedDates(), cachedResponse.getPartiallyBookedDates(), availableTimeRanges);
        }
        return fetched;
    }
}
