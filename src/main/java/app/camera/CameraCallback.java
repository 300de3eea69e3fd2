/*
 * Runs one of six unrelated actions chosen by kind: reacting to a false Boolean, updating a
 * receiver object, selecting a return zone, opening a link, building a barcode ImageAnalysis use
 * case, or launching a form submission. Two constructors fix kind at 1 or 2, and the other two
 * take it from the caller. arg0 and arg1 change type per kind, so each branch casts them to what
 * its constructor stored.
 */
package app.camera;

import app.booking.ui.BookingViewModel2;
import app.conversation.ui.AnalysisLambda;
import app.rentselect.CloseSelectLocation;
import app.scancode.BarcodeAnalyzer;
import app.ui.forms.FormSubmitLambda;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Size;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraCallback implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object arg1;
    public final Object arg0;

    public CameraCallback(Context context, boolean flag, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.arg0 = context;
        this.flag = flag;
        this.arg1 = state;
    }

    public CameraCallback(BookingViewModel2 rentViewModel, boolean flag, Function1 callback) {
        this.kind = 2;
        this.arg1 = rentViewModel;
        this.flag = flag;
        this.arg0 = callback;
    }

    public CameraCallback(boolean flag, Function0 action, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.arg0 = action;
        this.arg1 = target;
    }

    /**
     * Takes its last two objects in the opposite order to the constructor above, yet both
     * constructors store the action in arg0 and the target in arg1.
     */
    public CameraCallback(boolean flag, Object target, Object action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.arg1 = target;
        this.arg0 = action;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch(this.kind) {
            // Acts only on false. With flag set it sets the MutableState in arg1 to true;
            // otherwise it calls the action in arg0. A true value does nothing.
            case 0: {
                if(!((Boolean)value).booleanValue()) {
                    if(this.flag) {
                        ((androidx.compose.runtime.MutableState)this.arg1).setValue(Boolean.TRUE);
                    }
                    else {
                        ((Function0)this.arg0).invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v1.v_2 receiver = (v1.v_2)value;
                v1.s_2.f(((qd.c_2)((androidx.compose.runtime.MutableState)this.arg1).getValue()).q(((Context)this.arg0)), receiver);
                // The second step, which applies an object built around an empty string, runs only
                // when flag is false.
                if(!this.flag) {
                    x1.f_2 emptyText = new x1.f_2(6, "", null);
                    v1.u_2 property = v1.q_2.x;
                    wh.j_2 propertyRef = v1.s_2.a[16];
                    property.a(receiver, emptyText);
                }
                return Unit.INSTANCE;
            }
            // The zone is selected before CloseSelectLocation is sent to the callback.
            case 2: {
                ((BookingViewModel2)this.arg1).selectReturnZone(((Integer)value), this.flag);
                ((Function1)this.arg0).invoke(CloseSelectLocation.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List)value;
                boolean enabled = this.flag;
                // With flag off the list is ignored. With it on, the action runs even when no item
                // is found, and the link opens only for a non-null item, whose field a is parsed
                // as the URI.
                if(enabled) {
                    ((Function0)this.arg0).invoke();
                    x1.d_2 first = (x1.d_2)ah.n.G(list);
                    if(first != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(((String)first.a)));
                        ((Context)this.arg1).startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Executor executor = (Executor)value;
                // Asks for a resolution near 1000 by 1000. The analyzer runs on the executor
                // passed in, and the returned ImageAnalysis is the kind of use case CameraBindTask
                // binds next to its preview.
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setResolutionSelector(new ResolutionSelector.Builder().setResolutionStrategy(new ResolutionStrategy(new Size(1000, 1000), 1)).build()).build();
                imageAnalysis.setAnalyzer(executor, new BarcodeAnalyzer(new AnalysisLambda(24, imageAnalysis, ((Function2)this.arg1)), this.flag, ((Function0)this.arg0)));
                return imageAnalysis;
            }
            default: {
                // Launches the submission only when both the check on value and flag are true. It
                // runs in the coroutine scope held in arg1, with no extra context.
                if(((U0.u_2)((U0.t_2)value)).a() && this.flag) {
                    kotlinx.coroutines.BuildersKt.launch(((kotlinx.coroutines.CoroutineScope)this.arg1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FormSubmitLambda(((m0.b)this.arg0), null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
