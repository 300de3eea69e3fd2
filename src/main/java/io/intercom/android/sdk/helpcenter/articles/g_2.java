/*
 * Zero-argument function bound to one IntercomArticleActivity. By the selector fixed at
 * construction, it calls one of seven static helpers with that activity and returns the helper's
 * result.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class g_2 implements kotlin.jvm.functions.Function0 {

    public final int a;

    public final IntercomArticleActivity b;

    public g_2(IntercomArticleActivity intercomArticleActivity, int i) {
        this.a = i;
        this.b = intercomArticleActivity;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 each pick a helper. Any other selector, such as 6 or a negative value, goes
        // to IntercomArticleActivity.w.
        switch (this.a) {
            case 0:
                return IntercomArticleActivity$onCreate$1$1$2.a(this.b);
            case 1:
                return IntercomArticleActivity$onCreate$1$1$3.d(this.b);
            case 2:
                return IntercomArticleActivity$onCreate$1$1$3.e(this.b);
            case 3:
                return IntercomArticleActivity$onCreate$1$1$3.a(this.b);
            case 4:
                return IntercomArticleActivity$onCreate$1$1$3.g(this.b);
            case 5:
                return IntercomArticleActivity.u(this.b);
            default:
                return IntercomArticleActivity.w(this.b);
        }
    }
}
