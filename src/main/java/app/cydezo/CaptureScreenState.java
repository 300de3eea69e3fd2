/*
 * Stores every argument of a PhotoReviewScreen call and replays it as a two-argument composable.
 * invoke ignores its own flag argument i and passes the stored values in constructor order. Only
 * $$changed1 is adjusted before the call: bit 1 is forced on and the result goes through
 * updateChangedFlags.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import java.io.File;
import kotlin.jvm.functions.Function1;

public final class CaptureScreenState implements kotlin.jvm.functions.Function2 {
    public final h0.w_2 $state;
    public final File $file;
    public final boolean $loading;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final boolean $showGrid;
    public final boolean $flashOn;
    public final String $title;
    public final String $subtitle;
    public final kotlin.jvm.functions.Function0 $onCapture;
    public final kotlin.jvm.functions.Function0 $onCancel;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final boolean $mirrored;
    public final Function1 $onSettings;
    /**
     * $$changed is forwarded unchanged as a plain argument, while $$changed1 becomes the composer
     * flags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $imageWidth;
    public final int $imageHeight;
    public final boolean $matchCapture;
    public final String $label;

    /**
     * The constructor's parameter order differs from the field declaration order, and the call in
     * invoke follows the constructor order. For example, $imageWidth is the third argument.
     */
    public CaptureScreenState(h0.w_2 $state, final File $file, int $imageWidth, int $imageHeight, boolean $matchCapture, String $label, kotlin.jvm.functions.Function0 $onAction, boolean $showGrid, boolean $flashOn, String $title, String $subtitle, kotlin.jvm.functions.Function0 $onCapture, kotlin.jvm.functions.Function0 $onCancel, kotlin.jvm.functions.Function0 $onRetry, boolean $loading, boolean $mirrored, Function1 $onSettings, int $$changed, int $$changed1) {
        this.$state = $state;
        this.$file = $file;
        this.$imageWidth = $imageWidth;
        this.$imageHeight = $imageHeight;
        this.$matchCapture = $matchCapture;
        this.$label = $label;
        this.$onAction = $onAction;
        this.$showGrid = $showGrid;
        this.$flashOn = $flashOn;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$onCapture = $onCapture;
        this.$onCancel = $onCancel;
        this.$onRetry = $onRetry;
        this.$loading = $loading;
        this.$mirrored = $mirrored;
        this.$onSettings = $onSettings;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flag argument is cast to Integer, so a value of another Number type would throw
        // ClassCastException.
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Example: if $$changed1 is 6, then 6 | 1 = 7 is passed to updateChangedFlags.
        PhotoCaptureComposablesKt.PhotoReviewScreen(this.$state, this.$file, this.$imageWidth, this.$imageHeight, this.$matchCapture, this.$label, this.$onAction, this.$showGrid, this.$flashOn, this.$title, this.$subtitle, this.$onCapture, this.$onCancel, this.$onRetry, this.$loading, this.$mirrored, this.$onSettings, this.$$changed, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
    }
}
