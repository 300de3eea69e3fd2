package app.ui.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.RateRideScreens;
import app.ui.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.rateride.RateRideArgs;

/**
 * Restart block of RateRideScreens.RateRideContent: it calls the content again with the same
 * arguments and the caller's changed flags, the first ones forced to recompose.
 */
public final class ContentRestartLambda implements Function2 {
    public final RateRideArgs $args;
    public final StringResolver $stringResolver;
    public final Function0 $onBackClick;
    public final boolean $isReportProblemEnabled;
    public final Function0 $onInviteFriendsClick;
    public final int $rating;
    public final Function1 $onRatingChange;
    public final String $comment;
    public final Function1 $onCommentChange;
    public final Function0 $onSubmitClick;
    public final boolean $isSubmitEnabled;
    public final boolean $darkMode;
    public final Function1 $onChange;
    public final int $$changed;
    public final int $$changed1;

    public ContentRestartLambda(RateRideArgs args, StringResolver stringResolver, Function0 onBackClick, boolean isReportProblemEnabled,
            Function0 onInviteFriendsClick, int rating, Function1 onRatingChange, String comment, Function1 onCommentChange,
            Function0 onSubmitClick, boolean isSubmitEnabled, boolean darkMode, Function1 onChange, int changed, int changed1) {
        this.$args = args;
        this.$stringResolver = stringResolver;
        this.$onBackClick = onBackClick;
        this.$isReportProblemEnabled = isReportProblemEnabled;
        this.$onInviteFriendsClick = onInviteFriendsClick;
        this.$rating = rating;
        this.$onRatingChange = onRatingChange;
        this.$comment = comment;
        this.$onCommentChange = onCommentChange;
        this.$onSubmitClick = onSubmitClick;
        this.$isSubmitEnabled = isSubmitEnabled;
        this.$darkMode = darkMode;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the first flags marks the call as forced, as every restart block does;
        // the second flags are passed on as they were.
        RateRideScreens.RateRideContent(this.$args, this.$stringResolver, this.$onBackClick, this.$isReportProblemEnabled,
                this.$onInviteFriendsClick, this.$rating, this.$onRatingChange, this.$comment, this.$onCommentChange,
                this.$onSubmitClick, this.$isSubmitEnabled, this.$darkMode, this.$onChange, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
