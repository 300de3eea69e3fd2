/*
 * Holds the arguments of one avatar call so the composition can run that call again with a fresh
 * Composer. invoke chooses the call by variant. Variant 0 goes to SurveyComposables.renderAvatar,
 * where target must be a Modifier2. Any other variant goes to CircularAvatarComponentKt.d, where
 * target must be an Avatar, and a mismatched type fails with ClassCastException. The fields are
 * set once in the constructor and are only read afterwards.
 */
package app.ui.components2;

import app.ui.components.SurveyComposables;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.compose.painter.Modifier2;

// Restart callback for the survey avatar (variant 0) or the circular avatar (other variants).
public final class AvatarLambda implements Function2 {

    public final int variant;
    public final long color;
    public final float size;
    public final Object target;
    public final int flags;
    public final int defaults;

    /**
     * variant is the last parameter, not the first. flags and defaults are stored unchanged and
     * handed to the callee on each replay.
     */
    public AvatarLambda(Object target, long color, float size, int flags, int defaults, int variant) {
        this.variant = variant;
        this.target = target;
        this.color = color;
        this.size = size;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags, the usual Compose
                // step when a restart scope re-invokes a composable. The changed argument is only
                // cast, which fails fast if it is not a Number.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                float avatarSize = this.size;
                int defaultsMask = this.defaults;
                SurveyComposables.renderAvatar(avatarSize, updateChangedFlags, defaultsMask, this.color, composer, (Modifier2) this.target);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // This branch forwards flags and defaults as stored, together with the incoming
                // changed value, and leaves the flag handling to the callee.
                int intValue = ((Number) changedArg).intValue();
                return CircularAvatarComponentKt.d((Avatar) this.target, this.color, this.size, this.flags, this.defaults, composer2, intValue);
        }
    }
}
