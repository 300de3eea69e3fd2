/*
 * Frame for a suspended fetchCache call. invokeSuspend stores the resumed value in result and sets
 * the sign bit of resultFlags. It then calls fetchCache again with null arguments and this frame,
 * and returns whatever fetchCache returns.
 */
package app.payment.intent;

import coroutine.impl.ContinuationFrame;

import payment.model.CacheEntry;

public final class FetchContinuation extends ContinuationFrame {
    public CacheEntry cache;
    public Object result;
    public int resultFlags;
    public final FileListViewModel service;

    public FetchContinuation(FileListViewModel fileListViewModel, ContinuationFrame continuation) {
        super(continuation);
        this.service = fileListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.fetchCache(null, null, this);
    }
}
