/*
 * ValueCallback whose selector decides how to treat the stored object and the received value. With
 * 0 they are cast to ArticleFragment and String for ArticleFragment.Q0. With any other selector
 * they are cast to IntercomArticleActivity and String for a static helper.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.ValueCallback;

public final class b implements ValueCallback {

    public final int a;

    public final Object b;

    public b(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The stored object must match the selector's expected type, or the cast throws when the
        // value arrives.
        switch (this.a) {
            case 0:
                ArticleFragment.Q0((ArticleFragment) this.b, (String) obj);
                return;
            default:
                IntercomArticleActivity$onCreate$1$1$3$1$1$1$1.a((IntercomArticleActivity) this.b, (String) obj);
                return;
        }
    }
}
