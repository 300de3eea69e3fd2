/*
 * Continuation frame for the loadSampled method of the UrlBitmapLoader held in this$0. On resume
 * it stores the result and returns whatever loadSampled returns, the suspended marker included,
 * without wrapping. The L$ and I$ fields are not read here.
 */
package app.bridge;

import android.graphics.BitmapFactory;

import java.net.URL;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSampledContinuation extends ContinuationImpl {
    public UrlBitmapLoader L$0;
    public URL L$1;
    public BitmapFactory.Options L$2;
    public int I$0;
    public int I$1;
    public int label;
    public final UrlBitmapLoader this$0;
    public Object result;

    public LoadSampledContinuation(UrlBitmapLoader urlBitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = urlBitmapLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSampled(null, 0, 0, this);
    }
}
