/*
 * Composable callback taking a Composer and a boxed int. The selector a picks one of thirty static
 * helpers across eleven component classes. Each helper is called with the stored int b, the
 * composer and the unboxed int. Cases 0 to 28 map one to one, and any other selector reaches
 * HomeItemKt.a.
 */
package io.intercom.android.sdk.helpcenter.articles;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;

public final class j_2 implements kotlin.jvm.functions.Function2 {

    /**
     * This field picks the branch. It comes from the constructor's second parameter, not its
     * first.
     */
    public final int a;

    public final int b;

    /**
     * The parameters are stored crosswise: the first goes to b and the second to a. So j_2(5, 3)
     * runs case 3 and passes 5 to AvatarGroupKt.c.
     */
    public j_2(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p1 must be a Composer and p2 a non-null Integer. Both casts run before the switch, so a
        // wrong type fails for every selector.
        int intValue = ((Integer) p2).intValue();
        // Every helper gets the same b, composer and intValue. Only the selector changes which
        // helper runs.
        switch (this.a) {
            case 0:
                return ReactionsComponentKt.d(this.b, composer, intValue);
            case 1:
                return ReactionsComponentKt.c(this.b, composer, intValue);
            case 2:
                return ReactionsComponentKt.f(this.b, composer, intValue);
            case 3:
                return AvatarGroupKt.c(this.b, composer, intValue);
            case 4:
                return AvatarGroupKt.b(this.b, composer, intValue);
            case 5:
                return AvatarTriangleGroupKt.c(this.b, composer, intValue);
            case 6:
                return AvatarTriangleGroupKt.a(this.b, composer, intValue);
            case 7:
                return AvatarTriangleGroupKt.d(this.b, composer, intValue);
            case 8:
                return BotAndHumansFacePileKt.e(this.b, composer, intValue);
            case 9:
                return BotAndHumansFacePileKt.b(this.b, composer, intValue);
            case 10:
                return ConversationEndedCardKt.e(this.b, composer, intValue);
            case 11:
                return ConversationEndedCardKt.a(this.b, composer, intValue);
            case 12:
                return ConversationEndedCardKt.d(this.b, composer, intValue);
            case 13:
                return ConversationEndedCardKt.b(this.b, composer, intValue);
            case 14:
                return ConversationHistoryCardKt.b(this.b, composer, intValue);
            case 15:
                return ConversationHistoryCardKt.c(this.b, composer, intValue);
            case 16:
                return ConversationItemKt.e(this.b, composer, intValue);
            case 17:
                return ConversationItemKt.f(this.b, composer, intValue);
            case 18:
                return ConversationItemKt.a(this.b, composer, intValue);
            case 19:
                return ConversationItemKt.h(this.b, composer, intValue);
            case 20:
                return EmptyStateKt.c(this.b, composer, intValue);
            case 21:
                return EmptyStateKt.a(this.b, composer, intValue);
            case 22:
                return FooterNoticeKt.d(this.b, composer, intValue);
            case 23:
                return FooterNoticeKt.e(this.b, composer, intValue);
            case 24:
                return FooterNoticeKt.i(this.b, composer, intValue);
            case 25:
                return FooterNoticeKt.h(this.b, composer, intValue);
            case 26:
                return FooterNoticeKt.f(this.b, composer, intValue);
            case 27:
                return HomeCardScaffoldKt.b(this.b, composer, intValue);
            case 28:
                return HomeItemKt.f(this.b, composer, intValue);
            // Selector 29, and any other value outside 0 to 28, lands here.
            default:
                return HomeItemKt.a(this.b, composer, intValue);
        }
    }
}
