package app.scooter.ride;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of fetchVehicleStatus. savedText and savedRepository keep values across the
 * suspension, and resuming re-enters fetchVehicleStatus with this continuation.
 */
public final class ServiceRequestContinuation extends ContinuationImpl {

    public int label;

    public String savedText;

    public Object result;

    public final VehicleRepository repository;

    public VehicleRepository savedRepository;

    public ServiceRequestContinuation(VehicleRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues from its saved state.
        this.label |= 0x80000000;
        return this.repository.fetchVehicleStatus(0, null, null, null, null, null, null, this);
    }
}
