/*
 * Zero-argument function that returns ArticleFragment.L0 of the stored fragment when the selector
 * is 0, and ArticleFragment.M0 for any other selector.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class c_2 implements kotlin.jvm.functions.Function0 {

    public final int a;

    public final ArticleFragment b;

    public c_2(ArticleFragment articleFragment, int i) {
        super();
        this.a = i;
        this.b = articleFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ArticleFragment.L0(this.b);
            default:
                return ArticleFragment.M0(this.b);
        }
    }
}
