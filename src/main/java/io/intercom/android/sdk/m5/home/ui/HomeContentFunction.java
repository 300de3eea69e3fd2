/*
 * Wraps three one-argument home-screen callbacks in one Function1 and picks the target by the
 * index fixed at construction.
 */
package io.intercom.android.sdk.m5.home.ui;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlin.jvm.functions.Function1;

public final class HomeContentFunction implements Function1 {
    public final int caseIndex;

    public HomeContentFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 takes a String and 1 takes a Conversation; every other index falls to the
        // TicketType callback, so a mismatched argument fails with a ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return HomeContentScreenKt.access$HomeErrorContent$lambda$2((String) obj);
            case 1:
                return HomeContentScreenKt.access$HomeContent$lambda$2((Conversation) obj);
            default:
                return HomeContentScreenKt.access$HomeContent$lambda$1((TicketType) obj);
        }
    }
}
