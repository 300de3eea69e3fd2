/*
 * Recomposition callback for the QuadeDor content. The constructor stores eleven QuadeDorContent
 * arguments, and invoke replays them with the supplied composer.
 */
package app.quadedor;

import app.ui.components.QuadeDorComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.ui.StringResolver;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.quadedor.QuadeDorArgs;

public final class QuadeDorCapture implements Function2 {
    public final StringResolver stringResolver;
    public final Function0 firstAction;
    public final File file;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final boolean flag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final QuadeDorArgs args;

    /**
     * Parameters map one-to-one onto fields in order, and invoke passes them to QuadeDorContent in
     * that same order, so all three must stay aligned with that function's signature.
     */
    public QuadeDorCapture(
            StringResolver stringResolver,
            Function0 function0,
            File file,
            Function0 function02,
            Function0 function03,
            boolean z,
            Function1 function1,
            Function1 function12,
            Function0 function04,
            Function0 function05,
            QuadeDorArgs quadeDorArgs,
            int i) {
        this.stringResolver = stringResolver;
        this.firstAction = function0;
        this.file = file;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.flag = z;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.fourthAction = function04;
        this.fifthAction = function05;
        this.args = quadeDorArgs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed flags come from updateChangedFlags(1), a fixed value, and the trailing
        // argument is a literal 0. Only the first invoke argument, the composer, is used.
        QuadeDorComposablesKt.QuadeDorContent(
                this.stringResolver,
                this.firstAction,
                this.file,
                this.secondAction,
                this.thirdAction,
                this.flag,
                this.firstCallback,
                this.secondCallback,
                this.fourthAction,
                this.fifthAction,
                this.args,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
