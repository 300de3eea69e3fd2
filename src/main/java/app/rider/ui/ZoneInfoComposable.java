/*
 * One Function2 class stands in for eight composable calls, and the state field chooses which.
 * invoke casts the Composer and the Integer argument, then forwards the five stored objects to a
 * screen function whose parameter order differs for each state. States 0 through 5 pass flags with
 * bit 1 set through updateChangedFlags and then return kotlin.Unit.INSTANCE. Each typed
 * constructor fixes its own state. The general constructor takes state as its last argument, and
 * it is the only way to reach states 0, 3 and 5, or any value above 6.
 */
package app.rider.ui;

import app.core.HomeScreens;
import app.core.SettingsScreen;
import app.core.ZoneInfoComposablesKt;

import app.events.ScreenEvents;

import unnamed.LoyaltyScreen;

import app.startup2.PaymentFormUiState;

import app.state.ScreenState;

import app.ui.StringResolver;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs;
import tormevan.rider.data.loyalty.ActiveLevel;

public final class ZoneInfoComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 6, negatives included, takes the
     * default branch.
     */
    public final int state;
    /**
     * The five Object slots have no fixed meaning, because each branch casts them to different
     * types; for example, payload is a ZoneInfoArgs in state 0 but a PaymentFormUiState in state
     * 4.
     */
    public final Object payload;
    public final Object items;
    public final Object action;
    public final Object extra;
    public final Object level;
    /**
     * Changed-flags supplied by the caller; in states 0 to 5 a value of 6 becomes 7 before
     * updateChangedFlags sees it.
     */
    public final int flags;

    /**
     * The parameter order differs from the field order: items comes fourth, level fifth and state
     * last, so callers must follow this order rather than the order of any branch's call.
     */
    public ZoneInfoComposable(Object payload, Object action, Object extra, Object items, Object level, int flags, int state) {
        this.state = state;
        this.payload = payload;
        this.action = action;
        this.extra = extra;
        this.items = items;
        this.level = level;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object firstarg, Object secondarg) {
        // The constant OR-ed into flags; with flags 0, updateChangedFlags receives 1.
        int move = 1;
        switch (this.state) {
            case 0: {
                // The Integer second argument is only cast and then dropped, so a non-Integer
                // throws ClassCastException; the callee receives the updated flags instead.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                List items = (List) this.items;
                ZoneInfoViewModel viewModel = (ZoneInfoViewModel) this.level;
                // The arguments follow ZoneInfoContent's order rather than the field order:
                // payload, action, extra and items, then level as the view model.
                ZoneInfoComposablesKt.ZoneInfoContent((ZoneInfoArgs) this.payload, (kotlin.jvm.functions.Function0) this.action, (A0.W2_2) this.extra, items, viewModel, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.action;
                String subtitle = (String) this.level;
                // The resolver comes from extra, which is where the state-1 constructor stores it,
                // and the cache key string comes from items.
                ZoneInfoComposablesKt.ZoneInfoDetails((StringResolver) this.extra, (ZoneInfoArgs) this.payload, (String) this.items, action, subtitle, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                // Here items comes before action: the list, then the Function1, then extra as the
                // Integer and level as the ActiveLevel.
                LoyaltyScreen.LevelsContent((StringResolver) this.payload, (List) this.items, (Function1) this.action, (Integer) this.extra, (ActiveLevel) this.level, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                W4.n action = (W4.n) this.action;
                m1.j_2 items = (m1.j_2) this.items;
                W0.w_2 level = (W0.w_2) this.level;
                // No typed constructor creates state 3, so the general constructor must put
                // P0.q_2, W4.n, String, m1.j_2 and W0.w_2 into payload, action, extra, items and
                // level.
                W4.p_2.c((P0.q_2) this.payload, action, (String) this.extra, items, level, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                // extra and items become the two Function1 arguments and action and level the two
                // Function0 arguments, matching how the state-4 constructor stores them.
                SettingsScreen.SettingsContent((PaymentFormUiState) this.payload, (Function1) this.extra, (Function1) this.items, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function0) this.level, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                ((Integer) secondarg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | move);
                ScreenState items = (ScreenState) this.items;
                ScreenEvents level = (ScreenEvents) this.level;
                // State 5 has no typed constructor; HomeContent receives payload, then action as
                // the back-stack entry, extra, items as ScreenState, and level as ScreenEvents.
                HomeScreens.HomeContent((f4.G_2) this.payload, (androidx.navigation.NavBackStackEntry) this.action, (Function1) this.extra, items, level, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // States 6 and up skip h0, pass flags and the second argument through unchanged, and
            // return the callee's result rather than kotlin.Unit.INSTANCE.
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                // The Integer is unboxed and passed on as the final argument, so a null second
                // argument throws NullPointerException.
                int snapshotIdb = (Integer) secondarg;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.action;
                int flags = this.flags;
                // The stored flags go to the callee ahead of the Composer, and the second argument
                // goes last.
                return PostActivityV2Kt.b((P0.q_2) this.payload, (Avatar) this.extra, (String) this.items, (String) this.level, onClick, flags, composer, snapshotIdb);
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstarg;
                int snapshotId = (Integer) secondarg;
                // Any state value not matched above lands here; payload must be a MediaItem and
                // the other four slots must be Function0.
                return FileActionSheetKt.f((Answer.MediaAnswer.MediaItem) this.payload, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function0) this.items, (kotlin.jvm.functions.Function0) this.level, this.flags, composer, snapshotId);
            }
        }
    }

    /**
     * Typed constructor for state 1; the resolver goes into extra and the args into payload, which
     * is where branch 1 reads them.
     */
    public ZoneInfoComposable(StringResolver stringResolver, ZoneInfoArgs zoneInfoArgs, String cacheKey, kotlin.jvm.functions.Function0 function0, String str, int i) {
        this.state = 1;
        this.extra = stringResolver;
        this.payload = zoneInfoArgs;
        this.items = cacheKey;
        this.action = function0;
        this.level = str;
        this.flags = i;
    }

    /**
     * Typed constructor for state 2; its parameters fill payload, items, action, extra and level
     * in the order branch 2 passes them on.
     */
    public ZoneInfoComposable(StringResolver stringResolver, List list, Function1 function1, Integer num, ActiveLevel activeLevel, int i) {
        this.state = 2;
        this.payload = stringResolver;
        this.items = list;
        this.action = function1;
        this.extra = num;
        this.level = activeLevel;
        this.flags = i;
    }

    /**
     * Typed constructor for state 6; the title lands in items and the subtitle in level, and
     * branch 6 passes them as its two String arguments.
     */
    public ZoneInfoComposable(P0.q_2 modifier, Avatar avatar, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, int i) {
        this.state = 6;
        this.payload = modifier;
        this.extra = avatar;
        this.items = title;
        this.level = subtitle;
        this.action = onClick;
        this.flags = i;
    }

    /**
     * Typed constructor for state 4; the first Function1 is stored in extra and the second in
     * items, so swapping them would swap the callbacks SettingsContent receives.
     */
    public ZoneInfoComposable(PaymentFormUiState paymentFormUiState, Function1 function1, Function1 function12, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.state = 4;
        this.payload = paymentFormUiState;
        this.extra = function1;
        this.items = function12;
        this.action = function0;
        this.level = function02;
        this.flags = i;
    }
}
