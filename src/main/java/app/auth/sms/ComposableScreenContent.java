package app.auth.sms;

import app.core.PhoneConfirmationScreenKt;

import Lk.StringResolver;

import java.util.List;

/**
 * Holds every argument of confirmationContent, so the screen can be redrawn later with the same
 * values.
 */
public final class ComposableScreenContent implements ph.d_2 {
    public final StringResolver title;
    public final ph.a_2 firstProvider;
    public final String content;
    public final String subtitle;
    public final List items;
    public final ph.d_2 content2;
    public final List otherItems;
    public final int count;
    public final boolean enabled;
    public final ph.a_2 secondProvider;
    public final boolean visible;
    public final ph.a_2 thirdProvider;
    public final boolean flag;

    /**
     * The final int is accepted but not stored. invoke computes its own value instead.
     */
    public ComposableScreenContent(
            StringResolver stringResolver, ph.a_2 function0, String str, String str2, List list, ph.d_2 function2,
            List list2,
            int i, boolean z, ph.a_2 function03, boolean z2, ph.a_2 function02, boolean z3, int $changed1) {
        this.title = stringResolver;
        this.firstProvider = function0;
        this.content = str;
        this.subtitle = str2;
        this.items = list;
        this.content2 = function2;
        this.otherItems = list2;
        this.count = i;
        this.enabled = z;
        this.secondProvider = function03;
        this.visible = z2;
        this.thirdProvider = function02;
        this.flag = z3;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        D0.m_2 $composer = (D0.m_2) composer;
        // Always passes a fresh changed value of h0(1) instead of anything stored.
        int changed = D0.d_2.h0(1);
        // Arguments are passed in constructor order. Moving any of them changes which parameter
        // receives which value.
        PhoneConfirmationScreenKt.confirmationContent(this.title, this.firstProvider, this.content, this.subtitle, this.items, this.content2, this.otherItems, this.count, this.enabled, this.secondProvider, this.visible, this.thirdProvider, this.flag, $composer, changed);
        return Zg.z_2.a;
    }
}
