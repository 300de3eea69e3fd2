/*
 * Holds a time text, body lines and a confirm callback, and replays them as a two-argument
 * composable. The composable is chosen by kind: 0 calls TextListSection, and any other value calls
 * ViewFinder.showDriverDetails. The $$dirty constructor argument is accepted but not stored.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import app.core.ViewFinder;
import java.util.List;

public final class CaptureActionContent implements kotlin.jvm.functions.Function2 {
    public final String $timeText;
    public final List<String> $bodyLines;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    // selects which composable invoke calls
    public final int kind;

    public CaptureActionContent(String $timeText, List<String> $bodyLines, kotlin.jvm.functions.Function0 $onConfirm, int $$dirty, int kind) {
        this.kind = kind;
        this.$timeText = $timeText;
        this.$bodyLines = $bodyLines;
        this.$onConfirm = $onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // Both branches pass updateChangedFlags(1) instead of the incoming i, so the
                // caller's flags are not forwarded.
                PhotoCaptureComposablesKt.TextListSection(this.$timeText, this.$bodyLines, this.$onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ViewFinder.showDriverDetails(this.$timeText, this.$bodyLines, this.$onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
    }
}
