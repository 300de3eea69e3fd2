/*
 * Zero-argument function that passes its stored Function0 to one of three ReactionsComponentKt
 * helpers. Selector 0 picks g, selector 1 picks b, and any other value picks e, whose result is
 * returned.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class k_2 implements kotlin.jvm.functions.Function0 {

    public final int a;

    public final kotlin.jvm.functions.Function0 b;

    public k_2(int i, kotlin.jvm.functions.Function0 function0) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ReactionsComponentKt.g(this.b);
            case 1:
                return ReactionsComponentKt.b(this.b);
            default:
                return ReactionsComponentKt.e(this.b);
        }
    }
}
