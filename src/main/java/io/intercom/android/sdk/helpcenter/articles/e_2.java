/*
 * Implements t_2.h by passing the view and the x0 value straight to ArticleFragment.O0 and
 * returning its result unchanged.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import n2.t_2;
import n2.x0;

public final class e_2 implements t_2 {
    public e_2() {
        super();
    }

    @Override // n2.t_2
    public final x0 h(View view, x0 x0Var) {
        return ArticleFragment.O0(view, x0Var);
    }
}
