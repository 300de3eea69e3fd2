/*
 * Stores every argument of RateRideScreens.RateRideContent so the same call can be replayed later
 * with only a Composer. The constructor copies the thirteen content arguments and the second
 * changed mask into final fields. invoke reads them back into locals and calls RateRideContent in
 * the same parameter order. It derives both changed masks through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui.language;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.core.RateRideScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import app.ui.StringResolver;

import tormevan.app.ui.screens.rateride.RateRideArgs;

public final class RateRideContentLambda implements Function2 {
    public final RateRideArgs args;
    public final StringResolver resolver;
    public final Function0 onBack;
    public final boolean showCloseButton;
    public final Function0 onClose;
    public final int rating;
    public final Function1 onRatingChange;
    public final String comment;
    public final Function1 onCommentChange;
    public final Function0 onSubmit;
    public final boolean isSubmitting;
    public final boolean isSubmitEnabled;
    public final Function1 onTagClick;
    /**
     * Second changed mask from the original call, forwarded through updateChangedFlags as the last
     * argument of RateRideContent.
     */
    public final int changed1;

    public RateRideContentLambda(RateRideArgs args, StringResolver resolver, Function0 onBack, boolean showCloseButton, Function0 onClose, int rating, Function1 onRatingChange, String comment, Function1 onCommentChange, Function0 onSubmit, boolean isSubmitting, boolean isSubmitEnabled, Function1 onTagClick, int changed, int changed1) {
        this.args = args;
        this.resolver = resolver;
        this.onBack = onBack;
        this.showCloseButton = showCloseButton;
        this.onClose = onClose;
        this.rating = rating;
        this.onRatingChange = onRatingChange;
        this.comment = comment;
        this.onCommentChange = onCommentChange;
        this.onSubmit = onSubmit;
        this.isSubmitting = isSubmitting;
        this.isSubmitEnabled = isSubmitEnabled;
        this.onTagClick = onTagClick;
        this.changed1 = changed1;
    }

    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first mask is derived from the constant 1 on every invoke, so each replay passes the
        // same value however often it runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int changedOther = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        RateRideArgs args = this.args;
        StringResolver resolver = this.resolver;
        Function0 onBack = this.onBack;
        boolean showCloseButton = this.showCloseButton;
        Function0 onClose = this.onClose;
        int rating = this.rating;
        Function1 onRatingChange = this.onRatingChange;
        String comment = this.comment;
        Function1 onCommentChange = this.onCommentChange;
        Function0 onSubmit = this.onSubmit;
        boolean isSubmitting = this.isSubmitting;
        boolean isSubmitEnabled = this.isSubmitEnabled;
        Function1 onTagClick = this.onTagClick;
        // Arguments must stay in RateRideContent's parameter order; several booleans and Function
        // slots sit side by side, so swapping two of the same type still compiles but wires the
        // wrong values.
        RateRideScreens.RateRideContent(args, resolver, onBack, showCloseButton, onClose, rating, onRatingChange, comment, onCommentChange, onSubmit, isSubmitting, isSubmitEnabled, onTagClick, composer, changed, changedOther);
        return Unit.INSTANCE;
    }
}
