package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Holds the PhotoPreviewSection arguments so the section can be built again with the same values.
 */
public final class CaptureSettingsContent implements ph.d_2 {
    public final ph.a_2 $header;
    public final int $$changed;
    public final int $selectedIndex;
    public final File $pendingFile;
    public final List<File> $items;
    public final ph.a_2 $footer;
    public final boolean $dense;
    public final boolean $enabled;
    public final ph.a_2 $dateTime;
    public final ph.a_2 $batteryLevel;
    public final boolean $mirrorSelfie;
    public final Function1 $onMirrorSelfieChanged;
    public final ph.a_2 $confirmLabel;
    public final Function1 $onConfirm;
    public final int $maxCaptureCount;
    public final int $$default;

    public CaptureSettingsContent(ph.a_2 $header, int $selectedIndex, File $pendingFile, List<File> $items, ph.a_2 $footer, boolean $dense, boolean $enabled, ph.a_2 $dateTime, ph.a_2 $batteryLevel, boolean $mirrorSelfie, Function1 $onMirrorSelfieChanged, ph.a_2 $confirmLabel, Function1 $onConfirm, int $maxCaptureCount, int $$changed, int $$default) {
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
        // The second argument must be an Integer; any other Number throws ClassCastException.
        invoke((D0.m_2) obj, ((Integer) obj2).intValue());
        return Zg.z_2.a;
    }

    public final void invoke(D0.m_2 composer, int i) {
        // $$changed has bit 0 set before h0 (4 becomes 5), $$default goes through h0 unchanged,
        // and i is not used.
        PhotoCaptureComposablesKt.PhotoPreviewSection(this.$header, this.$selectedIndex, this.$pendingFile, this.$items, this.$footer, this.$dense, this.$enabled, this.$dateTime, this.$batteryLevel, this.$mirrorSelfie, this.$onMirrorSelfieChanged, this.$confirmLabel, this.$onConfirm, this.$maxCaptureCount, composer, D0.d_2.h0(this.$$changed | 1), D0.d_2.h0(this.$$default));
    }
}
