/*
 * Stores all arguments of a PhotoPreviewSection call and replays them as a two-argument
 * composable, ignoring the incoming flag argument. The two trailing flag words are treated
 * differently. $$changed is ORed with 1 before updateChangedFlags, while $$default goes through
 * updateChangedFlags unchanged. The values and callbacks are forwarded exactly as the constructor
 * received them.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CaptureSettingsContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $header;
    public final int $$changed;
    public final int $selectedIndex;
    public final File $pendingFile;
    public final List<String> $items;
    public final kotlin.jvm.functions.Function0 $footer;
    public final boolean $dense;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $dateTime;
    public final kotlin.jvm.functions.Function0 $batteryLevel;
    public final boolean $mirrorSelfie;
    public final Function1 $onMirrorSelfieChanged;
    public final kotlin.jvm.functions.Function0 $confirmLabel;
    public final Function1 $onConfirm;
    public final int $maxCaptureCount;
    /**
     * The last flag word. It is forwarded through updateChangedFlags without forcing bit 1.
     */
    public final int $$default;

    /**
     * Parameters follow PhotoPreviewSection's order, with the two flag words last. For example,
     * CaptureScreenContent passes selectedIndex 1, a null pendingFile and maxCaptureCount 1 in
     * these positions.
     */
    public CaptureSettingsContent(kotlin.jvm.functions.Function0 $header, int $selectedIndex, File $pendingFile, List<String> $items, kotlin.jvm.functions.Function0 $footer, boolean $dense, boolean $enabled, kotlin.jvm.functions.Function0 $dateTime, kotlin.jvm.functions.Function0 $batteryLevel, boolean $mirrorSelfie, Function1 $onMirrorSelfieChanged, kotlin.jvm.functions.Function0 $confirmLabel, Function1 $onConfirm, int $maxCaptureCount, int $$changed, int $$default) {
        this.$header = $header;
        this.$selectedIndex = $selectedIndex;
        this.$pendingFile = $pendingFile;
        this.$items = $items;
        this.$footer = $footer;
        this.$dense = $dense;
        this.$enabled = $enabled;
        this.$dateTime = $dateTime;
        this.$batteryLevel = $batteryLevel;
        this.$mirrorSelfie = $mirrorSelfie;
        this.$onMirrorSelfieChanged = $onMirrorSelfieChanged;
        this.$confirmLabel = $confirmLabel;
        this.$onConfirm = $onConfirm;
        this.$maxCaptureCount = $maxCaptureCount;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flag argument is cast to Integer and unboxed. The result is always Unit.
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Example: with $$changed equal to 0, updateChangedFlags receives 1. With $$default equal
        // to 0, it receives 0.
        PhotoCaptureComposablesKt.PhotoPreviewSection(this.$header, this.$selectedIndex, this.$pendingFile, this.$items, this.$footer, this.$dense, this.$enabled, this.$dateTime, this.$batteryLevel, this.$mirrorSelfie, this.$onMirrorSelfieChanged, this.$confirmLabel, this.$onConfirm, this.$maxCaptureCount, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
    }
}
