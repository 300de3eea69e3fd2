/*
 * Continuation for a suspended CachedFetcher.request call: on resume it stores the result, flags
 * the resume and re-enters request with its host and itself.
 */
package app.fetch;

import app.data.ArgsDecoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final CachedFetcher host;
    public String key;
    public ArgsDecoder request;
    public Object resultValue;
    public int stateBits;
    public CachedFetcher jobRef;

    public LoadContinuation(CachedFetcher cachedFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.host = cachedFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // the sign bit marks that the suspended call is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The null second argument does not carry the result, which is kept in resultValue.
        return CachedFetcher.request(this.host, null, this);
    }
}
