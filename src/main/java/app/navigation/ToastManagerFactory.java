package app.navigation;

import kotlin.jvm.functions.Function0;

/**
 * The default of the toast manager's composition local (id 0): there is none, so reading the
 * local without a provider fails loudly.
 */
public final class ToastManagerFactory implements Function0 {
    public final int id;

    public ToastManagerFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                throw new IllegalStateException("No ToastManager!");
            default:
                throw new IllegalArgumentException("No toast manager default with id " + this.id);
        }
    }
}
