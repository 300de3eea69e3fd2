package app.cydezo;

import app.common.ValueCallback;
import app.compose.ComposerGroups;
import app.core.PhotoCaptureComposablesKt;
import app.navigation.NavigationAction;
import kotlin.jvm.functions.Function1;

public final class CaptureScreenContent implements ph.d_2 {
    public static final CaptureScreenContent INSTANCE = new CaptureScreenContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((D0.m_2) obj, ((Number) obj2).intValue());
        return Zg.z_2.a;
    }

    public final void invoke(D0.m_2 composer, int i) {
        D0.q_2 skippingComposer;
        // When (i & 3) == 2 and C returns true, P is called and no section is built.
        if ((i & 3) == 2 && (skippingComposer = (D0.q_2) composer).C()) {
            skippingComposer.P();
        } else {
            D0.q_2 composerImpl = (D0.q_2) composer;
            // Each V call is matched by a later p(false); keep these pairs intact when adding or
            // removing remembered values.
            composerImpl.V(817250328);
            Object rememberedHeader = composerImpl.L();
            D0.V_2 emptyValue = D0.l_2.a;
            if (rememberedHeader == emptyValue) {
                // Each callback is created only when the stored value equals D0.l_2.a. header,
                // footer, dateTime, batteryLevel and confirmLabel each get their own
                // NavigationAction(9).
                rememberedHeader = new NavigationAction(9);
                composerImpl.f0(rememberedHeader);
            }
            ph.a_2 header = (ph.a_2) rememberedHeader;
            composerImpl.p(false);
            ah.w_2 items = ah.w_2.a;
            composerImpl.V(817255161);
            Object rememberedFooter = composerImpl.L();
            if (rememberedFooter == emptyValue) {
                rememberedFooter = new NavigationAction(9);
                composerImpl.f0(rememberedFooter);
            }
            ph.a_2 footer = (ph.a_2) rememberedFooter;
            Object rememberedDateTime = ComposerGroups.nextRememberedValue(817258937, composerImpl, false);
            if (rememberedDateTime == emptyValue) {
                rememberedDateTime = new NavigationAction(9);
                composerImpl.f0(rememberedDateTime);
            }
            ph.a_2 dateTime = (ph.a_2) rememberedDateTime;
            Object rememberedBatteryLevel = ComposerGroups.nextRememberedValue(817260281, composerImpl, false);
            if (rememberedBatteryLevel == emptyValue) {
                rememberedBatteryLevel = new NavigationAction(9);
                composerImpl.f0(rememberedBatteryLevel);
            }
            ph.a_2 batteryLevel = (ph.a_2) rememberedBatteryLevel;
            Object rememberedMirrorChange = ComposerGroups.nextRememberedValue(817262552, composerImpl, false);
            if (rememberedMirrorChange == emptyValue) {
                // PhotoCallback(29) and ValueCallback(28) are cast to Function1, unlike the ph.a_2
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
            ph.a_2 confirmLabel = (ph.a_2) rememberedConfirmLabel;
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
