/*
 * Turns a raw error body string into a typed ride failure. The variant chosen at construction
 * picks which error class gets a Moshi adapter from the repository. JsonCodec.decode then applies
 * that adapter to the string given to invoke, and the result is cast to the matching failure
 * interface. A non-String argument, or a decoded object that does not implement that interface,
 * makes invoke throw ClassCastException.
 */
package app.scooter.ride;

import app.ui.payment.JsonCodec;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.ContinueRideResponseError;
import tormevan.rider.data.vehicle.EndRideResponseError;
import tormevan.rider.data.vehicle.StartRideResponseError;
import tormevan.rider.data.vehicle.VehicleRingResponseError;

public final class ErrorResponseParser implements Function1 {

    public final int variant;

    public final VehicleRepository repository;

    public ErrorResponseParser(VehicleRepository repository, int variant) {
        this.variant = variant;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 to 3 select continue-ride, end-ride, ring and start-ride errors; for example,
        // variant 2 builds a VehicleRingResponseError adapter.
        switch (this.variant) {
            case 0:
                return (ContinueRideFailure) JsonCodec.decode(this.repository.moshi.adapter(ContinueRideResponseError.class), (String) obj);
            case 1:
                return (EndRideFailure) JsonCodec.decode(this.repository.moshi.adapter(EndRideResponseError.class), (String) obj);
            case 2:
                return (VehicleRingFailure) JsonCodec.decode(this.repository.moshi.adapter(VehicleRingResponseError.class), (String) obj);
            case 3:
                return (StartRideFailure) JsonCodec.decode(this.repository.moshi.adapter(StartRideResponseError.class), (String) obj);
            // Any other variant, such as 7, decodes exactly as case 1 does.
            default:
                return (EndRideFailure) JsonCodec.decode(this.repository.moshi.adapter(EndRideResponseError.class), (String) obj);
        }
    }
}
