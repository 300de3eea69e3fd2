/*
 * Passes one detail of the ride's driver to a callback when invoked: the driver's name for mode 0
 * or 1 and the phone number for any other mode, returning Unit in every case.
 */
package app.ride2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import tormevan.rider.data.taxi.BraveVan;

public final class PickupNameCallback implements Function0 {

    /**
     * Set once in the constructor. Any value other than 0, 1 or 2 falls to the default branch,
     * which behaves exactly as mode 2.
     */
    public final int mode;
    public final Function1 callback;
    public final BraveVan ride;

    public PickupNameCallback(Function1 callback, BraveVan ride, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.ride = ride;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // The driver is read when invoke runs, not when the callback object is built.
                String name = ride.getDriver().getName();
                callback.invoke(name);
                return Unit.INSTANCE;
            }
            case 1: {
                String name = ride.getDriver().getName();
                callback.invoke(name);
                return Unit.INSTANCE;
            }
            case 2: {
                String phone = ride.getDriver().getPhone();
                callback.invoke(phone);
                return Unit.INSTANCE;
            }
            default: {
                String phone = ride.getDriver().getPhone();
                callback.invoke(phone);
                return Unit.INSTANCE;
            }
        }
    }
}
