/*
 * Continuation frame for ImageFetcher.loadImage: on resume it stores the result and re-enters
 * loadImage with null, 0, 0 and itself. A suspended marker is returned as is; any other value is
 * wrapped in Zg.l_2.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImageContinuation extends ContinuationImpl {
    public int label;
    public final ImageFetcher repository;
    public Object result;

    public LoadImageContinuation(ImageFetcher imageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.repository = imageFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object loadImage;
        this.result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit, leaving the resume point in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        loadImage = this.repository.loadImage(null, 0, 0, this);
        if (loadImage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadImage;
        }
        return new Zg.l_2(loadImage);
    }
}
