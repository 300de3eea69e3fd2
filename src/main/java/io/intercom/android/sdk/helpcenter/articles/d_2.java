/*
 * Function taking an Integer. With selector 0 it passes the stored object, as ArticleFragment, to
 * ArticleFragment.R0. Otherwise it passes the object, as IntercomArticleActivity, to
 * IntercomArticleActivity.v.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {

    public final int a;

    public final Object b;

    public d_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // p1 must be a non-null Integer. Unboxing happens before the switch, so a wrong type fails
        // for every selector.
        int p1int = ((Integer) p1).intValue();
        switch (this.a) {
            case 0:
                return ArticleFragment.R0((ArticleFragment) this.b, p1int);
            default:
                return IntercomArticleActivity.v((IntercomArticleActivity) this.b, p1int);
        }
    }
}
