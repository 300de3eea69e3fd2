/*
 * Click listener that sends each click to one of five static ArticleFragment handlers. The int
 * fixed at construction picks the handler, and both the fragment and the clicked view are passed
 * on.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

public final class a_2 implements View.OnClickListener {

    public final int a;

    public final ArticleFragment b;

    public a_2(ArticleFragment articleFragment, int i) {
        super();
        this.a = i;
        this.b = articleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 3 each pick a fixed handler. Any other value, such as 4 or a negative
        // number, goes to the default branch.
        switch (this.a) {
            case 0:
                ArticleFragment.K0(this.b, view);
                return;
            case 1:
                ArticleFragment.J0(this.b, view);
                return;
            case 2:
                ArticleFragment.P0(this.b, view);
                return;
            case 3:
                ArticleFragment.N0(this.b, view);
                return;
            default:
                ArticleFragment.S0(this.b, view);
                return;
        }
    }
}
