/*
 * Recomposition callback that redraws the photo preview. It captures every PhotoPreviewContent
 * argument at construction and, when invoked with a composer, passes them back in the same order.
 */
package app.quadedor;

import app.ui.components.QuadeDorComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileActionCallback implements Function2 {
    /**
     * The BoxScope receiver, passed to PhotoPreviewContent as its first argument.
     */
    public final BoxScope pricingViewModel;
    public final File file;
    public final boolean firstFlag;
    public final String text;
    public final Function0 firstAction;
    public final String secondText;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Changed flags of the original call. invoke sets their lowest bit through updateChangedFlags
     * before passing them on.
     */
    public final int changed;

    public FileActionCallback(
            BoxScope pricingViewModel,
            File file,
            boolean z,
            String str,
            Function0 function0,
            String str2,
            Function0 function02,
            Function0 function03,
            Function0 function04,
            boolean z2,
            boolean z3,
            int i) {
        this.pricingViewModel = pricingViewModel;
        this.file = file;
        this.firstFlag = z;
        this.text = str;
        this.firstAction = function0;
        this.secondText = str2;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments follow constructor order, so a change to PhotoPreviewContent's parameters
        // means updating the fields, the constructor and this call together. The second invoke
        // argument is ignored, and the trailing argument is a literal 0.
        QuadeDorComposablesKt.PhotoPreviewContent(
                this.pricingViewModel,
                this.file,
                this.firstFlag,
                this.text,
                this.firstAction,
                this.secondText,
                this.secondAction,
                this.thirdAction,
                this.fourthAction,
                this.secondFlag,
                this.thirdFlag,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
