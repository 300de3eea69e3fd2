/*
 * Continuation frame for ImageFetcher.loadCached: on resume it records the result and re-enters
 * loadCached with null and itself. A suspended marker is passed straight back; any other value is
 * wrapped in Zg.l_2.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCachedContinuation extends ContinuationImpl {
    public int label;
    public final ImageFetcher repository;
    public Object result;

    public LoadCachedContinuation(ImageFetcher imageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.repository = imageFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object loadCached;
        this.result = obj;
        // Setting the top bit turns a label of 1 into 0x80000001, while the low bits keep the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        loadCached = this.repository.loadCached(null, this);
        if (loadCached == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadCached;
        }
        return new Zg.l_2(loadCached);
    }
}
