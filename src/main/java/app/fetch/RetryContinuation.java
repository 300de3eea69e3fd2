/*
 * Continuation for a suspended transformAndStore call on its host: on resume it stores the result,
 * flags the resume and calls that method again with itself.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object lastResult;
    public final CachedFetcher host;
    public Object resultValue;
    public int stateBits;
    public CachedFetcher jobRef;
    public CachedFetcher secondRef;

    public RetryContinuation(CachedFetcher cachedFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.host = cachedFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // the sign bit marks that the suspended call is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The null first argument does not carry the result, which is kept in resultValue.
        return this.host.transformAndStore(null, this);
    }
}
