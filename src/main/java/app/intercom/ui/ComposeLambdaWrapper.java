/*
 * Replays one of fourteen composable calls as a Compose restart lambda, chosen by type, each with
 * a single captured target plus the composer. Cases 0 to 5 call the composable directly, using the
 * stored changed flags ORed with 1 and passed through updateChangedFlags. The remaining cases hand
 * the target, the stored flags, the composer and the runtime's int to helper methods, which
 * produce the result themselves.
 */
package app.intercom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import components.BadgeComposables;
import components.BundleScreens;
import components.ViewBinder;

import composables.ActionComposables;
import composables.FieldComposables;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import items.SettingsItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.map2.BottomBadge;

import app.taxi.state.PaymentSelectionHandler;

import settings.SettingsRows;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke. It also fixes which class target must be, since each branch
     * casts target to a different type.
     */
    public final int type;
    public final Object target;
    /**
     * Changed flags of the replayed call. Cases 0 to 5 OR in 1 and apply updateChangedFlags, while
     * later cases pass the raw value on.
     */
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first, then type, then target.
     */
    public ComposeLambdaWrapper(int changed, int type, Object target) {
        this.type = type;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        switch (type) {
            case 0:
                // Unboxing only, so a null second argument throws here. The value itself is
                // ignored in this branch.
                integer.intValue();
                FieldComposables.contentHeader((Integer) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                SettingsRows.settingsItemRow((SettingsItem) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                ActionComposables.node((Function1) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Uses getClass rather than intValue, with the same null check on the ignored
                // argument.
                integer.getClass();
                BundleScreens.InfoPill((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                integer.intValue();
                ViewBinder.editTextField((PaymentSelectionHandler) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                integer.intValue();
                BadgeComposables.Badge((BottomBadge) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // From here on, the runtime's int is unboxed and passed on, and the helper's return
            // value becomes the lambda's result instead of Unit.
            case 6:
                return IntercomPrimaryButton.f((IntercomPrimaryButton) this.target, this.changed, composer, integer.intValue());
            case 7:
                return FinAnswerRowKt.b((List) this.target, this.changed, composer, integer.intValue());
            case 8:
                return HelpCenterLoadingScreen.e((HelpCenterLoadingScreen) this.target, this.changed, composer, integer.intValue());
            case 9:
                return TeamPresenceComponent.e((TeamPresenceComponent) this.target, this.changed, composer, integer.intValue());
            case 10:
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState) this.target, this.changed, composer, integer.intValue());
            case 11:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.target, this.changed, composer, integer.intValue());
            case 12:
                return InboxScreenKt.d((ErrorState) this.target, this.changed, composer, integer.intValue());
            // Any type other than 0 to 12 reaches this branch, so target must then be a
            // FileUploadStatus.
            default:
                return FileActionSheetKt.c((Answer.MediaAnswer.FileUploadStatus) this.target, this.changed, composer, integer.intValue());
        }
    }
}
