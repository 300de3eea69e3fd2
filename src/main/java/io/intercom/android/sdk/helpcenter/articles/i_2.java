/*
 * Casts its single argument to WebView and passes it to a static helper, returning that helper's
 * result. A non-WebView argument throws ClassCastException.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public i_2() {
        super();
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return IntercomArticleActivity$onCreate$1$1$3.c((WebView) p1);
    }
}
