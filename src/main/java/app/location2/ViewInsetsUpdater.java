/*
 * Pushes inset state into a GoogleMap's padding. create copies the context, map and three state
 * holders into a new instance. Each run reads the current state values and applies them through
 * one setPadding call, so the padding follows whatever the states hold at that moment.
 */
package app.location2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.google.android.gms.maps.GoogleMap;

import kotlin.ResultKt;

import app.ui.payment.AndroidUtils;

import android.content.Context;

import kotlin.Unit;

public final class ViewInsetsUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final MutableIntState topInset;

    public final MutableIntState bottomInset;

    public final MutableState bottomInsetState;

    public final GoogleMap paddingTarget;

    public ViewInsetsUpdater(Context context, GoogleMap paddingTarget, MutableIntState topInset, MutableIntState bottomInset, MutableState bottomInsetState, kotlin.coroutines.Continuation d_) {
        super(2, d_);
        this.context = context;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.bottomInsetState = bottomInsetState;
        this.paddingTarget = paddingTarget;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation d_) {
        return new ViewInsetsUpdater(this.context, this.paddingTarget, this.topInset, this.bottomInset, this.bottomInsetState, d_);
    }

    // Side padding is 8dp, top padding is the sum of both insets.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This value goes into both the left and right slots of setPadding. dpToPx yields a float,
        // and the cast drops any fraction.
        int topPadding = (int) AndroidUtils.dpToPx(8.0F, this.context);
        // Both int states are added. For example, 24 and 56 give 80 pixels, which fills the top
        // slot below.
        int topInsetBottom = ((MutableIntState) this.topInset).getIntValue() + ((MutableIntState) this.bottomInset).getIntValue();
        // GoogleMap.setPadding takes its arguments as left, top, right, bottom, so the order of
        // these four values matters.
        this.paddingTarget.setPadding(
                topPadding,
                topInsetBottom,
                topPadding,
                ((Number) this.bottomInsetState.getValue()).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; create ignores it and keeps the captured
        // context and states.
        return ((ViewInsetsUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
