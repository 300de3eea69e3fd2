package app.navigation.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own lambdas among those that app.navigation.ServiceFactory merges with library ones,
 * by the same id: 0 is the default of the toast manager's composition local, which has none, so
 * reading the local without a provider fails loudly; 9 is the callback that does nothing.
 */
public final class ServiceFactory implements Function0 {
    public final int id;

    public ServiceFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                throw new IllegalStateException("No ToastManager!");
            case 9:
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No lambda with id " + this.id);
        }
    }
}
