/*
 * Replays a StepIndicator call with a stored image width and height, a save-profile callback, a
 * captured count and a save-profile flag. invoke ignores its own flag argument and passes
 * $$changed with bit 1 forced on through updateChangedFlags.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import kotlin.jvm.functions.Function1;

public final class CaptureStatusContent implements kotlin.jvm.functions.Function2 {
    public final int $imageWidth;
    public final int $imageHeight;
    public final Function1 $onSaveProfile;
    public final int $capturedCount;
    public final boolean $saveProfile;
    public final int $$changed;

    public CaptureStatusContent(int $imageWidth, int $imageHeight, Function1 $onSaveProfile, int $capturedCount, boolean $saveProfile, int $$changed) {
        this.$imageWidth = $imageWidth;
        this.$imageHeight = $imageHeight;
        this.$onSaveProfile = $onSaveProfile;
        this.$capturedCount = $capturedCount;
        this.$saveProfile = $saveProfile;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Arguments go in constructor order: width, height, callback, count, flag. Example: a
        // $$changed of 4 becomes 4 | 1 = 5.
        PhotoCaptureComposablesKt.StepIndicator(this.$imageWidth, this.$imageHeight, this.$onSaveProfile, this.$capturedCount, this.$saveProfile, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
