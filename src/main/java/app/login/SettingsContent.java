/*
 * Composable content that shows one settings item bound to the app-wide RiderSettings from
 * AppSettingsHolder. Its three Function1 callbacks are created once inside a replace group and
 * kept in the composer's remembered slots. Recompositions therefore pass the same objects to
 * SettingsItems.item instead of new ones. When the change flags and the composer allow skipping,
 * the whole body is skipped.
 */
package app.login;

import kotlin.Unit;

import compose.ListHash;

import app.cydezo.SwitchFunction1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

import app.navigation.routes.NavTransitionSelector;

import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

import shared.SettingsItems;

import startup.AppSettingsHolder;

public final class SettingsContent implements Function2 {
    public static final SettingsContent INSTANCE = new SettingsContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippedComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skippedComposer = (ComposerImpl) composer).isSkipping()) {
            skippedComposer.skipToGroupEnd();
        } else {
            RiderSettings settings = AppSettingsHolder.settings;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This group is closed by endGroup before SettingsItems.item runs. Its key lets the
            // composer match the three remembered slots between compositions.
            composerImpl.startReplaceGroup(-734636072);
            Object remembered = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            // EMPTY marks a slot that was never filled, so the callback is built only on first
            // composition and reused afterwards.
            if (remembered == empty) {
                remembered = new SwitchFunction1(29);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            // rememberedInGroup yields either the stored value or EMPTY, which is checked the same
            // way as the first slot.
            Object remembered2 = ListHash.rememberedInGroup(-734631912, (Composer) composerImpl, false);
            if (remembered2 == empty) {
                remembered2 = new NavTransitionSelector(9);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function1 function12 = (Function1) remembered2;
            Object remembered3 = ListHash.rememberedInGroup(-734627432, (Composer) composerImpl, false);
            if (remembered3 == empty) {
                remembered3 = new NavTransitionSelector(10);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function1 function13 = (Function1) remembered3;
            composerImpl.endGroup(false);
            SettingsItems.item(2131231369, "371", "", function1, false, false, settings, function12, false, function13, composerImpl, 918777264);
        }
        return Unit.INSTANCE;
    }
}
