/*
 * Continuation frame for the static ImageFetcher.loadDecoded: on resume it stores the result and
 * calls loadDecoded again with outerRepository, null, 0, 0 and itself. It returns the suspended
 * marker as is and wraps any other value in Zg.l_2; L$0 and L$1 are not read here.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDecodedContinuation extends ContinuationImpl {
    public ImageFetcher L$0;
    public String L$1;
    public int label;
    public final ImageFetcher outerRepository;
    public Object result;

    public LoadDecodedContinuation(ImageFetcher imageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = imageFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object loadDecoded;
        this.result = obj;
        // The top bit is set and the lower bits are kept, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        loadDecoded = ImageFetcher.loadDecoded(this.outerRepository, null, 0, 0, this);
        if (loadDecoded == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadDecoded;
        }
        return new Zg.l_2(loadDecoded);
    }
}
