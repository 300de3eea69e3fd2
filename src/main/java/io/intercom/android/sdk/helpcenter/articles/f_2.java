/*
 * Zero-argument function that returns one of nine static values, chosen by the selector fixed at
 * construction. They come from three ComposableSingletons$ReactionsComponentKt holder classes,
 * three from each. Selectors 0 to 7 map one to one. Every other value, such as 8 or a negative
 * number, takes the default branch. The selector is the only state kept, so one instance always
 * makes the same call.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class f_2 implements kotlin.jvm.functions.Function0 {

    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // The case order does not follow the method letters. For example, case 0 calls d and case
        // 1 calls c within the same holder.
        switch (this.a) {
            case 0:
                return ComposableSingletons$ReactionsComponentKt$1.d();
            case 1:
                return ComposableSingletons$ReactionsComponentKt$1.c();
            case 2:
                return ComposableSingletons$ReactionsComponentKt$1.a();
            case 3:
                return ComposableSingletons$ReactionsComponentKt$2.a();
            case 4:
                return ComposableSingletons$ReactionsComponentKt$2.d();
            case 5:
                return ComposableSingletons$ReactionsComponentKt$2.c();
            case 6:
                return ComposableSingletons$ReactionsComponentKt$3.a();
            case 7:
                return ComposableSingletons$ReactionsComponentKt$3.c();
            default:
                return ComposableSingletons$ReactionsComponentKt$3.d();
        }
    }
}
