/*
 * A singleton composable body that renders PhotoPreviewSection with constant arguments and
 * callbacks remembered across recompositions. If the low flag bits equal 2 and the composer is
 * skipping, it does nothing. Otherwise it reads seven slots in order, creates each callback only
 * on first composition, and passes them along with fixed values. ComposableSingletons wraps this
 * singleton in a ComposableLambdaImpl.
 */
package app.cydezo;

import app.profile.IgnoreValue;
import app.task.ComposeGroups;
import app.core.PhotoCaptureComposablesKt;
import app.navigation.defaults.ServiceFactory;
import kotlin.jvm.functions.Function1;

public final class CaptureScreenContent implements kotlin.jvm.functions.Function2 {
    public static final CaptureScreenContent INSTANCE = new CaptureScreenContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flag argument is cast to Number and unboxed. A value of any other type throws
        // ClassCastException.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.ComposerImpl skippingComposer;
        // When (i & 3) == 2 and getSkipping returns true, skipToGroupEnd is called and no section is built.
        if ((i & 3) == 2 && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // Each startReplaceGroup call is matched by a later endReplaceGroup; keep these pairs intact when adding or
            // removing remembered values.
            composerImpl.startReplaceGroup(817250328);
            // rememberedValue returns the next slot in the current group. An identity comparison
            // with the Empty sentinel tells a first composition apart from a later one.
            Object rememberedHeader = composerImpl.rememberedValue();
            Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedHeader == emptyValue) {
                // Each callback is created only when the stored value equals androidx.compose.runtime.Composer.Companion.getEmpty(). header,
                // footer, dateTime, batteryLevel and confirmLabel each get their own
                // ServiceFactory(9).
                rememberedHeader = new ServiceFactory(9);
                composerImpl.updateRememberedValue(rememberedHeader);
            }
            kotlin.jvm.functions.Function0 header = (kotlin.jvm.functions.Function0) rememberedHeader;
            // This first group holds only header. items is created outside any group, so a new
            // empty list is produced on every call instead of being remembered.
            composerImpl.endReplaceGroup();
            java.util.List items = kotlin.collections.CollectionsKt.emptyList();
            composerImpl.startReplaceGroup(817255161);
            Object rememberedFooter = composerImpl.rememberedValue();
            if (rememberedFooter == emptyValue) {
                rememberedFooter = new ServiceFactory(9);
                composerImpl.updateRememberedValue(rememberedFooter);
            }
            kotlin.jvm.functions.Function0 footer = (kotlin.jvm.functions.Function0) rememberedFooter;
            // The remaining values are read through ComposeGroups.nextRememberedValue, each with
            // its own key. Only one endReplaceGroup follows the group opened for footer, after
            // onConfirm.
            Object rememberedDateTime = ComposeGroups.nextRememberedValue(817258937, composerImpl, false);
            if (rememberedDateTime == emptyValue) {
                rememberedDateTime = new ServiceFactory(9);
                composerImpl.updateRememberedValue(rememberedDateTime);
            }
            kotlin.jvm.functions.Function0 dateTime = (kotlin.jvm.functions.Function0) rememberedDateTime;
            Object rememberedBatteryLevel = ComposeGroups.nextRememberedValue(817260281, composerImpl, false);
            if (rememberedBatteryLevel == emptyValue) {
                rememberedBatteryLevel = new ServiceFactory(9);
                composerImpl.updateRememberedValue(rememberedBatteryLevel);
            }
            kotlin.jvm.functions.Function0 batteryLevel = (kotlin.jvm.functions.Function0) rememberedBatteryLevel;
            Object rememberedMirrorChange = ComposeGroups.nextRememberedValue(817262552, composerImpl, false);
            if (rememberedMirrorChange == emptyValue) {
                // IgnoreValue(29) and IgnoreValue(28) are cast to Function1, unlike the kotlin.jvm.functions.Function0
                // callbacks.
                rememberedMirrorChange = new IgnoreValue(29);
                composerImpl.updateRememberedValue(rememberedMirrorChange);
            }
            Function1 onMirrorSelfieChanged = (Function1) rememberedMirrorChange;
            Object rememberedConfirmLabel = ComposeGroups.nextRememberedValue(817264056, composerImpl, false);
            if (rememberedConfirmLabel == emptyValue) {
                rememberedConfirmLabel = new ServiceFactory(9);
                composerImpl.updateRememberedValue(rememberedConfirmLabel);
            }
            kotlin.jvm.functions.Function0 confirmLabel = (kotlin.jvm.functions.Function0) rememberedConfirmLabel;
            Object rememberedConfirm = ComposeGroups.nextRememberedValue(817265144, composerImpl, false);
            if (rememberedConfirm == emptyValue) {
                rememberedConfirm = new IgnoreValue(28);
                composerImpl.updateRememberedValue(rememberedConfirm);
            }
            Function1 onConfirm = (Function1) rememberedConfirm;
            // Slots are matched by position, so the order of these remembered reads must stay the
            // same from one composition to the next. Reordering them would hand a callback of the
            // wrong type to a later cast.
            composerImpl.endReplaceGroup();
            // Passes selectedIndex 1, no pending file, an empty list as items, dense, enabled and
            // mirrorSelfie all false, and maxCaptureCount 1.
            PhotoCaptureComposablesKt.PhotoPreviewSection(header, 1, null, items, footer, false, false, dateTime, batteryLevel, false, onMirrorSelfieChanged, confirmLabel, onConfirm, 1, composerImpl, 920350134, 3510);
        }
    }
}
