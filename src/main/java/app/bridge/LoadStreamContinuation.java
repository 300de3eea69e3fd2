/*
 * Continuation frame for the static ImageFetcher.loadStream: on resume it stores the result and
 * returns loadStream's value directly, without wrapping, whether or not it is the suspended
 * marker. The L$ fields are not read here.
 */
package app.bridge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStreamContinuation extends ContinuationImpl {
    public ImageFetcher L$0;
    public String L$1;
    public Object L$2;
    public Kh.a_2 L$3;
    public int label;
    public final ImageFetcher outerRepository;
    public Object result;

    public LoadStreamContinuation(ImageFetcher imageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.outerRepository = imageFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object loadStream;
        this.result = obj;
        // The sign bit is set while the lower bits keep the resume point, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        loadStream = ImageFetcher.loadStream(this.outerRepository, null, null, this);
        return loadStream;
    }
}
