package app.scooter.ride;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of cancelReservation. Resuming re-enters cancelReservation with this
 * object, so it continues where it stopped.
 */
public final class ServiceLoadContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final VehicleRepository repository;

    public VehicleRepository savedRepository;

    public ServiceLoadContinuation(VehicleRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues from its saved state.
        this.label |= 0x80000000;
        return this.repository.cancelReservation(this);
    }
}
