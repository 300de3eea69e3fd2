/*
 * Wraps a row composable call as a two-argument function taking a Composer and an Integer, with
 * mode choosing the component. Mode 0 passes changedFlags with the low bit set through D0.d_2.h0
 * and ignores the Integer, while modes 1 to 4 forward the Integer as the last argument after
 * modifier, text, changedFlags and position.
 */
package app.conversation.ui;

import N7.F0_2;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

public final class RowComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final P0.q_2 modifier;
    public final String text;
    public final int changedFlags;
    public final int position;

    public RowComposable(String text, P0.q_2 modifier, int changedFlags, int position, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.position = position;
    }

    /**
     * Shortcut for mode 1 with a different parameter order, the two ints first and text last, so
     * swapping the ints at a call site still compiles but mixes them up.
     */
    public RowComposable(int changedFlags, int position, P0.q_2 modifier, String text) {
        mode = 1;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).getClass();
                F0_2.a(this.text, this.modifier, composer, D0.d_2.h0(this.changedFlags | 1), this.position);
                return kotlin.Unit.INSTANCE;
            case 1:
                return HeaderMenuItemRowKt.c(this.modifier, this.text, this.changedFlags, this.position, (androidx.compose.runtime.Composer) o, ((Integer) o1).intValue());
            case 2:
                return DayDividerKt.b(this.modifier, this.text, this.changedFlags, this.position, (androidx.compose.runtime.Composer) o, ((Integer) o1).intValue());
            case 3:
                return SpecialNoticeKt.b(this.modifier, this.text, this.changedFlags, this.position, (androidx.compose.runtime.Composer) o, ((Integer) o1).intValue());
            default:
                return TeamIntroKt.a(this.modifier, this.text, this.changedFlags, this.position, (androidx.compose.runtime.Composer) o, ((Integer) o1).intValue());
        }
    }
}
