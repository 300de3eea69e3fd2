/*
 * Packs the arguments of one of three composable calls (a camera preview, an add-on info sheet or
 * the scan content) into a (Composer, Int) function that re-runs that call. Each constructor fixes
 * kind and stores its arguments in the shared untyped fields. invoke switches on kind, casts the
 * fields back to the types that constructor received, and calls the matching composable with
 * freshly updated changed flags.
 */
package app.camera;

import android.content.Context;
import app.ui.StringResolver;
import app.ui.components.ScanScreenContentKt;
import app.ui.payment.RentalScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraActionCallback implements Function2 {
    /**
     * Selects the branch in invoke and is set only by the constructor used: 0, 1 or 2. Any value
     * other than 0 and 1 falls to the default branch, which expects the third constructor's field
     * types.
     */
    public final int kind;
    public final Object arg0;
    public final Function0 onDone;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;
    /**
     * Holds a Function1 for kinds 0 and 1 but a Function0 for kind 2, so the cast in each branch
     * must match the constructor that set kind.
     */
    public final kotlin.Function fallback;
    public final boolean useFront;

    public CameraActionCallback(Context context, com.google.common.util.concurrent.ListenableFuture cameraProvider, boolean flag, Function1 fallback, Function0 onDone, Function1 second, Function1 third, boolean useFront, int changed) {
        this.kind = 0;
        this.arg0 = context;
        this.arg1 = cameraProvider;
        this.flag = flag;
        this.fallback = fallback;
        this.onDone = onDone;
        this.arg2 = second;
        this.arg3 = third;
        this.useFront = useFront;
    }

    public CameraActionCallback(StringResolver resolver, Function0 onDone, String first, String second, String third, boolean flag, Function1 fallback, boolean useFront, int changed) {
        this.kind = 1;
        this.arg0 = resolver;
        this.onDone = onDone;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.flag = flag;
        this.fallback = fallback;
        this.useFront = useFront;
    }

    public CameraActionCallback(StringResolver resolver, Function0 onDone, boolean flag, Function0 first, Function0 fallback, Function2 second, boolean useFront, Function0 third, int changed) {
        this.kind = 2;
        this.arg0 = resolver;
        this.onDone = onDone;
        this.flag = flag;
        this.arg1 = first;
        this.fallback = fallback;
        this.arg2 = second;
        this.useFront = useFront;
        this.arg3 = third;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerValue;
                ((Integer)changed).intValue();
                // The argument is a fixed constant, not the incoming changed value, which above is
                // only cast and unboxed. The result is the flag word handed to the composable.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x30C01);
                CameraScreenKt.CameraPreview(((Context)this.arg0), ((com.google.common.util.concurrent.ListenableFuture)this.arg1), this.flag, ((Function1)this.fallback), this.onDone, ((Function1)this.arg2), ((Function1)this.arg3), this.useFront, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerValue;
                ((Integer)changed).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                RentalScreensKt.AddonInfoSheet(((StringResolver)this.arg0), this.onDone, ((String)this.arg1), ((String)this.arg2), ((String)this.arg3), this.flag, ((Function1)this.fallback), this.useFront, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 2. Here arg1 and arg3 are Function0 and arg2 is a Function2, unlike
            // the String fields of kind 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerValue;
                ((Integer)changed).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScanScreenContentKt.ScanContent(((StringResolver)this.arg0), this.onDone, this.flag, ((Function0)this.arg1), ((Function0)this.fallback), ((Function2)this.arg2), this.useFront, ((Function0)this.arg3), composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
