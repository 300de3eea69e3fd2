/*
 * Stores the arguments of one of ten composable calls and replays the chosen one when invoked with
 * a Composer and an Integer. Seven constructors fill four untyped slots plus a flag, a changed
 * mask and a defaults mask. Five of them fix the variant; two take it as a parameter for cases
 * that share their slot layout. invoke switches on the variant, casts the slots back and calls the
 * target. Cases 0 and 1 set the lowest changed bit and return Unit.INSTANCE, while the other cases
 * pass the raw masks with the Integer's value and return the target's own result.
 */
package composables;

import compose.ComposeUtils;
import compose.Composer;

import app.ui.payment.PricingCardKt;
import app.ui.payment.RentCardComponents;

import ui.compose.painter.Modifier2;

import lang.Unit;

import android.net.Uri;

import layout.ContentPadding;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.tickets.TicketProgressBannerKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowData;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function1;

import scaling.ScaleMode;

import strings.StringResolver;

import functions.ComposeLambda3;
import functions.Function0;
import functions.Function2;

public final class ComposableLambdaBinder implements Function2 {
    /**
     * Picks the invoke case. Values 0 to 8 match their own case; every other value, such as 9,
     * goes to the default case.
     */
    public final int variant;
    /**
     * arg1 and arg2 change roles between variants. For 2, 5, 6, 7, 8 and the default case, arg1 is
     * the Modifier2, while for 3 and 4 the Modifier2 sits in arg2.
     */
    public final Object arg1;
    public final Object arg2;
    public final boolean arg3;
    /**
     * arg4 is a Function0 in most cases, but a Function1 in case 5, a ContentPadding in case 8 and
     * a ScaleMode in the default case.
     */
    public final Object arg4;
    public final int changed;
    public final int defaultsVal;

    /**
     * Variant 4: EmptyState goes in arg1 and the Modifier2 in arg2, matching the casts in case 4.
     */
    public ComposableLambdaBinder(EmptyState emptyState, boolean flag, Function0 function0, Modifier2 modifier2, int changed, int defaults) {
        this.variant = 4;
        this.arg1 = emptyState;
        this.arg3 = flag;
        this.arg4 = function0;
        this.arg2 = modifier2;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Variant 1: the first String goes to arg2 and the second to arg1. Case 1 reads arg2 first, so
     * rentCardRow receives the strings in the caller's order.
     */
    public ComposableLambdaBinder(String str, String str2, boolean flag, Function0 function0, int changed, int defaults) {
        this.variant = 1;
        this.arg2 = str;
        this.arg1 = str2;
        this.arg3 = flag;
        this.arg4 = function0;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Variant 2: the Function0 is stored in arg4, the Modifier2 in arg1 and the ComposeLambda3 in
     * arg2.
     */
    public ComposableLambdaBinder(Function0 function0, Modifier2 modifier2, boolean flag, ComposeLambda3 composeLambda3, int changed, int defaults) {
        this.variant = 2;
        this.arg4 = function0;
        this.arg1 = modifier2;
        this.arg3 = flag;
        this.arg2 = composeLambda3;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * The caller supplies the variant, with a Modifier2 in arg1. The slot order matches cases 5,
     * 7, 8 and the default case, where arg2 and arg4 carry the target's second and fourth
     * arguments.
     */
    public ComposableLambdaBinder(Modifier2 modifier2, Object obj, boolean flag, Object obj2, int changed, int defaults, int variant) {
        this.variant = variant;
        this.arg1 = modifier2;
        this.arg2 = obj;
        this.arg3 = flag;
        this.arg4 = obj2;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * The caller supplies the variant, and the flag comes after the three objects. The arg1, arg2,
     * arg4 order matches case 0, which reads a StringResolver, a String and a Function0.
     */
    public ComposableLambdaBinder(Object obj, Object obj2, Object obj3, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg4 = obj3;
        this.arg3 = flag;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Variant 3: the content state goes in arg1, the callback in arg4 and the Modifier2 in arg2.
     */
    public ComposableLambdaBinder(TicketDetailState.TicketDetailContentState ticketDetailContentState, Function0 function0, boolean flag, Modifier2 modifier2, int changed, int defaults) {
        this.variant = 3;
        this.arg1 = ticketDetailContentState;
        this.arg4 = function0;
        this.arg3 = flag;
        this.arg2 = modifier2;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    /**
     * Variant 6: the String goes to arg2 and the Modifier2 to arg1, as case 6 reads them.
     */
    public ComposableLambdaBinder(String str, Function0 function0, boolean flag, Modifier2 modifier2, int changed, int defaults) {
        this.variant = 6;
        this.arg2 = str;
        this.arg4 = function0;
        this.arg3 = flag;
        this.arg1 = modifier2;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forces the lowest changed bit before updateChangedFlags; for example, a captured
                // 0 goes in as 1.
                int changed = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean flag = this.arg3;
                int defaultsVal = this.defaultsVal;
                PricingCardKt.PricingInfo((StringResolver) this.arg1, (String) this.arg2, (Function0) this.arg4, flag, composer, changed, defaultsVal);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.arg4;
                int defaultsVal2 = this.defaultsVal;
                RentCardComponents.rentCardRow((String) this.arg2, (String) this.arg1, this.arg3, function0, composer2, changed2, defaultsVal2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // From this case on, each case passes the Integer's value and the unmodified
                // captured masks to its target. Each returns that call's result rather than
                // Unit.INSTANCE.
                int changedValue = ((Integer) obj2).intValue();
                Function0 function02 = (Function0) this.arg4;
                ComposeLambda3 composeLambda3 = (ComposeLambda3) this.arg2;
                int changedFlags = this.changed;
                int defaults = this.defaultsVal;
                return IntercomPrimaryButtonKt.b(function02, (Modifier2) this.arg1, this.arg3, composeLambda3, changedFlags, defaults, composer3, changedValue);
            case 3:
                Composer composer4 = (Composer) obj;
                int changedValue2 = ((Integer) obj2).intValue();
                TicketDetailState.TicketDetailContentState ticketDetailContentState = (TicketDetailState.TicketDetailContentState) this.arg1;
                Function0 function03 = (Function0) this.arg4;
                int changedFlags2 = this.changed;
                int defaults2 = this.defaultsVal;
                return BigTicketCardKt.e(ticketDetailContentState, function03, this.arg3, (Modifier2) this.arg2, changedFlags2, defaults2, composer4, changedValue2);
            case 4:
                Composer composer5 = (Composer) obj;
                int changedValue3 = ((Integer) obj2).intValue();
                EmptyState emptyState = (EmptyState) this.arg1;
                Function0 function04 = (Function0) this.arg4;
                int changedFlags3 = this.changed;
                int defaults3 = this.defaultsVal;
                return InboxEmptyScreenKt.a(emptyState, this.arg3, function04, (Modifier2) this.arg2, changedFlags3, defaults3, composer5, changedValue3);
            case 5:
                Composer composer6 = (Composer) obj;
                int changedValue4 = ((Integer) obj2).intValue();
                TicketDetailState.TicketDetailContentState ticketDetailContentState2 = (TicketDetailState.TicketDetailContentState) this.arg2;
                int changedFlags4 = this.changed;
                int defaults4 = this.defaultsVal;
                return TicketDetailContentKt.a((Modifier2) this.arg1, ticketDetailContentState2, (Function1) this.arg4, this.arg3, changedFlags4, defaults4, composer6, changedValue4);
            case 6:
                Composer composer7 = (Composer) obj;
                int changedValue5 = ((Integer) obj2).intValue();
                String str = (String) this.arg2;
                Function0 function05 = (Function0) this.arg4;
                int changedFlags5 = this.changed;
                int defaults5 = this.defaultsVal;
                return TicketProgressBannerKt.b(str, function05, this.arg3, (Modifier2) this.arg1, changedFlags5, defaults5, composer7, changedValue5);
            case 7:
                Composer composer8 = (Composer) obj;
                int changedValue6 = ((Integer) obj2).intValue();
                BlockRenderData blockRenderData = (BlockRenderData) this.arg2;
                int changedFlags6 = this.changed;
                int defaults6 = this.defaultsVal;
                return CreateTicketCardKt.a((Modifier2) this.arg1, blockRenderData, this.arg3, (Function0) this.arg4, changedFlags6, defaults6, composer8, changedValue6);
            case 8:
                Composer composer9 = (Composer) obj;
                int changedValue7 = ((Integer) obj2).intValue();
                TicketRowData ticketRowData = (TicketRowData) this.arg2;
                int changedFlags7 = this.changed;
                int defaults7 = this.defaultsVal;
                return TicketRowKt.b((Modifier2) this.arg1, ticketRowData, (ContentPadding) this.arg4, this.arg3, changedFlags7, defaults7, composer9, changedValue7);
            // Covers variant 9 and any other unmatched number. arg2 must be a Uri and arg4 a
            // ScaleMode.
            default:
                Composer composer10 = (Composer) obj;
                int changedValue8 = ((Integer) obj2).intValue();
                Modifier2 modifier2 = (Modifier2) this.arg1;
                int changedFlags8 = this.changed;
                int defaults8 = this.defaultsVal;
                return PreviewUriKt.b(modifier2, (Uri) this.arg2, this.arg3, (ScaleMode) this.arg4, changedFlags8, defaults8, composer10, changedValue8);
        }
    }
}
