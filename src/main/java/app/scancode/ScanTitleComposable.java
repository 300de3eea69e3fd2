/*
 * Builds the scan screen's title overlay as a six-argument composable lambda. From a BoxScope, two
 * Booleans, a Dp, the Composer and an int of changed flags, it draws StatusMessage with a resolved
 * title and the callbacks captured at construction. It records which inputs changed in the flag
 * word and skips the body when nothing relevant changed and the composer allows skipping. The
 * title is cached, so the resolver is consulted only when the resolver or enabled changes.
 */
package app.scancode;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

import app.ui.components.ScanScreenContentKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.ui.StringResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.BoxScope;

public final class ScanTitleComposable implements Function6 {
    public final StringResolver board;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final boolean trailing;
    public final Function0 visible;

    public ScanTitleComposable(StringResolver stringResolver, boolean enabled, Function0 onAction, Function0 onDismiss, boolean trailing, Function0 visible) {
        this.board = stringResolver;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.trailing = trailing;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i;
        BoxScope modifier = (BoxScope) obj;
        ((Boolean) obj2).getClass();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        float f = ((Dp) obj4).getValue();
        Composer composer = (Composer) obj5;
        int intValue = ((Number) obj6).intValue();
        // Each tracked input owns a pair of bits, set to the higher value when changed() reports a
        // change and to the lower otherwise: 4 or 2 for the modifier, 256 or 128 for the boolean,
        // 2048 or 1024 for the Dp.
        if ((intValue & 6) == 0) {
            if (((ComposerImpl) composer).changed(modifier)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        if ((intValue & 384) == 0) {
            intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= ((ComposerImpl) composer).changed(f) ? 2048 : 1024;
        }
        // The mask 9347 keeps the values 1, 2, 128, 1024 and 8192. A result of 9346 means all
        // three inputs hold their lower, unchanged value, 8192 is set and 1 is clear, and only
        // then is the body skipped.
        if ((intValue & 9347) == 9346 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-1836007490);
            StringResolver stringResolver = this.board;
            boolean invalid = composerImpl.changed(stringResolver) | composerImpl.changed(this.enabled);
            Object remembered = composerImpl.rememberedValue();
            // Resolve the title again only when the resolver or the mode changed
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // With enabled true the key is scan.code.title, otherwise scan.qr.code.title;
                // StatusMessage later receives the inverse of enabled as its seventh argument.
                String str = "scan.qr.code.title";
                if (this.enabled) {
                    str = "scan.code.title";
                }
                remembered = stringResolver.resolve(str);
                composerImpl.updateRememberedValue(remembered);
            }
            String str2 = (String) remembered;
            composerImpl.endReplaceableGroup();
            // The flag word is rearranged to match StatusMessage's parameter slots, one, four and
            // nine. The modifier's bits stay within 14, and the boolean's bits shift left by 3, so
            // 256 becomes 2048. The Dp's bits shift left by 15, so 2048 becomes 67108864.
            ScanScreenContentKt.StatusMessage(modifier, str2, this.onAction, booleanValue, this.onDismiss, this.trailing, true ^ this.enabled, this.visible, f, composer, (intValue & 14) | ((intValue << 3) & 7168) | ((intValue << 15) & 234881024));
        }
        return Unit.INSTANCE;
    }
}
