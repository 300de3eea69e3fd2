package app.cydezo;

import app.common.ValueCallback;
import app.compose.ComposerGroups;
import app.core.PhotoCaptureComposablesKt;
import app.navigation.NavigationAction;
import kotlin.jvm.functions.Function1;

public final class CaptureScreenContent implements kotlin.jvm.functions.Function2 {
    public static final CaptureScreenContent INSTANCE = new CaptureScreenContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.ComposerImpl skippingComposer;
        // When (i & 3) == 2 and C returns true, P is called and no section is built.
        if ((i & 3) == 2 && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).C()) {
            skippingComposer.P();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // Each V call is matched by a later p(false); keep these pairs intact when adding or
            // removing remembered values.
            composerImpl.V(817250328);
            Object rememberedHeader = composerImpl.L();
            D0.V_2 emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedHeader == emptyValue) {
                // Each callback is created only when the stored value equals androidx.compose.runtime.Composer.Companion.getEmpty(). header,
                // footer, dateTime, batteryLevel and confirmLabel each get their own
                // NavigationAction(9).
                rememberedHeader = new NavigationAction(9);
                composerImpl.f0(rememberedHeader);
            }
            kotlin.jvm.functions.Function0 header = (kotlin.jvm.functions.Function0) rememberedHeader;
            composerImpl.p(false);
            ah.w_2 items = ah.w_2.a;
            composerImpl.V(817255161);
            Object rememberedFooter = composerImpl.L();
            if (rememberedFooter == emptyValue) {
                rememberedFooter = new NavigationAction(9);
                composerImpl.f0(rememberedFooter);
            }
            kotlin.jvm.functions.Function0 footer = (kotlin.jvm.functions.Function0) rememberedFooter;
            Object rememberedDateTime = ComposerGroups.nextRememberedValue(817258937, composerImpl, false);
            if (rememberedDateTime == emptyValue) {
                rememberedDateTime = new NavigationAction(9);
                composerImpl.f0(rememberedDateTime);
            }
            kotlin.jvm.functions.Function0 dateTime = (kotlin.jvm.functions.Function0) rememberedDateTime;
            Object rememberedBatteryLevel = ComposerGroups.nextRememberedValue(817260281, composerImpl, false);
            if (rememberedBatteryLevel == emptyValue) {
                rememberedBatteryLevel = new NavigationAction(9);
                composerImpl.f0(rememberedBatteryLevel);
            }
            kotlin.jvm.functions.Function0 batteryLevel = (kotlin.jvm.functions.Function0) rememberedBatteryLevel;
            Object rememberedMirrorChange = ComposerGroups.nextRememberedValue(817262552, composerImpl, false);
            if (rememberedMirrorChange == emptyValue) {
                // PhotoCallback(29) and ValueCallback(28) are cast to Function1, unlike the kotlin.jvm.functions.Function0
                // callbacks.
                rememberedMirrorChange = new PhotoCallback(29);
                composerImpl.f0(rememberedMirrorChange);
            }
            Function1 onMirrorSelfieChanged = (Function1) rememberedMirrorChange;
            Object rememberedConfirmLabel = ComposerGroups.nextRememberedValue(817264056, composerImpl, false);
            if (rememberedConfirmLabel == emptyValue) {
                rememberedConfirmLabel = new NavigationAction(9);
                composerImpl.f0(rememberedConfirmLabel);
            }
            kotlin.jvm.functions.Function0 confirmLabel = (kotlin.jvm.functions.Function0) rememberedConfirmLabel;
            Object rememberedConfirm = ComposerGroups.nextRememberedValue(817265144, composerImpl, false);
            if (rememberedConfirm == emptyValue) {
                rememberedConfirm = new ValueCallback(28);
                composerImpl.f0(rememberedConfirm);
            }
            Function1 onConfirm = (Function1) rememberedConfirm;
            composerImpl.p(false);
            // Passes selectedIndex 1, no pending file, ah.w_2.a as items, dense, enabled and
            // mirrorSelfie all false, and maxCaptureCount 1.
            PhotoCaptureComposablesKt.PhotoPreviewSection(header, 1, null, items, footer, false, false, dateTime, batteryLevel, false, onMirrorSelfieChanged, confirmLabel, onConfirm, 1, composerImpl, 920350134, 3510);
        }
    }
}
