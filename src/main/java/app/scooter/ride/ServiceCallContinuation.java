package app.scooter.ride;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of startRide; label tracks where to resume, and result carries the
 * value the call resumes with.
 */
public final class ServiceCallContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final VehicleRepository repository;

    public VehicleRepository savedRepository;

    public ServiceCallContinuation(VehicleRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues from its saved state.
        this.label |= 0x80000000;
        return this.repository.startRide(null, null, null, null, null, null, null, this);
    }
}
