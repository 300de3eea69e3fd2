/*
 * Continuation frame for the static ImageFetcher.loadRaw: on resume it stores the result and calls
 * loadRaw with outerRepository, null and itself. It returns the suspended marker unchanged and
 * wraps anything else in Zg.l_2; L$0 and L$1 are not read here.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRawContinuation extends ContinuationImpl {
    public ImageFetcher L$0;
    public String L$1;
    public int label;
    public final ImageFetcher outerRepository;
    public Object result;

    public LoadRawContinuation(ImageFetcher imageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = imageFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object loadRaw;
        this.result = obj;
        // Only the sign bit changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        loadRaw = ImageFetcher.loadRaw(this.outerRepository, null, this);
        if (loadRaw == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadRaw;
        }
        return new Zg.l_2(loadRaw);
    }
}
